/*
 * Stateless singleton that reads the container color straight from DesignTokens.Color, not from a
 * nested group, in its stable variant, and returns it as a Brush. ColorOverride7 returns the same
 * token.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Brush
import kotlin.jvm.functions.Function2
import app.design.tokens.DesignTokens

object ColorOverride2 : Function2<Composer, Int, Brush> {
    override fun invoke(composer: Composer, changed: Int): Brush {
        composer.startReplaceGroup(1241811575)
        if (isTraceInProgress()) {
            traceEventStart(1241811575, changed, -1, "com.aa.swipe.bode.telmelix.AffinityTelmeLixRegistrar.overrideColors.<anonymous>.<anonymous> (AffinityTelmeLixDalRegistrar.kt:97)")
        }
        // The read happens inside the replace group opened above, so it shares that group's key,
        // and it finishes before the group is closed.
        val value =
            DesignTokens.Color.getContainer(
                composer,
                DesignTokens.Color.stable,
            ).brush()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return value
    }
}
