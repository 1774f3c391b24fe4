/*
 * Stateless singleton that resolves the OnDarkBackground primary color token, stable variant, with
 * the supplied Composer and returns it as a Brush. The same token comes back from ColorOverride5,
 * ColorOverride11 and ColorOverride13.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Brush
import kotlin.jvm.functions.Function2
import app.design.tokens.DesignTokens

object ColorOverride6 : Function2<Composer, Int, Brush> {
    override fun invoke(composer: Composer, changed: Int): Brush {
        composer.startReplaceGroup(1388312563)
        if (isTraceInProgress()) {
            traceEventStart(1388312563, changed, -1, "com.aa.swipe.bode.telmelix.AffinityTelmeLixRegistrar.overrideColors.<anonymous>.<anonymous> (AffinityTelmeLixDalRegistrar.kt:109)")
        }
        val value =
            DesignTokens.Color.OnDarkBackground.getPrimary(
                composer,
                DesignTokens.Color.OnDarkBackground.stable,
            ).brush()
        // This check runs again at the end to close the trace section. It runs before
        // endReplaceGroup so the two stay nested inside one another.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return value
    }
}
