/*
 * Turn blank strings, or only empty ones, into null; others pass through.
 */
package text.util

fun String?.nullIfBlank(): String? = this?.takeIf { it.isNotBlank() }

fun String?.nullIfEmpty(): String? = this?.takeIf { it.isNotEmpty() }
