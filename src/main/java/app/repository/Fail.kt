/*
 * Wraps an optional exception describing a failure, which defaults to null.
 */
package app.repository

data class Fail(
    val error: Exception? = null,
)
