package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Stand-in for Android's media store, the host's content provider for authority "media", which
 * Robolectric does not have. It keeps one in-memory SQLite table for images and one for videos
 * (told apart by the uri), with the columns that the gallery reads. Tests and tries register it
 * for authority "media" and insert a row for each file that they create.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final String COLUMNS = "(" + MediaStore.MediaColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + MediaStore.MediaColumns.DATA + " TEXT, " + MediaStore.MediaColumns.DISPLAY_NAME + " TEXT, "
            + MediaStore.MediaColumns.DATE_ADDED + " INTEGER, " + MediaStore.MediaColumns.DATE_MODIFIED + " INTEGER, "
            + MediaStore.MediaColumns.MIME_TYPE + " TEXT, " + MediaStore.Images.ImageColumns.DATE_TAKEN + " INTEGER, "
            + MediaStore.Images.ImageColumns.LONGITUDE + " REAL, " + MediaStore.Images.ImageColumns.LATITUDE + " REAL, "
            + MediaStore.Images.ImageColumns.ORIENTATION + " INTEGER)";

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images " + COLUMNS);
        db.execSQL("CREATE TABLE video " + COLUMNS);
        return true;
    }

    private static String table(Uri uri) {
        return uri.getPathSegments().contains("video") ? "video" : "images";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // An id at the uri's end is ignored here, unlike Android, which keeps only that row.
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    /**
     * Like Android's, it removes the files of the matching rows as well as the rows.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, selectionArgs, null);
        while (cursor.moveToNext()) {
            new File(cursor.getString(0)).delete();
        }
        cursor.close();
        return db.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // Null here; Android gives each uri's MIME type.
        return null;
    }
}
