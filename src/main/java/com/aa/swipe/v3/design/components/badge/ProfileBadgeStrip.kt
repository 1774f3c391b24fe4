package com.aa.swipe.v3.design.components.badge

/**
 * The signal a profile signal badge (likes you, super liked you, messaged you) stands for; it
 * picks the badge's colours and icon. No file held it; written from its callers.
 */
enum class ProfileBadgeStrip {
    Like,
    SuperLike,
}
