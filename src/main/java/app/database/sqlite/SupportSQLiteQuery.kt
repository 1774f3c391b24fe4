/*
 * Pairs SQL text with a step that binds its arguments onto a program.
 */
package app.database.sqlite

interface SupportSQLiteQuery {
    val sql: String

    fun bindTo(statement: SupportSQLiteProgram)
}
