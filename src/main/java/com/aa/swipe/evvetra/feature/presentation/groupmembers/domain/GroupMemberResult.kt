/*
 * Pairs a list of members with a flag saying no further page exists.
 */
package com.aa.swipe.evvetra.feature.presentation.groupmembers.domain

public data class GroupMemberResult(
    val groupMembers: List<GroupMember>,
    val isLastPage: Boolean
)
