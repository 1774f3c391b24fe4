/*
 * Stateless singleton that, given a Composer, resolves the OnBackground primary color token in its
 * stable variant and returns it as a Brush. ColorOverride9 and ColorOverride10 return the same
 * token, so editing one leaves the others unchanged.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Brush
import kotlin.jvm.functions.Function2
import app.design.tokens.DesignTokens

object ColorOverride1 : Function2<Composer, Int, Brush> {
    override fun invoke(composer: Composer, changed: Int): Brush {
        // Every call opens this group before the token read and closes it only just before
        // returning. The read therefore sits inside one group, whose key matches the trace key.
        composer.startReplaceGroup(-2016039144)
        if (isTraceInProgress()) {
            traceEventStart(-2016039144, changed, -1, "com.aa.swipe.bode.telmelix.AffinityTelmeLixRegistrar.overrideColors.<anonymous>.<anonymous> (AffinityTelmeLixDalRegistrar.kt:94)")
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
