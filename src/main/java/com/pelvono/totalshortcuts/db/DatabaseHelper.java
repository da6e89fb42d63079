/*
 * Opens a prebuilt SQLite database shipped in the assets, through one shared helper per process.
 * The constructor opens the database once, and the open-helper callbacks only set flags: a missing
 * database sets the copy flag, a higher version sets the copy and upgrade flags, and a lower one
 * sets the download flag. After that connection is closed, the constructor acts on the flags, so
 * the asset file overwrites the empty database while nothing holds it open. The copy stamps the
 * version, so later opens trigger none of these callbacks. Close calls are counted against opens,
 * and DAOs are created on first request and then reused.
 */
package com.pelvono.totalshortcuts.db;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

  private static final String DATABASE_NAME = "TotalShortcuts.db";
  private static final int VERSION = 1;

  private static DatabaseHelper sInstance;
  private Context mContext;
  private static File DATABASE_FILE;

  private Dao<Application, Integer> applicationDao;
  private Dao<ApplicationGroup, Integer> applicationGroupDao;
  private Dao<Shortcut, Integer> shortcutDao;

  private int mOpenConnections = 0;
  private boolean mInvalidDatabaseFile = false;
  private boolean mIsUpgraded = false;
  private boolean mIsDownloaded = false;

  /**
   * Any SQLiteException from opening the database or acting on the flags is swallowed, so the
   * helper is still built.
   */
  private DatabaseHelper(Context context) {
    super(context, DATABASE_NAME, null, VERSION);

    mContext = context;
    SQLiteDatabase db = null;

    try {
      db = getReadableDatabase();
      if (db != null) {
        db.close();
      }
      // Set after the first open, since both the copy and the version stamp write to this path.
      DATABASE_FILE = mContext.getDatabasePath(DATABASE_NAME);
      if (mInvalidDatabaseFile) {
        copyDatabase();
      }
      if (mIsUpgraded) {
        doUpgrade();
      }
      if (mIsDownloaded) {
        doDownload();
      }
    } catch (SQLiteException e) {
    } finally {
      if (db != null && db.isOpen()) {
        db.close();
      }
    }
  }

  private void copyDatabase() {
    InputStream is = null;
    FileOutputStream os = null;
    AssetManager mAssetManager = mContext.getResources().getAssets();
    try {
      is = mAssetManager.open("db/" + DATABASE_NAME);
      os = new FileOutputStream(DATABASE_FILE);
      byte[] buf = new byte[1024];
      int len;
      while ((len = is.read(buf)) != -1) {
        os.write(buf, 0, len);
      }
    } catch (IOException e) {
      // No empty or partial file is kept, and no helper is made, so the next getInstance copies again.
      mContext.deleteDatabase(DATABASE_NAME);
      throw new IllegalStateException(e);
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (IOException e1) {
        }
      }
      if (os != null) {
        try {
          os.close();
        } catch (IOException e1) {
        }
      }
    }
    // Reached only after a complete copy, because the IOException path throws before getting here.
    setDatabaseVersion();
    mInvalidDatabaseFile = false;
  }

  private void doDownload() {
    // TODO Implement an download db logic
  }

  private void doUpgrade() {
    // TODO Implement an upgrade db logic
  }

  /**
   * Built from the application context, so the singleton does not hold on to the activity that
   * first asked for it.
   */
  public static synchronized DatabaseHelper getInstance(Context context) {
    if (sInstance == null) {
      sInstance = new DatabaseHelper(context.getApplicationContext());
    }
    return sInstance;
  }

  private void setDatabaseVersion() {
    SQLiteDatabase db = null;
    try {
      // Opened directly by path instead of through the helper, so neither the helper callbacks nor
      // the connection count are touched.
      db = SQLiteDatabase.openDatabase(DATABASE_FILE.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
      db.execSQL("PRAGMA user_version = " + VERSION);
    } catch (SQLiteException e) {
    } finally {
      if (db != null && db.isOpen()) {
        db.close();
      }
    }
  }

  // Only closes the helper once the last open connection has been released.
  @Override
  public synchronized void close() {
    mOpenConnections--;
    if (mOpenConnections == 0) {
      super.close();
    }
  }

  /**
   * Each DAO is looked up from ORMLite on the first call and kept in a field for later calls.
   */
  public Dao<Application, Integer> getApplicationDao() throws SQLException {
    if (applicationDao == null) {
      applicationDao = getDao(Application.class);
    }
    return applicationDao;
  }

  public Dao<ApplicationGroup, Integer> getApplicationGroupDao() throws SQLException {
    if (applicationGroupDao == null) {
      applicationGroupDao = getDao(ApplicationGroup.class);
    }
    return applicationGroupDao;
  }

  public Dao<Shortcut, Integer> getShortcutDao() throws SQLException {
    if (shortcutDao == null) {
      shortcutDao = getDao(Shortcut.class);
    }
    return shortcutDao;
  }

  @Override
  public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
    // No tables are created here; the bundled database is copied from the assets instead.
    mInvalidDatabaseFile = true;
  }

  @Override
  public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // A database whose version is above VERSION lands here; the flag makes the constructor call
    // doDownload.
    mIsDownloaded = true;
  }

  @Override
  public synchronized void onOpen(SQLiteDatabase db) {
    super.onOpen(db);
    mOpenConnections++;
    if (!db.isReadOnly()) {
      db.execSQL("PRAGMA foreign_keys=ON;");
    }
  }

  @Override
  public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    // Both flags are set, so the constructor first replaces the file from the assets and then
    // calls doUpgrade.
    mInvalidDatabaseFile = true;
    mIsUpgraded = true;
  }

}
