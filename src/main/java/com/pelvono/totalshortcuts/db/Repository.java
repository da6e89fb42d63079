/*
 * Runs the app's queries, each through the DAOs of the shared DatabaseHelper. Each query method
 * catches SQLException, prints the stack trace and returns an empty list, or null for
 * getApplication, rather than throwing. getShortcutItems chains the lookups: it goes from the
 * application id to its groups, and from each group to its matching shortcuts, then pairs them
 * into ShortcutGroup objects.
 */
package com.pelvono.totalshortcuts.db;

import android.content.Context;

import com.google.common.collect.Lists;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.pelvono.totalshortcuts.ShortcutGroup;

import java.sql.SQLException;
import java.util.List;

public class Repository {

  private Context context;

  public Repository(Context context) {
    this.context = context;
  }

  public void changeFavorite(Application application, boolean favorite) {
    try {
      // The flag is set on the object before the update, so the object keeps the new value even if
      // the update fails.
      application.setFavorite(favorite);
      DatabaseHelper.getInstance(context).getApplicationDao().update(application);
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  public List<ApplicationGroup> findApplicationGroups(Application application) {
    List<ApplicationGroup> applicationGroups = null;
    try {
      QueryBuilder<ApplicationGroup, Integer> queryBuilder = DatabaseHelper.getInstance(context).getApplicationGroupDao().queryBuilder();

      // Filters on the foreign column; ORMLite takes the id from the passed Application.
      queryBuilder.where().eq("application_id", application);

      applicationGroups = queryBuilder.query();
    } catch (SQLException e) {
      e.printStackTrace();
      applicationGroups = Lists.newArrayList();
    }

    return applicationGroups;
  }

  public List<ApplicationGroup> findApplicationGroups(Integer applicationId) {
    List<ApplicationGroup> applicationGroups;
    try {
      // Loads the application by id first, then queries its groups by that object.
      applicationGroups = findApplicationGroups(DatabaseHelper.getInstance(context).getApplicationDao().queryForId(applicationId));
    } catch (SQLException e) {
      e.printStackTrace();
      applicationGroups = Lists.newArrayList();
    }

    return applicationGroups;
  }

  public List<Application> findApplications(String term) {
    List<Application> applications = null;
    try {
      QueryBuilder<Application, Integer> queryBuilder = DatabaseHelper.getInstance(context).getApplicationDao().queryBuilder();

      // A null or empty term adds no where clause, so every application is returned; otherwise
      // "tab" becomes LIKE '%tab%', which matches anywhere in the name.
      if (term != null && term.length() > 0) {
        queryBuilder.where().like("name", "%" + term + "%");
      }

      applications = queryBuilder.query();
    } catch (SQLException e) {
      e.printStackTrace();
      applications = Lists.newArrayList();
    }

    return applications;
  }

  public List<Application> findFavoriteApplications() {
    List<Application> applications = null;
    try {
      Where<Application, Integer> where = DatabaseHelper.getInstance(context).getApplicationDao().queryBuilder().where();
      where.eq("favorite", true);

      applications = where.query();
    } catch (SQLException e) {
      e.printStackTrace();
      applications = Lists.newArrayList();
    }

    return applications;
  }

  public List<Shortcut> findShortcuts(ApplicationGroup applicationGroup, String term) {
    List<Shortcut> shortcuts = null;
    try {
      Where<Shortcut, Integer> where = DatabaseHelper.getInstance(context).getShortcutDao().queryBuilder().where();

      where.eq("application_group_id", applicationGroup);
      if (term != null && term.length() > 0) {
        // group = ? AND (keys LIKE ? OR feature LIKE ?)
        where.like("keys", "%" + term + "%").like("feature", "%" + term + "%").or(2).and(2);
      }

      shortcuts = where.query();
    } catch (SQLException e) {
      e.printStackTrace();
      shortcuts = Lists.newArrayList();
    }

    return shortcuts;
  }

  public Application getApplication(int applicationId) {
    Application application = null;

    try {
      application = DatabaseHelper.getInstance(context).getApplicationDao().queryForId(applicationId);
    } catch (SQLException e) {
      e.printStackTrace();
    }

    return application;
  }

  public List<Application> getFavoriteApplications() {
    return findFavoriteApplications();
  }

  public List<ShortcutGroup> getShortcutItems(Integer applicationId, String term) {
    List<ShortcutGroup> shortcutGroups = Lists.newArrayList();

    for (ApplicationGroup group : findApplicationGroups(applicationId)) {
      List<Shortcut> shortcuts = findShortcuts(group, term);

      // Groups without matching shortcuts are left out, so list indexes count only groups with
      // matches: with groups A, B and C and no match in B, the result is [A, C] and C sits at
      // index 1.
      if (shortcuts.size() > 0) {
        shortcutGroups.add(new ShortcutGroup(group, shortcuts));
      }
    }

    return shortcutGroups;
  }

}
