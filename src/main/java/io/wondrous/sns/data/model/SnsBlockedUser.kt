/*
 * Holds one blocked user. The mutable isSelected flag defaults to false and counts toward
 * equality.
 */
package io.wondrous.sns.data.model

import java.util.Date

data class SnsBlockedUser(
    val userId: String,
    val icon: String?,
    val fullName: String?,
    val blockedAt: Date,
    var isSelected: Boolean = false
)
