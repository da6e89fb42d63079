/*
 * Database row for one application, with a database-generated id, a name and a favorite flag. The
 * flag starts false for new objects; the repository updates it and filters favorites on it.
 */
package com.pelvono.totalshortcuts.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class Application {

  @DatabaseField(generatedId = true)
  private Integer id;

  @DatabaseField
  private String name;

  @DatabaseField
  private Boolean favorite = false;

  public Boolean getFavorite() {
    return favorite;
  }

  public Integer getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public void setFavorite(Boolean favorite) {
    this.favorite = favorite;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

}
