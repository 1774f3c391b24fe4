/*
 * Stateless singleton that maps a Composer to the OnDarkBackground primary color, in its stable
 * variant, as a Brush. ColorOverride6, ColorOverride11 and ColorOverride13 resolve the same token.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Brush
import kotlin.jvm.functions.Function2
import app.design.tokens.DesignTokens

object ColorOverride5 : Function2<Composer, Int, Brush> {
    override fun invoke(composer: Composer, changed: Int): Brush {
        // The key passed here is repeated in traceEventStart below. endReplaceGroup must run once
        // for this start before the function returns.
        composer.startReplaceGroup(-1869538156)
        if (isTraceInProgress()) {
            traceEventStart(-1869538156, changed, -1, "com.aa.swipe.bode.telmelix.AffinityTelmeLixRegistrar.overrideColors.<anonymous>.<anonymous> (AffinityTelmeLixDalRegistrar.kt:106)")
        }
        val value =
            DesignTokens.Color.OnDarkBackground.getPrimary(
                composer,
                DesignTokens.Color.OnDarkBackground.stable,
            ).brush()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return value
    }
}
