/*
 * Stateless singleton that resolves the OnDarkBackground inverse color token, stable variant,
 * through the given Composer and hands it back as a Brush. ColorOverride12 reads the same token.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Brush
import kotlin.jvm.functions.Function2
import app.design.tokens.DesignTokens

object ColorOverride3 : Function2<Composer, Int, Brush> {
    override fun invoke(composer: Composer, changed: Int): Brush {
        composer.startReplaceGroup(204694998)
        if (isTraceInProgress()) {
            traceEventStart(204694998, changed, -1, "com.aa.swipe.bode.telmelix.AffinityTelmeLixRegistrar.overrideColors.<anonymous>.<anonymous> (AffinityTelmeLixDalRegistrar.kt:100)")
        }
        val value =
            DesignTokens.Color.OnDarkBackground.getInverse(
                composer,
                DesignTokens.Color.OnDarkBackground.stable,
            ).brush()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // Closing the group after the optional traceEventEnd keeps the teardown in reverse of the
        // setup, with the composer's start and end calls balanced.
        composer.endReplaceGroup()
        return value
    }
}
