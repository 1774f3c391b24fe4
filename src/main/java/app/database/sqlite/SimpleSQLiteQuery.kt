/*
 * Carries fixed SQL text and an optional argument array, and binds those arguments onto a program
 * when bindTo is called.
 */
package app.database.sqlite

class SimpleSQLiteQuery(private val query: String, private val bindArgs: Array<Any?>? = null) :
    SupportSQLiteQuery {
    /**
     * Returns the constructor text unchanged. Arguments are never substituted into the text.
     */
    override val sql: String
        get() = query

    override fun bindTo(statement: SupportSQLiteProgram) {
        // Delegates to the companion, so callers that hold only a raw argument array get the same
        // binding rules.
        bindAll(statement, bindArgs)
    }

    companion object ArgsBinder {
        // Bind positions are 1-based.
        @JvmStatic
        fun bindAll(statement: SupportSQLiteProgram, bindArgs: Array<Any?>?) {
            // A null or empty array binds nothing. For example, arrayOf("x", 5, null) binds the
            // string at 1, 5L at 2 and null at 3.
            bindArgs?.forEachIndexed { index, arg ->
                bindArgument(statement, index + 1, arg)
            }
        }

        fun bindArgument(statement: SupportSQLiteProgram, index: Int, arg: Any?) {
            // The argument's runtime type picks the bind call. Float widens to Double; Int, Short
            // and Byte widen to Long; true and false become 1L and 0L. Any other type, such as
            // Char, throws.
            when (arg) {
                null -> statement.bindNull(index)
                is ByteArray -> statement.bindBlob(index, arg)
                is Float -> statement.bindDouble(index, arg.toDouble())
                is Double -> statement.bindDouble(index, arg)
                is Long -> statement.bindLong(index, arg)
                is Int -> statement.bindLong(index, arg.toLong())
                is Short -> statement.bindLong(index, arg.toLong())
                is Byte -> statement.bindLong(index, arg.toLong())
                is String -> statement.bindString(index, arg)
                is Boolean -> statement.bindLong(index, if (arg) 1L else 0L)
                else ->
                    throw IllegalArgumentException(
                        "Cannot bind $arg at index $index" +
                            " Supported types: Null, ByteArray, Float," +
                            " Double, Long, Int, Short, Byte, String",
                    )
            }
        }
    }
}
