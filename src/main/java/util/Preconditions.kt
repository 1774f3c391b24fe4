/*
 * Throws standard exceptions carrying the given message.
 */
package util

fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

/**
 * Returning Nothing lets this end an expression, for example as an elvis branch, unlike the
 * Unit-returning throw variants.
 */
fun failIllegalArgument(message: String): Nothing =
    throw IllegalArgumentException(message)

fun throwIllegalState(message: String) {
    throw IllegalStateException(message)
}

fun failIllegalState(message: String): Nothing =
    throw IllegalStateException(message)

fun throwIndexOutOfBounds(message: String) {
    throw IndexOutOfBoundsException(message)
}

fun throwUnsupported(message: String) {
    throw UnsupportedOperationException(message)
}
