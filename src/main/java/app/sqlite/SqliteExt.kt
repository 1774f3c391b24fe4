/*
 * Runs a single statement on a connection, and turns an error code plus an optional message into
 * an Android SQLException.
 */
package app.sqlite

import android.database.SQLException

fun SQLiteConnection.execSql(sql: String) {
    prepare(sql).use {
        it.step()
    }
}

fun throwError(errorCode: Int, errorMsg: String?): Nothing {
    val msg =
        buildString {
            append("Error code: ${errorCode}")
            // A null message leaves only the code in the text.
            if (errorMsg != null) {
                append(", message: ${errorMsg}")
            }
        }
    throw SQLException(msg)
}
