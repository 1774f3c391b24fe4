package com.aa.swipe.v3.account.presentation.components

/**
 * Look of an [ActionCard]: Default is transparent, Filled draws the card fill; both keep the border.
 */
enum class ActionCardStyle {
    Default,
    Filled,
}
