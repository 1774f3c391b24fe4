/*
 * Stateless singleton that returns the PageControl inactive background color, stable variant, as a
 * Brush for the given Composer. Among these objects it is the only one that reads from the
 * PageControl token group.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Brush
import kotlin.jvm.functions.Function2
import app.design.tokens.DesignTokens

object ColorOverride4 : Function2<Composer, Int, Brush> {
    override fun invoke(composer: Composer, changed: Int): Brush {
        composer.startReplaceGroup(-832421579)
        if (isTraceInProgress()) {
            traceEventStart(-832421579, changed, -1, "com.aa.swipe.bode.telmelix.AffinityTelmeLixRegistrar.overrideColors.<anonymous>.<anonymous> (AffinityTelmeLixDalRegistrar.kt:103)")
        }
        // The token is fetched with this composer and converted by brush(), which happens inside
        // the replace group opened above.
        val value =
            DesignTokens.Color.PageControl.getBg_inactive(
                composer,
                DesignTokens.Color.PageControl.stable,
            ).brush()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return value
    }
}
