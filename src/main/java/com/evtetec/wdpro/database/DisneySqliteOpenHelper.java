/*
 * Manages a single SQLite helper over a prebuilt database file named after the locale and the
 * schema version. init copies the given data stream into that file when the file is absent, then
 * deletes the other facilities databases in the same folder. getInstance keeps one static helper
 * and replaces it when a different locale is asked for. If init has run first, the helper opens
 * the copied file; otherwise the platform creates a new file and onCreate builds an empty schema.
 */
package com.evtetec.wdpro.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evtetec.wdpro.commons.i18n.DisneyLocale;
import com.evtetec.wdpro.database.schema.Table;
import com.evtetec.wdpro.database.schema.TableDefinition;
import com.evtetec.wdpro.dlog.DLog;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * This class is the WDPRO implementation for SQLiteOpenHelper. Single instance can be retrieved using getInstance().
 */
@Instrumented
public final class DisneySqliteOpenHelper extends SQLiteOpenHelper {

  /**
   * Matches whole file names that start with "facilities" and end in ".db", optionally followed by
   * a dash suffix such as "-wal" or "-journal", so SQLite side files are removed along with the
   * main files.
   */
  private final static String DATABASE_ASSET_REGEX = "facilities.*\\.db(-.*)?";

  /**
   * Filled with the locale and the schema version, so each locale and version pair gets its own
   * file, and a version change points at a new file name.
   */
  private static final String DATABASE_ASSET_FORMAT = "facilities_%s_%s.db";

  private static DisneySqliteOpenHelper mInstance;

  private static final DisneyLocale DEFAULT_LOCALE = new DisneyLocale("en", "us");

  private DisneyLocale locale;

  private DisneySqliteOpenHelper(Context context, DisneyLocale disneyLocale) {
    super(context, getDatabaseName(disneyLocale), null, TableDefinition.DATABASE.version);
    mInstance = this;
    locale = disneyLocale;
  }

  public static synchronized DisneySqliteOpenHelper getInstance(Context context) {
    return getInstance(context, DEFAULT_LOCALE);
  }

  public static void init(Context context, InputStream dataStream) {
    init(context, dataStream, DEFAULT_LOCALE);
  }

  public static synchronized DisneySqliteOpenHelper getInstance(Context context,
      DisneyLocale disneyLocale) {
    // The same locale returns the existing helper. A different locale closes the old helper's
    // database and builds a helper on that locale's file.
    if (mInstance == null) {
      mInstance = new DisneySqliteOpenHelper(context, disneyLocale);
    } else if (!mInstance.locale.equals(disneyLocale)) {
      mInstance.close();
      mInstance = new DisneySqliteOpenHelper(context, disneyLocale);
    }
    return mInstance;
  }

  /**
   * Returns false if the file can't be created or filled. An existing file is reused as it is, and
   * the stream is not read.
   */
  public static boolean init(Context context, InputStream dataStream, DisneyLocale disneyLocale) {
    String databaseName = getDatabaseName(disneyLocale);
    File dbFile = context.getDatabasePath(databaseName);

    try {
      if (!dbFile.exists()) {
        String path = dbFile.getParent();
        if (path != null) {
          new File(path).mkdirs();
        }
        if (!dbFile.createNewFile()) {
          return false;
        }
        DLog.d("Created DB: %s", dbFile.getName());
        // A failed copy deletes the partial file, so the next init finds no file and copies again
        // instead of reusing a broken one.
        if (!writeAssetToFile(dataStream, dbFile)) {
          dbFile.delete();
          return false;
        }
      } else {
        DLog.d("Using DB: %s", dbFile.getName());
      }
    } catch (IOException e) {
      DLog.e(e, "Failed to copy database from apk.");
      return false;
    }

    if (!deleteOldDB(dbFile, databaseName)) {
      return false;
    }
    return true;
  }

  /**
   * Deletes all the old databases except the one that currently being used
   */
  private static boolean deleteOldDB(File usedFile, String currentDatabaseName) {
    File[] databaseFiles = usedFile.getParentFile().listFiles();

    // listFiles returns null when the folder can't be listed, which counts as nothing to delete.
    if (databaseFiles == null) {
      return true;
    }

    // Example: with the current name facilities_L_3.db, facilities_L_2.db is deleted, while
    // facilities_L_3.db-wal is kept because its name contains the current name. A failed delete is
    // only logged.
    for (File databaseFile : databaseFiles) {
      if (databaseFile != null) {
        DLog.d("Found DB: %s", databaseFile.getName());
        if (databaseFile.getName().matches(DATABASE_ASSET_REGEX) &&
            !databaseFile.getName().contains(currentDatabaseName)) {
          boolean deleteSucceeded = databaseFile.delete();
          if (deleteSucceeded) {
            DLog.d("Deleted DB: %s", databaseFile.getName());
          } else {
            DLog.d("The DB file %s could not be deleted", databaseFile.getName());
          }
        }
      }
    }
    return true;
  }

  private static String getDatabaseName(DisneyLocale disneyLocale) {
    return String.format(Locale.US, DATABASE_ASSET_FORMAT, disneyLocale, TableDefinition.DATABASE.version);
  }

  /**
   * Writes the asset content in a given file.
   *
   * @return <b>true</b> if it succeeded, <b>false</b> otherwise
   */
  private static boolean writeAssetToFile(InputStream dataStream, File file) {
    boolean result = false;

    if (file != null) {
      result = writeToFile(dataStream, file);
    }

    return result;
  }

  /**
   * Write the inputstream in the output file.
   *
   * @param in   inputstream
   * @param file output file
   * @return true if it was written, false otherwise
   */
  private static boolean writeToFile(InputStream in, File file) {
    boolean result = false;

    // try-with-resources closes the output file on success and failure alike, but the input stream
    // is left open for the caller.
    try (OutputStream out = new FileOutputStream(file)) {
      byte[] buffer = new byte[1024];

      // read returns -1 at the end of the stream, which ends the loop, and only the bytes actually
      // read are written.
      for (int readBytes = in.read(buffer); readBytes > 0; readBytes = in.read(buffer)) {
        out.write(buffer, 0, readBytes);
      }
      result = true;
    } catch (FileNotFoundException e) {
      DLog.e(e, "Writing to a file failed");
    } catch (IOException e) {
      DLog.e(e, "Writing to a file failed");
    }

    return result;
  }

  @Override
  public SQLiteDatabase getReadableDatabase() {
    SQLiteDatabase db = super.getReadableDatabase();
    // Turns on write-ahead logging for each handle returned, which lets reads run while a write is
    // in progress.
    db.enableWriteAheadLogging();
    return db;
  }

  @Override
  public SQLiteDatabase getWritableDatabase() {
    SQLiteDatabase db = super.getWritableDatabase();
    db.enableWriteAheadLogging();
    return db;
  }

  /**
   * Creates the schema on device
   */
  @Override
  public void onCreate(SQLiteDatabase database) {
    DLog.d("Creating the database...");

    // Tables are created before indexes because each index statement needs its table to exist.
    for (Table table : TableDefinition.Tables.values()) {
      final String create = table.getCreateStatement();
      if (database == null) {
        database.execSQL(create);
      } else {
        SQLiteInstrumentation.execSQL(database, create);
      }
    }
    for (String index : TableDefinition.DATABASE.getIndexes()) {
      if (database == null) {
        database.execSQL(index);
      } else {
        SQLiteInstrumentation.execSQL(database, index);
      }
    }
    DLog.d("Database created.");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Only logs the versions and makes no schema change. Because the version is part of the file
    // name, after init a new version opens a different file.
    DLog.i("upgrading from version " + oldVersion + " to " + newVersion);
  }
}
