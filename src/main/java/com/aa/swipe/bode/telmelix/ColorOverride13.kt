/*
 * Stateless singleton returning the OnDarkBackground primary color, in its stable variant, as a
 * Brush for the supplied Composer. It resolves the same token as ColorOverride5, ColorOverride6
 * and ColorOverride11.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Brush
import kotlin.jvm.functions.Function2
import app.design.tokens.DesignTokens

object ColorOverride13 : Function2<Composer, Int, Brush> {
    override fun invoke(composer: Composer, changed: Int): Brush {
        composer.startReplaceGroup(-844031240)
        // The trace section opens only while tracing is active and carries the same key as the
        // replace group. The `changed` argument is used only here.
        if (isTraceInProgress()) {
            traceEventStart(-844031240, changed, -1, "com.aa.swipe.bode.telmelix.AffinityTelmeLixRegistrar.overrideColors.<anonymous>.<anonymous> (AffinityTelmeLixDalRegistrar.kt:127)")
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
