package app.sqlite

/**
 * AutoCloseable, so a connection can be scoped with a use block.
 */
interface SQLiteConnection : AutoCloseable {
    /**
     * Returns the prepared [SQLiteStatement2] for the given SQL.
     */
    fun prepare(sql: String): SQLiteStatement2

    /**
     * Closes the connection.
     */
    override fun close()
}
