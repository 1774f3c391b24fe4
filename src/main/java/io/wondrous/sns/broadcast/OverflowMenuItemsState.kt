/*
 * Immutable pair of a list of menu item strings and a Boolean isNewItemAdded flag.
 */
package io.wondrous.sns.broadcast

data class OverflowMenuItemsState(
    val items: List<String>,
    val isNewItemAdded: Boolean
)
