/*
 * Run as a standalone program, it scans for the annotated entity classes and writes their ORMLite
 * table configuration to ormlite_config.txt.
 */
package com.pelvono.totalshortcuts.db;

import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;

import java.io.IOException;
import java.sql.SQLException;

public class DatabaseConfigUtil extends OrmLiteConfigUtil {

  public static void main(String[] args) throws IOException, SQLException {
    writeConfigFile("ormlite_config.txt");
  }

}
