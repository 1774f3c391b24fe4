/*
 * Stateless singleton that returns the container color from DesignTokens.Color, stable variant, as
 * a Brush for the given Composer. ColorOverride2 reads the same token.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Brush
import kotlin.jvm.functions.Function2
import app.design.tokens.DesignTokens

object ColorOverride7 : Function2<Composer, Int, Brush> {
    override fun invoke(composer: Composer, changed: Int): Brush {
        composer.startReplaceGroup(351195986)
        if (isTraceInProgress()) {
            traceEventStart(351195986, changed, -1, "com.aa.swipe.bode.telmelix.AffinityTelmeLixRegistrar.overrideColors.<anonymous>.<anonymous> (AffinityTelmeLixDalRegistrar.kt:112)")
        }
        // Nothing is stored in this object, so every invoke repeats the lookup with its own
        // composer and then closes the group opened above.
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
