/*
 * Opens a SQLite database file once and runs table queries against it. It returns null instead of
 * a cursor when no database could be opened.
 */
package app.db.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import app.util.Logger;

public class SqliteHelper {

	/**
	 * Shared across all calls: once it is set, every later query uses this database, even when a
	 * different file is passed.
	 */
	private static SQLiteDatabase database;

	private static SQLiteDatabase openDatabase(File dbFile) {
		if (database != null) {
			return database;
		}
		// A null or missing file leaves database null, so query returns null and callers get no
		// cursor.
		if (dbFile == null || !dbFile.exists()) {
			Logger.logWithTag("数据库文件不存在", "--------");
			return database;
		}
		if (database == null ) {
			database = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
		}
		return database;
	}

	public static Cursor query(File file, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
		SQLiteDatabase database = openDatabase(file);
		if (database == null) {
			return null;
		}
		return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
	}

}
