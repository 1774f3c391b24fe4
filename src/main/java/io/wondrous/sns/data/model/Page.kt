package io.wondrous.sns.data.model

/**
 * One page of a paged list: its items and the cursor of the next page (null or "0" at the end).
 */
data class Page<out T>(val items: List<T>, val cursor: String?)
