/*
 * Holds a list of items with an optional selected one, null when nothing is selected.
 */
package io.wondrous.sns.data

data class SingleSelectItems<T>(val items: List<T>, val selected: T?)
