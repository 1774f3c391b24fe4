/*
 * Holds a group's id, title, member count, optional image URL and whether it is selected.
 */
package com.aa.swipe.evvetra.feature.presentation.createpost.domain

data class GroupItem(
    val groupId: Int,
    val title: String,
    val memberCount: Int,
    val imageUrl: String?,
    val isSelected: Boolean,
)
