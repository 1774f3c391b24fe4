/*
 * Offers one bind method per value kind. SimpleSQLiteQuery.bindArgument maps each Kotlin argument
 * type onto one of them, using 1-based indexes.
 */
package app.database.sqlite

import java.io.Closeable

interface SupportSQLiteProgram : Closeable {
    fun bindNull(index: Int)

    fun bindLong(
        index: Int,
        value: Long,
    )

    fun bindDouble(
        index: Int,
        value: Double,
    )

    fun bindString(
        index: Int,
        value: String,
    )

    fun bindBlob(
        index: Int,
        value: ByteArray,
    )
}
