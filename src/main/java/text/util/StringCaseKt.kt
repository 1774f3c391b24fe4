/*
 * Yields the name's first character uppercased, or "?" for an empty name.
 */
package text.util

fun capitalizeFirst(name: String): String = (name.firstOrNull()?.toString()?.uppercase() ?: "?")
