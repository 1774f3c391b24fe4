/*
 * Declares the database operations this code relies on: compiling statements, transactions,
 * running SQL, queries driven by SupportSQLiteQuery, and updates with ContentValues.
 */
package app.database.sqlite

import android.content.ContentValues
import android.database.Cursor
import android.util.Pair

import java.io.Closeable

interface SupportSQLiteDatabase : Closeable {
    fun compileStatement(sql: String): SupportSQLiteStatement

    fun beginTransaction()

    // Begins a regular transaction unless an implementation overrides it.
    fun beginDefaultTransaction() {
        beginTransaction()
    }

    fun endTransaction()

    fun setTransactionSuccessful()

    fun inTransaction(): Boolean

    val isDbLockedByCurrentThread: Boolean

    fun isOpen(): Boolean

    fun execSQL(sql: String)

    /**
     * Takes its arguments in the same Array<Any?> shape that SimpleSQLiteQuery.bindAll accepts.
     */
    fun execSQL(
        sql: String,
        bindArgs: Array<Any?>,
    )

    /**
     * Takes a query object rather than text, so the SQL and its bindings arrive together through
     * the object's sql and bindTo members.
     */
    fun rawQuery(query: SupportSQLiteQuery): Cursor

    fun update(
        table: String,
        conflictAlgorithm: Int,
        values: ContentValues,
        whereClause: String?,
        whereArgs: Array<Any?>?,
    ): Int

    val path: String?

    fun shutdown()

    fun getAttachedDbs(): List<Pair<String, String>>?
}
