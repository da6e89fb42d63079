/*
 * Robolectric tests of Repository over the bundled database: the first query copies it into the
 * app's database folder, and the tests check that copy, its retry after a failure, the search
 * rules the screens depend on, and unknown ids. Each test gets a new application and data folder,
 * and the @After drops the helper so the next test copies again.
 */
package com.pelvono.totalshortcuts.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;

import com.pelvono.totalshortcuts.ShortcutGroup;
import com.pelvono.totalshortcuts.TotalShorts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Repository repository = ((TotalShorts) context).getRepository();

    @After
    public void forgetDatabase() throws Exception {
        FreshDatabase.forgetHelper();
    }

    private static List<String> names(List<Application> applications) {
        List<String> names = new ArrayList<>();
        for (Application application : applications) {
            names.add(application.getName());
        }
        return names;
    }

    private static List<String> features(List<Shortcut> shortcuts) {
        List<String> features = new ArrayList<>();
        for (Shortcut shortcut : shortcuts) {
            features.add(shortcut.getFeature());
        }
        return features;
    }

    @Test
    public void firstRunCopiesTheBundledDatabaseOnce() throws Exception {
        // Nothing is copied until the first query.
        assertFalse(context.getDatabasePath("TotalShortcuts.db").exists());
        Application excel = repository.getApplication(2);
        assertEquals("Excel", excel.getName());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                context.getDatabasePath("TotalShortcuts.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // The copied file carries user version 1, read straight through SQLite rather than through
        // the helper.
        assertEquals(1, db.getVersion());
        db.close();

        repository.changeFavorite(excel, true);
        // With the helper dropped, the next query reopens the file; Excel still being a favorite
        // shows the change was saved and the copy was not repeated over it.
        FreshDatabase.forgetHelper();
        assertEquals(Arrays.asList("Excel"), names(repository.findFavoriteApplications()));
    }

    @Test
    public void aCopyThatFailsKeepsNoDatabaseAndIsTriedAgain() {
        // Assets without the bundled database, as when it cannot be opened.
        final Resources noDatabase = new Resources(new AssetManager(),
                context.getResources().getDisplayMetrics(), context.getResources().getConfiguration());
        Context broken = new ContextWrapper(context) {
            // Returning itself keeps the missing assets in play when the application context is
            // asked for.
            @Override
            public Context getApplicationContext() {
                return this;
            }

            @Override
            public Resources getResources() {
                return noDatabase;
            }
        };
        try {
            DatabaseHelper.getInstance(broken);
            fail();
        } catch (IllegalStateException expected) {
        }
        // The failed copy leaves no file behind, and the next access with the real context copies
        // afresh.
        assertFalse(context.getDatabasePath("TotalShortcuts.db").exists());
        assertEquals("Excel", repository.getApplication(2).getName());
    }

    @Test
    public void queriesFollowTheRulesThatTheScreensRestOn() {
        // null and the empty string both mean no filter.
        assertEquals(5, repository.findApplications(null).size());
        assertEquals(5, repository.findApplications("").size());
        assertEquals(Arrays.asList("Firefox"), names(repository.findApplications("fire")));

        assertEquals(0, repository.findFavoriteApplications().size());
        repository.changeFavorite(repository.getApplication(4), true);
        assertEquals(Arrays.asList("Visual Studio Code"), names(repository.getFavoriteApplications()));

        // Chrome, id 1, has Tabs as its first group.
        ApplicationGroup tabs = repository.findApplicationGroups(1).get(0);
        assertEquals("Tabs", tabs.getName());
        // keys or feature
        assertEquals(Arrays.asList("Open a new tab", "Close the current tab", "Reopen the last closed tab",
                "Go to the next tab"), features(repository.findShortcuts(tabs, "tab")));
        // "Ctrl+T" matches keys, so Ctrl+Tab is found as well as Ctrl+T.
        assertEquals(Arrays.asList("Open a new tab", "Go to the next tab"),
                features(repository.findShortcuts(tabs, "Ctrl+T")));
        // the group only: "Find on the page" stands in Chrome's Page group
        assertEquals(0, repository.findShortcuts(tabs, "Find").size());
        // getShortcutItems searches every group of application 1 and keeps only groups with a
        // match, each with its matching shortcuts.
        List<ShortcutGroup> groups = repository.getShortcutItems(1, "Find");
        assertEquals(1, groups.size());
        assertEquals("Page", groups.get(0).getGroup().getName());
        assertEquals(Arrays.asList("Find on the page"), features(groups.get(0).getShortcuts()));
    }

    @Test
    public void unknownIdsGiveNullOrEmptyLists() {
        // An unknown id gives null for one application and empty lists from the list queries.
        assertNull(repository.getApplication(99));
        assertEquals(0, repository.findApplicationGroups(99).size());
        assertEquals(0, repository.getShortcutItems(99, "").size());
    }
}
