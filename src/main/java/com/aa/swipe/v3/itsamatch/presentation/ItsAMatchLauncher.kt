/*
 * Picks between the new match activity and a caller-supplied legacy path based on a feature flag.
 * launchNew defaults to starting the intent from the context, but callers can replace it.
 */
package com.aa.swipe.v3.itsamatch.presentation

import android.content.Context
import android.content.Intent
import app.featureflags.MatchScreenFeatureProvider

class ItsAMatchLauncher(
    private val matchScreenFeatureProvider: MatchScreenFeatureProvider
) {
    fun launch(
        context: Context,
        userId: String,
        hasMessage: Boolean = false,
        launchNew: (Intent) -> Unit = context::startActivity,
        orLegacy: () -> Unit
    ) {
        if (matchScreenFeatureProvider.isNewMatchScreenEnabled()) {
            launchNew(ItsAMatchActivity.createIntent(context, userId, hasMessage))
        } else {
            orLegacy()
        }
    }
}
