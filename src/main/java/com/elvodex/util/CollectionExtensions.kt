package com.elvodex.util

/** Index of the first element matching predicate, or null when none does. */
inline fun <T> List<T>.findIndex(predicate: (T) -> Boolean): Int? =
    indexOfFirst(predicate).takeIf { it >= 0 }

/** True when any element matches predicate. */
inline fun <T> Iterable<T>.containsWhere(predicate: (T) -> Boolean): Boolean = any(predicate)
