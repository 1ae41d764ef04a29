/*
 * Copies the bundled hymnal SQLite file from the assets to the app's database path, then opens it
 * read-only and runs raw queries on it. createDatabase must have run before the first open. The
 * other three methods share the one myDataBase handle: myQuery opens it lazily, so callers may
 * close() after each use and query again later.
 */
package com.dorvato.supplementaryhymner;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The hymnal database: a read-only SQLite file shipped in the assets and copied to the app's
 * database path on the first start.
 */
public class MyDatabaseHelper {

    private static final String DATABASE_NAME = "hymnal.db";

    private final Context context;
    private SQLiteDatabase myDataBase;

    public MyDatabaseHelper(Context context) {
        this.context = context;
    }

    /**
     * Copies the hymnal from the assets unless the database path already holds it.
     */
    public void createDatabase() throws IOException {
        File file = context.getDatabasePath(DATABASE_NAME);
        // A file already at the path is kept as it is, so a changed asset is never copied over it.
        if (file.exists()) {
            return;
        }
        // Creates the databases directory first; on a fresh install without it, the
        // FileOutputStream would fail.
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DATABASE_NAME);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int length;
            // read returns -1 at the end of the asset, which ends the loop; each pass writes only
            // the bytes actually read.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
    }

    public void openDatabase() throws SQLException {
        myDataBase = SQLiteDatabase.openDatabase(context.getDatabasePath(DATABASE_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
    }

    /**
     * Runs the query with its bind arguments, reopening the database when close() was called
     * after the last one.
     */
    public Cursor myQuery(String query, String... args) {
        // Covers both a handle that was never opened and one closed by close(), for example after
        // a search in SearchHymn.
        if (myDataBase == null || !myDataBase.isOpen()) {
            openDatabase();
        }
        return myDataBase.rawQuery(query, args);
    }

    public void close() {
        if (myDataBase != null) {
            myDataBase.close();
        }
    }
}
