package com.talvelor.appslocker.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a prebuilt SQLite file copied from assets into the files directory, not the helper's own
 * database path. onCreate and onUpgrade therefore never see it, and checkUpdate handles
 * versioning.
 */
public class DBFromAssetsOpenHelper extends SQLiteOpenHelper {

	private static final int DB_VERSION = 2;
	private String dbFullPath;
	private SQLiteDatabase database;
	private static String dbName = "apps.sqlite";
	public static DBFromAssetsOpenHelper instance;
	private Context context;

	private DBFromAssetsOpenHelper(Context context) {
		super(context, dbName, null, DB_VERSION);
		dbFullPath = context.getFilesDir().getAbsolutePath() + "/" + dbName;

		// copy the bundled database from assets if it can't be opened yet
		if (!checkDB()) {
			copyDB(context);
		}
	}

	/**
	 * The whole script is read into one string, and each statement in it, ended by ";" at the end
	 * of a line, gets its own execSQL call, since execSQL runs only the first statement it is
	 * given. The version is set inside the same transaction, so the bump commits only together
	 * with the script.
	 */
	private void applyScript(SQLiteDatabase db, String fileName) {

		StringBuffer sb = new StringBuffer();
		InputStream stream = null;
		try {
			stream = context.getAssets().open(
					"db_update_scripts/" + fileName);
			int len;
			byte buffer[] = new byte[1024];
			while ((len = stream.read(buffer)) > 0) {

				sb.append(new String(buffer, 0, len));
			}
			String script = sb.toString();
			db.beginTransaction();
			for (String statement : script.split(";\\s*\\n")) {
				if (statement.trim().length() > 0)
					db.execSQL(statement);
			}
			db.setVersion(DB_VERSION);
			db.setTransactionSuccessful();
			db.endTransaction();

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			close(stream);
		}

	}

	private static void close(java.io.Closeable closeable) {
		try {
			if (closeable != null)
				closeable.close();
		} catch (IOException ignored) {
		}
	}

	private boolean checkDB() {

		return getDatabase() != null;
	}

	private void checkUpdate() {
		if (getDatabase() != null) {
			if (database.getVersion() < DB_VERSION) {
				// Only "2.sql" is applied, whatever the older version was.
				applyScript(database, DB_VERSION + ".sql");
			}
		}
	}

	/**
	 * Failures are only logged, and getDatabase then keeps returning null.
	 */
	private void copyDB(Context context) {
		InputStream stream = null;
		OutputStream outStream = null;
		try {
			stream = context.getAssets().open(dbName);
			outStream = new FileOutputStream(dbFullPath);

			int length;
			byte buffer[] = new byte[1024];
			while ((length = stream.read(buffer)) > 0) {
				outStream.write(buffer, 0, length);
			}
			outStream.flush();
			outStream.close();
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			// Already closed on success; this closes what a failure left open.
			close(outStream);
			close(stream);
		}

	}

	public static DBFromAssetsOpenHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DBFromAssetsOpenHelper(context);
			// context must be assigned before checkUpdate, because applyScript reads it and the
			// constructor never sets it.
			instance.context = context;
			instance.checkUpdate();

		}
		return instance;
	}

	/**
	 * A failed open is swallowed and null is returned. The next call tries again.
	 */
	public SQLiteDatabase getDatabase() {
		if (database == null) {
			try {
				database = SQLiteDatabase.openDatabase(dbFullPath, null,
						SQLiteDatabase.OPEN_READWRITE);
			} catch (Exception e) {
			}
		}
		return database;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
