package com.aa.swipe.v3.onboarding.presentation.dordaria

/**
 * One currently-into interest the user picked: its id and title, and the icon of its category
 * (iconId is the category's id). Equality decides which selections were added or removed.
 */
data class CurrentInterestSelection(
    val id: String,
    val title: String?,
    val categoryIconUrl: String?,
    val iconId: Int,
)
