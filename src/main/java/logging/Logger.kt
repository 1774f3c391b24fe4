package logging

/**
 * Every level takes a tag, and only error also carries a Throwable.
 */
interface Logger {
    fun verbose(
        tag: CharSequence,
        message: CharSequence,
    )

    fun debug(
        tag: CharSequence,
        message: CharSequence,
    )

    fun error(
        tag: CharSequence,
        error: Throwable,
        message: CharSequence,
    )

    fun info(
        tag: CharSequence,
        message: CharSequence,
    )
}
