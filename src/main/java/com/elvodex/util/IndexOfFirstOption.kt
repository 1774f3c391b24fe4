package com.elvodex.util

/**
 * The index of the first element matching [predicate], or null when none does (unlike
 * indexOfFirst, which gives -1).
 */
inline fun <T> List<T>.indexOfFirstOption(predicate: (T) -> Boolean): Int? =
    indexOfFirst(predicate).takeIf { it >= 0 }
