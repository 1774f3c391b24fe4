/*
 * Builds the default challenges theme: the challenges overlay style, set inside an attribute theme
 * keyed on snsChallengesTheme, then wrapped in SnsApplyThemeOverlay.
 */
package io.wondrous.sns.challenges.theme

import io.wondrous.sns.theme.SnsAttributeTheme
import io.wondrous.sns.theme.SnsOverlayTheme
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.theme.internal.SnsApplyThemeOverlay
import com.aa.swipe.R

/**
 * This is evaluated once when the file is initialized and is shared as ChallengesTheme's default.
 */
val defaultTheme = createDefaultTheme()

fun createDefaultTheme(): SnsTheme {
    val mainTheme = SnsOverlayTheme(
        R.style.Theme_vPaaS_Challenges,
        emptyList(),
        false
    )
    val attrTheme = SnsAttributeTheme(
        R.attr.snsChallengesTheme,
        mainTheme,
        true
    )

    return SnsApplyThemeOverlay(attrTheme)
}
