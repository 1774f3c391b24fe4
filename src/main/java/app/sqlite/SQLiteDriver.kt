package app.sqlite

/**
 * Connections returned here are AutoCloseable; close each one you open.
 */
interface SQLiteDriver {
    /**
     * Returns the opened [SQLiteConnection].
     *
     * @param fileName The name of the database file to open.
     */
    fun open(fileName: String): SQLiteConnection
}
