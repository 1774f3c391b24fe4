/*
 * Stores key-value cache entries in one SQLite table. Each row also carries a scope, an expiration
 * time and a last-accessed time. Every write and delete runs in its own transaction through
 * insertValues and deleteRows, and the other methods only supply the values or the selection. Key
 * is the primary key, so a key holds at most one row. Any version change, up or down, drops and
 * recreates the table and loses every cached row.
 */
package com.aa.swipe.core.cache

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import cache.CacheItem
import logging.Logger
import java.util.Date

/**
 * Supports the ability to retrieve, store, and handle expire items in cache.
 */
class CacheDbHelper(context: Context?) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    /**
     * Insert the contents of a cache item into the storage.
     *
     * @param cacheItem the item to be inserted
     */
    fun insertItem(cacheItem: CacheItem) {
        // Each column takes one CacheItem field, and getItem reads them back in the same order.
        val values = ContentValues().apply {
            put(COLUMN_KEY, cacheItem.key)
            put(COLUMN_VALUE, cacheItem.value)
            put(COLUMN_SCOPE, cacheItem.scope)
            put(COLUMN_EXPIRATION, cacheItem.expirationUtc)
            put(COLUMN_LAST_ACCESSED, cacheItem.lastAccessed)
        }
        insertValues(values)
    }

    fun clearScope(scope:String) {
        // Removes every row of the scope, expired or not.
        val rowsDeleted = deleteRows("$COLUMN_SCOPE = ?", arrayOf(scope))
        Logger.debug("CacheDbHelper clear: $rowsDeleted rows deleted.")
    }

    /**
     * Returns the number of rows removed. A null selection deletes every row in the table.
     */
    fun deleteRows(selection: String?, selectionArgs: Array<String>?): Int {
        val db = writableDatabase
        return try {
            // setTransactionSuccessful is reached only if the delete does not throw. Otherwise the
            // finally block ends the transaction uncommitted and the exception propagates.
            db.beginTransaction()
            val deletedRows = db.delete(TABLE_NAME, selection, selectionArgs)
            db.setTransactionSuccessful()
            deletedRows
        } finally {
            db.endTransaction()
        }
    }

    fun insertValues(values: ContentValues) {
        val db = writableDatabase
        try {
            db.beginTransaction()
            // Because Key is the primary key, inserting key "a" twice leaves one row that holds
            // the second value.
            db.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Delete the expired item in the storage.
     *
     * @param scope the scope of items to match in case of matching keys
     */
    fun deleteExpiredInScope(scope: String) {
        // An expiration of 0 or less means the row never expires. For example, at now = 1000, a
        // row expiring at 500 is deleted, while rows with 0 or 2000 stay. Rows in other scopes are
        // never touched.
        deleteRows(
            "$COLUMN_EXPIRATION > 0 AND $COLUMN_EXPIRATION < ? AND $COLUMN_SCOPE = ?",
            arrayOf(Date().time.toString(), scope))
    }

    /**
     * Delete all items in the storage with the specified key.
     *
     * @param key the key of items to match
     */
    fun deleteByKey(key: String) {
        // Matches the key exactly, including case.
        deleteRows("$COLUMN_KEY = ?", arrayOf(key))
    }

    /**
     * Returns null when no row has the key. Reading does not update the last-accessed column.
     */
    fun getItem(key: String): CacheItem? {
        val selectionArgs = arrayOf(key)
        val columns = arrayOf(
                COLUMN_KEY,
                COLUMN_VALUE,
                COLUMN_SCOPE,
                COLUMN_EXPIRATION,
                COLUMN_LAST_ACCESSED)
        val cursor = readableDatabase.query(
                TABLE_NAME,
                columns,
                "$COLUMN_KEY = ?",
                selectionArgs, null, null, null)
        // use closes the cursor even if reading a column throws.
        cursor.use {
            var item: CacheItem? = null
            // The primary key allows at most one match. moveToFirst is false on an empty result.
            if (it.moveToFirst()) {
                item = CacheItem(
                        it.getString(it.getColumnIndex(COLUMN_KEY)),
                        it.getString(it.getColumnIndex(COLUMN_VALUE)),
                        it.getString(it.getColumnIndex(COLUMN_SCOPE)),
                        it.getLong(it.getColumnIndex(COLUMN_EXPIRATION)),
                        it.getLong(it.getColumnIndex(COLUMN_LAST_ACCESSED)))
            }
            return item
        }
    }

    override fun onCreate(db: SQLiteDatabase) = db.execSQL(SQL_CREATE_TABLE)

    /**
     * Downgrading is handled the same way as upgrading: the table is dropped and rebuilt.
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = onUpgrade(db, oldVersion, newVersion)

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // The drop must come first, or CREATE TABLE would fail because the table already exists.
        db.execSQL(SQL_DELETE_TABLE)
        onCreate(db)
    }

    companion object {
        const val COLUMN_EXPIRATION = "ExpirationUtc"
        const val COLUMN_KEY = "Key"
        const val COLUMN_LAST_ACCESSED = "LastAccessed"
        const val COLUMN_SCOPE = "Scope"
        const val COLUMN_VALUE = "Value"
        const val DATABASE_NAME = "Cache.db"
        /**
         * Changing this number triggers onUpgrade or onDowngrade on the next open, which clears
         * the cache.
         */
        const val DATABASE_VERSION = 1
        const val TABLE_NAME = "Items"

        private val TAG = CacheDbHelper::class.java.name

        private const val COMMA_SEP = ","
        private const val INTEGER_TYPE = " INTEGER"
        private const val TEXT_TYPE = " TEXT"
        private const val SQL_CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (" +
                COLUMN_KEY + TEXT_TYPE + " PRIMARY KEY" + COMMA_SEP +
                COLUMN_VALUE + TEXT_TYPE + COMMA_SEP +
                COLUMN_SCOPE + TEXT_TYPE + COMMA_SEP +
                COLUMN_EXPIRATION + INTEGER_TYPE + COMMA_SEP +
                COLUMN_LAST_ACCESSED + INTEGER_TYPE + ")"
        private const val SQL_DELETE_TABLE = "DROP TABLE IF EXISTS $TABLE_NAME"
    }

    init {
        try {
            // Opening here runs onCreate or onUpgrade at construction time. A failure is only
            // logged, so the next access to writableDatabase tries to open the database again.
            writableDatabase //initialize the database
        } catch (e:Throwable) {
            Logger.error(e)
        }
    }


}
