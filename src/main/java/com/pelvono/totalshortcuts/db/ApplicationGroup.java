/*
 * Maps a named group to the application it belongs to through ORMLite; getId unboxes the generated
 * Integer, so it throws on a group not yet saved.
 */
package com.pelvono.totalshortcuts.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class ApplicationGroup {

  @DatabaseField(generatedId = true)
  private Integer id;

  /**
   * Stored as the application's id, the column that Repository matches against an Application.
   */
  @DatabaseField(columnName = "application_id", foreign = true)
  private Application application;

  @DatabaseField
  private String name;

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

}
