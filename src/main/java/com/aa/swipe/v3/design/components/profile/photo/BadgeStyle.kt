package com.aa.swipe.v3.design.components.profile.photo

/**
 * How a profile photo badge is drawn (BadgeTheme.ContextualSwipe picks the icon from it); None
 * shows the text alone.
 */
enum class BadgeStyle {
    DramerenMode,
    Message,
    Like,
    SuperLike,
    Active,
    None,
}
