/*
 * Database row for one shortcut: its key combination text, the feature it triggers, and the
 * application group it belongs to. Repository searches filter on the group column and match the
 * term against keys and feature.
 */
package com.pelvono.totalshortcuts.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class Shortcut {

  @DatabaseField(generatedId = true)
  private Integer id;

  /**
   * Stored as the group's id in application_group_id, the column name the repository queries by.
   */
  @DatabaseField(columnName = "application_group_id", foreign = true)
  private ApplicationGroup applicationGroup;

  @DatabaseField
  private String keys;

  @DatabaseField
  private String feature;

  public ApplicationGroup getApplicationGroup() {
    return applicationGroup;
  }

  public String getFeature() {
    return feature;
  }

  public Integer getId() {
    return id;
  }

  public String getKeys() {
    return keys;
  }

  public void setApplicationGroup(ApplicationGroup applicationGroup) {
    this.applicationGroup = applicationGroup;
  }

  public void setFeature(String feature) {
    this.feature = feature;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setKeys(String keys) {
    this.keys = keys;
  }

  @Override
  public String toString() {
    // For id 3, keys "Ctrl+C" and feature "Copy", this gives "[3, Ctrl+C, Copy]".
    return "[" + this.getId() + ", " + this.getKeys() + ", " + this.getFeature() + "]";
  }

}
