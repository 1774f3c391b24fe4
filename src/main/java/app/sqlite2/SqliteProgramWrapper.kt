/*
 * Adapts an Android SQLiteProgram to the SupportSQLiteProgram interface by forwarding each bind
 * and close call unchanged to the wrapped program.
 */
package app.sqlite2

import android.database.sqlite.SQLiteProgram
import app.database.sqlite.SupportSQLiteProgram

/**
 * Open so that SqliteStatementWrapper can subclass it and reuse these bind methods.
 */
open class SqliteProgramWrapper(val program: SQLiteProgram): SupportSQLiteProgram {
    override fun bindNull(index: Int) {
        program.bindNull(index)
    }

    override fun bindLong(index: Int, value: Long) {
        program.bindLong(index, value)
    }

    override fun bindDouble(index: Int, value: Double) {
        program.bindDouble(index, value)
    }

    override fun bindString(index: Int, value: String) {
        program.bindString(index, value)
    }

    override fun bindBlob(index: Int, value: ByteArray) {
        program.bindBlob(index, value)
    }

    override fun close() {
        program.close()
    }
}
