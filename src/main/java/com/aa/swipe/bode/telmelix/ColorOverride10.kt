/*
 * Stateless singleton that maps a Composer to the OnBackground primary color, in its stable
 * variant, as a Brush. ColorOverride1 and ColorOverride9 yield the same token.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Brush
import kotlin.jvm.functions.Function2
import app.design.tokens.DesignTokens

object ColorOverride10 : Function2<Composer, Int, Brush> {
    override fun invoke(composer: Composer, changed: Int): Brush {
        composer.startReplaceGroup(-2027648805)
        if (isTraceInProgress()) {
            traceEventStart(-2027648805, changed, -1, "com.aa.swipe.bode.telmelix.AffinityTelmeLixRegistrar.overrideColors.<anonymous>.<anonymous> (AffinityTelmeLixDalRegistrar.kt:118)")
        }
        val value =
            DesignTokens.Color.OnBackground.getPrimary(
                composer,
                DesignTokens.Color.OnBackground.stable,
            ).brush()
        // The trace section closes here, before endReplaceGroup. Teardown reverses the opening
        // order: group first, then trace on the way in; trace first, then group on the way out.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return value
    }
}
