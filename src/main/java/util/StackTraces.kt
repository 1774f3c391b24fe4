/*
 * Holds one shared zero-length stack trace array.
 */
package util

val emptyStackTrace: Array<StackTraceElement> = emptyArray()
