/*
 * Builds the default profile-edit theme, which Module uses when no theme is supplied. JvmName
 * fixes the Java class name of these functions to SnsProfileEditComponentKt.
 */
@file:JvmName("SnsProfileEditComponentKt")

package sns.profile.edit

import io.wondrous.sns.theme.SnsAttributeTheme
import io.wondrous.sns.theme.SnsOverlayTheme
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.theme.internal.SnsApplyThemeOverlay

fun createDefaultTheme(): SnsTheme = createProfileEditTheme()

fun createProfileEditTheme(): SnsTheme = SnsApplyThemeOverlay(
    SnsAttributeTheme(
        R.attr.snsProfileEditTheme,
        SnsOverlayTheme(R.style.Theme_vPaaS_ProfileEdit, emptyList(), false),
        true
    )
)
