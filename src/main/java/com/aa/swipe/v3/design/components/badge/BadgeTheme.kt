package com.aa.swipe.v3.design.components.badge

/**
 * Badge theme configuration.
 */
internal object BadgeTheme {
    /**
     * These nested objects declare no members, so each holds no settings.
     */
    internal object BadgeColors

    internal object BadgeShapes

    internal object BadgeSpacing

    internal object BadgeSizes

    internal object BadgeTypography

    internal object BadgeDefaults
}
