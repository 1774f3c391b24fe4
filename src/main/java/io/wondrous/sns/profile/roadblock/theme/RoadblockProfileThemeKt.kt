/*
 * Builds one roadblock theme when this file's class initialises and hands out that same instance
 * on every call. It wraps an attribute-based theme, which carries the roadblock style overlay, in
 * SnsApplyThemeOverlay.
 */
@file:JvmName("RoadblockProfileThemeKt")

package io.wondrous.sns.profile.roadblock.theme

import com.aa.swipe.R
import io.wondrous.sns.theme.SnsAttributeTheme
import io.wondrous.sns.theme.SnsOverlayTheme
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.theme.internal.SnsApplyThemeOverlay

/**
 * Built eagerly, so getDefaultTheme never rebuilds it and all callers share one object.
 */
private val defaultTheme: SnsTheme = createDefaultTheme()

fun getDefaultTheme(): SnsTheme {
    return defaultTheme
}

private fun createDefaultTheme(): SnsTheme {
    val overlay = SnsOverlayTheme(
        R.style.Theme_vPaaS_ProfileRoadblock,
        emptyList(),
        false
    )
    val theme = SnsAttributeTheme(
        R.attr.snsProfileRoadblockTheme,
        overlay,
        true
    )
    return SnsApplyThemeOverlay(
        theme
    )
}
