/*
 * Single SQLite helper for PM.db whose table schemas come from the DatabaseObject list of a
 * DatabaseComponent built in the constructor. onCreate runs each object's create statement, insert
 * writes an object's content values into its own table, and delete removes matching rows with an
 * optional VACUUM. Instances come only from getInstance.
 */
package com.aa.swipe.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.main.base.core.db.DaggerDatabaseComponent;
import com.aa.swipe.database.module.DatabaseModule;

import timber.log.Timber;

import java.util.List;

public class SwipeDbHelper extends SQLiteOpenHelper {
	public static final String TAG = SwipeDbHelper.class.getName();
	// If you change the database schema, you must increment the database version.
	public static final int DATABASE_VERSION = 1;
	public static final String DATABASE_NAME = "PM.db";

	public static final String TEXT_TYPE = " TEXT";
	public static final String INTEGER_TYPE = " INTEGER";
	public static final String COMMA_SEP = ",";

	/**
	 * Prefix joined directly to a table name, so table T yields DROP TABLE IF EXISTS T.
	 */
	private String deleteTable = "DROP TABLE IF EXISTS ";

	private static SwipeDbHelper sInstance;

	/**
	 * Synchronized so two threads cannot build two helpers; the context from the first call is the
	 * one kept.
	 */
	public static synchronized SwipeDbHelper getInstance(Context context) {
		if (sInstance == null) sInstance = new SwipeDbHelper(context);

		return sInstance;
	}

	private List<DatabaseObject> mDbObjects;

	private SwipeDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		DatabaseComponent dbc = DaggerDatabaseComponent.builder()
				.databaseModule(new DatabaseModule())
				.build();
		mDbObjects = dbc.getDatabaseObjects();
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {

		// Without a schema list no tables are created.
		if(mDbObjects == null){
			return;
		}

		for (DatabaseObject dbObject : mDbObjects){
			sqLiteDatabase.execSQL(dbObject.getCreateTable());
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		if(mDbObjects == null){
			return;
		}

		for (DatabaseObject dbObject : mDbObjects){
			db.execSQL(deleteTable+dbObject.getTableName());
			onCreate(db);
		}
	}

	public long insert(DatabaseObject data) {
		ContentValues values = data.getContentValues();

		SQLiteDatabase db = getWritableDatabase();

		long status = -1;

		try {
			// CONFLICT_REPLACE replaces a row that clashes on a unique key instead of failing; the
			// result is the new row ID, while a thrown exception is logged and returned as 0.
			status = db.insertWithOnConflict(data.getTableName(), null, values, SQLiteDatabase.CONFLICT_REPLACE);
		} catch (Exception e) {
			Timber.e(e, "Unable to save to DB");
			status = 0;
		}

		return status;
	}

	public interface Builder{
		DatabaseObject build(Cursor cursor);
	}

	public int delete(String table, String where, String[] whereClause, boolean vacuum) {
		SQLiteDatabase db = this.getWritableDatabase();

		int result = 0;

		try {
			// Result is the deleted row count; if only VACUUM throws, that count is still
			// returned, while a failed delete leaves 0.
			result = db.delete(table, where, whereClause);

			if (vacuum)
				db.execSQL("VACUUM");
		} catch (Exception e) {
			Timber.e(e, "Exception with delete command.");
		}

		return result;
	}

}
