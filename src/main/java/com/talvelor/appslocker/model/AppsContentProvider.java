/*
 * Exposes the apps table of DBFromAssetsOpenHelper through a content URI, supporting both the
 * whole collection and single rows by numeric id. Each operation matches the URI with the static
 * UriMatcher, works on the helper's database, and throws IllegalArgumentException for any other
 * URI. Writes notify observers of the URI, and query registers its cursor for notifications, so
 * anything watching CONTENT_URI hears of inserts, updates and deletes. Queries reject projection
 * columns other than _id, package_name, display_name and status.
 */
package com.talvelor.appslocker.model;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;

public class AppsContentProvider extends ContentProvider {
    private DBFromAssetsOpenHelper database;

    // used for the UriMacher
    private static final int APPS = 10;
    /**
     * Match code for CONTENT_URI followed by a numeric id segment.
     */
    private static final int APP_id = 20;
    private static final String TABLE_NAME = "apps";
    private static String AUTHORITY = "com.talvelor.appslocker.model.appsloader.pro";
    private static String BASE_PATH = "apps";
    /**
     * The loader and the lock controller reach this provider through this URI.
     */
    public static Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/"
			+ BASE_PATH);
    private static UriMatcher sURIMatcher = new UriMatcher(
			UriMatcher.NO_MATCH);

    static {
        sURIMatcher.addURI(AUTHORITY, BASE_PATH, APPS);        
        // The # wildcard matches only digits, so a path such as apps/abc resolves to NO_MATCH and
        // is rejected.
        sURIMatcher.addURI(AUTHORITY, BASE_PATH + "/#", APP_id);
    }

    /**
     * Delete the rows matching the URI and selection.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        int uriType = sURIMatcher.match(uri);
        SQLiteDatabase sqlDB = database.getDatabase();
        int rowsDeleted = 0;
        switch (uriType) {
        case APPS:
            rowsDeleted = sqlDB.delete(TABLE_NAME, selection, selectionArgs);
            break;
        case APP_id:
            // The id segment becomes a where condition, and a caller selection is joined to it
            // with and; e.g. apps/5 with status=1 becomes _id=5 and status=1.
            String id = uri.getLastPathSegment();
            if (TextUtils.isEmpty(selection)) {
                rowsDeleted = sqlDB.delete(TABLE_NAME,
                        "_id" + "=" + id,
                        null);
            } else {
                rowsDeleted = sqlDB.delete(TABLE_NAME,
                        "_id" + "=" + id
                                + " and " + selection,
                        selectionArgs);
            }
            break;
        default:
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // Observers are notified even when no rows were deleted.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsDeleted;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Insert a single new row.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int uriType = sURIMatcher.match(uri);
        SQLiteDatabase sqlDB = database.getDatabase();
        long id = 0;
        switch (uriType) {
        case APPS:
            // SQLiteDatabase.insert returns -1 on failure, and that value ends up in the returned
            // path.
            id = sqlDB.insert(TABLE_NAME, null, values);
            break;
        default:
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        // The returned Uri is the relative path apps/<id>, not a full content URI.
        return Uri.parse(BASE_PATH + "/" + id);
    }

    @Override
    public boolean onCreate() {
        // Keeps the shared helper instance; each operation then fetches the database through
        // getDatabase.
        database = DBFromAssetsOpenHelper.getInstance(getContext());
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        // Uisng SQLiteQueryBuilder instead of query() method
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        // Validation runs before URI matching, so bad columns fail even for unknown URIs.
        checkColumns(projection);

        // Set the table
        queryBuilder.setTables(TABLE_NAME);

        int uriType = sURIMatcher.match(uri);
        switch (uriType) {
        case APPS:
            // no filter
            break;
        case APP_id:           
            // For a single row, the builder combines this id condition with any selection the
            // caller passes.
            queryBuilder.appendWhere("_id" + "=" + uri.getLastPathSegment());            
            break;
        default:
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        SQLiteDatabase db = database.getDatabase();
        Cursor cursor = queryBuilder.query(db, projection, selection,
                selectionArgs, null, null, sortOrder);
        // make sure that potential listeners are getting notified
        cursor.setNotificationUri(getContext().getContentResolver(), uri);

        return cursor;
    }

    /**
     * Update the rows matching the URI and selection.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {

        int uriType = sURIMatcher.match(uri);
        SQLiteDatabase sqlDB = database.getDatabase();
        int rowsUpdated = 0;
        switch (uriType) {
        case APPS:
            rowsUpdated = sqlDB.update(TABLE_NAME, values, selection,
                    selectionArgs);
            break;
        case APP_id:
            // The id is joined with the selection in the same way as in delete.
            String id = uri.getLastPathSegment();
            if (TextUtils.isEmpty(selection)) {
                rowsUpdated = sqlDB.update(TABLE_NAME, values,
                        "_id" + "=" + id,
                        null);
            } else {
                rowsUpdated = sqlDB.update(TABLE_NAME, values,
                        "_id" + "=" + id
                                + " and " + selection,
                        selectionArgs);
            }
            break;
        default:
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsUpdated;
    }

    /**
     * A null projection passes and means all columns; duplicate names are harmless because both
     * sides are compared as sets.
     */
    private void checkColumns(String[] projection) {
        String[] available = { "package_name", "display_name",
                "status", "_id"};
        if (projection != null) {
            HashSet<String> requestedColumns = new HashSet<String>(
                    Arrays.asList(projection));
            HashSet<String> availableColumns = new HashSet<String>(
                    Arrays.asList(available));
            // Check if all columns which are requested are available
            if (!availableColumns.containsAll(requestedColumns)) {
                throw new IllegalArgumentException(
                        "Unknown columns in projection");
            }
        }
    }   
}
