package app.sqlite

/**
 * Getters read the row last reached by step, so call step before reading any column.
 */
interface SQLiteStatement2 : AutoCloseable {
    /**
     * Binds `null` to the parameter at the given index.
     */
    fun bindNull(index: Int)

    /**
     * Binds the text value to the parameter at the given index.
     */
    fun bindText(index: Int, value: String)

    /**
     * Binds the `ByteArray` blob value to the parameter at the given index.
     */
    fun bindBlob(index: Int, value: ByteArray)

    /**
     * Binds the `Double` value to the parameter at the given index.
     */
    fun bindDouble(index: Int, value: Double)

    /**
     * Binds the `Long` value to the parameter at the given index.
     */
    fun bindLong(index: Int, value: Long)

    /**
     * Returns the `Double` column value at the given index of the current row.
     */
    fun getDouble(index: Int): Double

    /**
     * Returns the `Long` column value at the given index of the current row.
     */
    fun getLong(index: Int): Long

    /**
     * Any nonzero Long reads as true, so 2 and -1 both give true; only 0 gives false.
     */
    fun getBoolean(index: Int): Boolean = getLong(index) != 0L

    /**
     * Returns the `String` column value at the given index of the current row.
     */
    fun getText(index: Int): String

    /**
     * Returns the `ByteArray` blob column value at the given index of the current row.
     */
    fun getBlob(index: Int): ByteArray

    /**
     * Returns whether the column value at the given index of the current row is `null` or not.
     */
    fun isNull(index: Int): Boolean

    /**
     * Returns the number of columns in the statement.
     */
    fun getColumnCount(): Int

    /**
     * Returns the name of the column at the given index.
     */
    fun getColumnName(index: Int): String

    /**
     * Steps to the next row of the result returned by the statement.
     */
    fun step(): Boolean

    /**
     * Resets the prepared statement.
     */
    fun reset()

    /**
     * Closes the prepared statement.
     */
    override fun close()
}
