/*
 * Stateless singleton that turns the OnBackground primary color token, in its stable variant, into
 * a Brush for the given Composer. ColorOverride1 and ColorOverride10 resolve the same token.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Brush
import kotlin.jvm.functions.Function2
import app.design.tokens.DesignTokens

object ColorOverride9 : Function2<Composer, Int, Brush> {
    override fun invoke(composer: Composer, changed: Int): Brush {
        // The group opens before the token read and closes only after it, so the lookup lies
        // within one group, keyed as the trace is.
        composer.startReplaceGroup(-685920591)
        if (isTraceInProgress()) {
            traceEventStart(-685920591, changed, -1, "com.aa.swipe.bode.telmelix.AffinityTelmeLixRegistrar.overrideColors.<anonymous>.<anonymous> (AffinityTelmeLixDalRegistrar.kt:115)")
        }
        val value =
            DesignTokens.Color.OnBackground.getPrimary(
                composer,
                DesignTokens.Color.OnBackground.stable,
            ).brush()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return value
    }
}
