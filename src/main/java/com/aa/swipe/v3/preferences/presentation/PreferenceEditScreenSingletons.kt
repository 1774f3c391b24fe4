/*
 * Holds a single composable lambda, built once as an object property, that draws the preferences
 * heading badge.
 */
package com.aa.swipe.v3.preferences.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.badge.BadgeTheme
import com.aa.swipe.v3.design.components.badge.Subs3
import com.aa.swipe.v3.design.components.banner.platinumBadgeBackground

/**
 * Shared static composable lambdas for [PreferenceEditScreen].
 */
internal object PreferenceEditScreenSingletons {
    /**
     * The text and platinum background are resolved when the lambda is composed, so this one
     * instance still reads the current resources.
     */
    val preferenceEditLambda: @Composable () -> Unit = {
        BadgeTheme.Subs3(
            text = stringResource(R.string.preferences_heading),
            backgroundColor = platinumBadgeBackground(),
        )
    }
}
