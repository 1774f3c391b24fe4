package com.aa.swipe.v3.design.components.profile.photo

/**
 * The icon a profile badge shows in front of its text (ContextualSwipe); None shows the text
 * alone. No file held it; written from its callers (the badge mapper and the badge composables).
 */
enum class BadgeStyle {
    DramerenMode,
    Message,
    Like,
    SuperLike,
    Active,
    None,
}
