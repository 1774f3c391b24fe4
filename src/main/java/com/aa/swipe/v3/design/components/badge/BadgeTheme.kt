package com.aa.swipe.v3.design.components.badge

/**
 * Badge theme configuration.
 */
object BadgeTheme {
    /**
     * These nested objects declare no members, so each holds no settings.
     */
    object BadgeColors

    /** Colours of the "new" counter badge. */
    val New: BadgeColors get() = BadgeColors

    object BadgeShapes

    object BadgeSpacing

    object BadgeSizes

    object BadgeTypography

    object BadgeDefaults

    object BadgeElevation

    object BadgeLabels
}
