/*
 * Holds one member's identifier, display label and optional photo address.
 */
package com.aa.swipe.evvetra.feature.presentation.groupmembers.domain

public data class GroupMember(
    val userId: String,
    val nameAndAge: String,
    val profileImageUrl: String?,
)
