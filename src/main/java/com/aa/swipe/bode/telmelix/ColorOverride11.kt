/*
 * Stateless singleton that resolves the OnDarkBackground primary color token, stable variant,
 * through the given Composer and returns it as a Brush. ColorOverride5, ColorOverride6 and
 * ColorOverride13 read the same token.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Brush
import kotlin.jvm.functions.Function2
import app.design.tokens.DesignTokens

object ColorOverride11 : Function2<Composer, Int, Brush> {
    override fun invoke(composer: Composer, changed: Int): Brush {
        composer.startReplaceGroup(1230201914)
        if (isTraceInProgress()) {
            traceEventStart(1230201914, changed, -1, "com.aa.swipe.bode.telmelix.AffinityTelmeLixRegistrar.overrideColors.<anonymous>.<anonymous> (AffinityTelmeLixDalRegistrar.kt:121)")
        }
        // Nothing is cached in this object, so each invoke repeats the lookup with the composer it
        // receives and converts the result with brush().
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
