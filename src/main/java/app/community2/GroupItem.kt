/*
 * Immutable data for one group entry, with optional image URL and selection flag.
 */
package app.community2

data class GroupItem(val groupId: Int, val title: String, val memberCount: Int, val imageUrl: String?, val isSelected: Boolean)
