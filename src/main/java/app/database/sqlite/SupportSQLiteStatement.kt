/*
 * Adds two run methods to the binding interface: execute, and executeUpdateDelete, which returns
 * an Int.
 */
package app.database.sqlite

interface SupportSQLiteStatement : SupportSQLiteProgram {
    fun execute()

    fun executeUpdateDelete(): Int
}
