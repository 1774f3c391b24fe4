package com.aa.swipe.v3.account.domain

/**
 * Model for a Me dashboard completion row impression or tap.
 */
data class MeDashCompletionRow(
    val analyticsType: String,
    val rowPosition: Int,
    val priorityRank: Int?,
    val completionPercent: Int?,
    val stickerPresent: Boolean,
)
