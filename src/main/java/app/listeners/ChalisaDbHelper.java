/*
 * Gives read access to a prebuilt SQLite file shipped in the assets as chalisa.db. ensureDatabase
 * must run first: it checks whether the file opens read-only and, if it does not, creates it
 * through the helper and overwrites it with the asset bytes. The four lookups query the chalisa
 * table through the public database field, which this class never assigns, so a caller must store
 * an open database there before any lookup. Each lookup writes its result into the shared
 * lastValue and returns it.
 */
package app.listeners;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// ---------------------------------------------------------------------------
// SQLiteOpenHelper for the bundled chalisa database; looks up English and
// Hindi titles and texts by id
// ---------------------------------------------------------------------------

public final class ChalisaDbHelper extends SQLiteOpenHelper {
    public SQLiteDatabase database;
    public final Activity activity;
    /**
     * Shared by all four lookups. A query that finds no row leaves it unchanged, so the caller
     * gets whatever the previous lookup returned, or null if no lookup has matched yet.
     */
    public String lastValue;

    // Directory of the app's databases: dataDir + "/databases/"
    public static String databasePath = "";

    /**
     * Streams the asset into databasePath plus chalisa.db in chunks, overwriting any existing
     * file. The loop ends at the first read that returns 0 or -1, and only then are both streams
     * flushed and closed.
     */
    public final void copyDatabaseFromAssets() throws IOException {
        InputStream inputStream = activity.getAssets().open("chalisa.db");
        OutputStream outputStream = new FileOutputStream(databasePath + "chalisa.db");
        byte[] buffer = new byte[1048];
        while (true) {
            int read = inputStream.read(buffer);
            if (read > 0) {
                outputStream.write(buffer, 0, read);
            } else {
                outputStream.flush();
                outputStream.close();
                inputStream.close();
                return;
            }
        }
    }

    public ChalisaDbHelper(Activity activity) {
        super(activity, "chalisa.db", null, 1);
        // The path is static and is overwritten on every construction; both the copy and the open
        // check build their file path from it.
        databasePath = activity.getApplicationInfo().dataDir + "/databases/";
        this.activity = activity;
    }

    // Copies the database from the assets when it can't be opened yet
    public final void ensureDatabase() {
        SQLiteClosable existing = null;
        try {
            // Flag 1 is SQLiteDatabase.OPEN_READONLY. A missing or unreadable file raises
            // SQLiteException, which leaves existing null and triggers the copy.
            existing = SQLiteDatabase.openDatabase(databasePath + "chalisa.db", null, 1);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        if (existing != null) {
            existing.close();
        }
        if (existing == null) {
            // Opening through the helper creates the databases directory and an empty file, since
            // onCreate adds nothing. That gives the copy's FileOutputStream a place to write.
            getReadableDatabase();
            try {
                copyDatabaseFromAssets();
            } catch (IOException e) {
                // A failed copy becomes an unchecked Error, which callers are not forced to catch.
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Closes the separately stored database first, then lets SQLiteOpenHelper close its own.
     */
    @Override
    public final synchronized void close() {
        SQLiteDatabase database = this.database;
        if (database != null) {
            database.close();
        }
        super.close();
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // This runs on every open through the helper, so those connections have write-ahead
        // logging turned off.
        db.disableWriteAheadLogging();
    }

    /**
     * The schema and rows come from the copied file and the version stays 1, so neither creation
     * nor upgrade adds anything.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public final String getTxtEnglish(int id) {
        // The id is concatenated into the SQL, and the empty argument array binds nothing. For
        // example, id 7 gives the query select txt_e from chalisa where id = 7.
        Cursor cursor = database.rawQuery("select txt_e from chalisa where id = " + id, new String[0]);
        if (cursor != null && cursor.moveToFirst()) {
            this.lastValue = cursor.getString(0);
        }
        if (cursor != null) {
            cursor.close();
        }
        return this.lastValue;
    }

    public final String getTxtHindi(int id) {
        Cursor cursor = database.rawQuery("select txt_h from chalisa where id = " + id, new String[0]);
        if (cursor != null && cursor.moveToFirst()) {
            this.lastValue = cursor.getString(0);
        }
        if (cursor != null) {
            cursor.close();
        }
        return this.lastValue;
    }

    public final String getTtlEnglish(int id) {
        Cursor cursor = database.rawQuery("select ttl_e from chalisa where id = " + id, new String[0]);
        if (cursor != null && cursor.moveToFirst()) {
            this.lastValue = cursor.getString(0);
        }
        if (cursor != null) {
            cursor.close();
        }
        return this.lastValue;
    }

    public final String getTtlHindi(int id) {
        Cursor cursor = database.rawQuery("select ttl_h from chalisa where id = " + id, new String[0]);
        if (cursor != null && cursor.moveToFirst()) {
            this.lastValue = cursor.getString(0);
        }
        if (cursor != null) {
            cursor.close();
        }
        return this.lastValue;
    }
}
