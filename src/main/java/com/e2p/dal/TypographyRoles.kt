/*
 * Groups typography roles into nested heading, body, display and caption objects. Each group holds
 * singleton TypographyRole objects and lowercase properties that return them under the interface
 * type. Lookups go through the group first, as in TypographyRoles.heading.small. Only caption
 * carries a value besides its roles.
 */
package com.e2p.dal

/**
 * Text styles enumeration
 */
object TypographyRoles {
    object heading {
        object XxSmall : TypographyRole

        object Small : TypographyRole

        object Medium : TypographyRole

        object Large : TypographyRole

        val xxSmall: TypographyRole = XxSmall
        val small: TypographyRole = Small
        val medium: TypographyRole = Medium
        val large: TypographyRole = Large
    }

    object body {
        object XxxxSmallProminent : TypographyRole

        object Small : TypographyRole

        object Medium : TypographyRole

        object Large : TypographyRole

        val xxxxSmallProminent: TypographyRole = XxxxSmallProminent
        val small: TypographyRole = Small
        val medium: TypographyRole = Medium
        val large: TypographyRole = Large
    }

    object display {
        object Small : TypographyRole

        object Medium : TypographyRole

        object Large : TypographyRole

        val small: TypographyRole = Small
        val medium: TypographyRole = Medium
        val large: TypographyRole = Large
    }

    object caption {
        object Default : TypographyRole

        val defaultRole: TypographyRole = Default

        @JvmField
        val size = 8
    }
}
