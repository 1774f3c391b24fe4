/*
 * Groups a contest's display settings: colors, optional banner and logo images, position display
 * and favorite theme.
 */
package io.wondrous.sns.data.contests

import androidx.annotation.ColorInt

data class SnsContestStyle(
        val winners: Int,
        val siteUrl: String,
        val bannerImageUrl: String?,
        val logoImageUrl: String?,
        @ColorInt val primaryColor: Int,
        @ColorInt val secondaryColor: Int,
        @ColorInt val textColor: Int,
        val positionDisplay: PositionDisplay,
        @ColorInt val positionStrokeColor: Int,
        val hideInStreamMinPosition: Boolean,
        val favoriteTheme: SnsFavoriteTheme
)
