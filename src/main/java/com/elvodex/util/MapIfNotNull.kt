package com.elvodex.util

/** [block] applied to [value], or null when [value] is null. */
inline fun <T : Any, R> mapIfNotNull(value: T?, block: (T) -> R): R? = value?.let(block)
