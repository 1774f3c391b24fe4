/*
 * Adds statement execution to the program wrapper; binds and executes both reach the same wrapped
 * SQLiteStatement.
 */
package app.sqlite2

import android.database.sqlite.SQLiteStatement
import app.database.sqlite.SupportSQLiteStatement

class SqliteStatementWrapper(val statement:SQLiteStatement): SqliteProgramWrapper(statement),
    SupportSQLiteStatement {
    override fun execute() = statement.execute()

    override fun executeUpdateDelete(): Int = statement.executeUpdateDelete()
}
