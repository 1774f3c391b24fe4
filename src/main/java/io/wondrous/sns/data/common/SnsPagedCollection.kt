/*
 * Pairs one page of items with an optional cursor string.
 */
package io.wondrous.sns.data.common

data class SnsPagedCollection<T>(val items: List<T>, val cursor: String?)
