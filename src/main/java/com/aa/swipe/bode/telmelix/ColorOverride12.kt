/*
 * Stateless singleton that turns the OnDarkBackground inverse color token, stable variant, into a
 * Brush for the given Composer. ColorOverride3 reads the same token, while most of its neighbours
 * read the primary one.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Brush
import kotlin.jvm.functions.Function2
import app.design.tokens.DesignTokens

object ColorOverride12 : Function2<Composer, Int, Brush> {
    override fun invoke(composer: Composer, changed: Int): Brush {
        composer.startReplaceGroup(193085337)
        if (isTraceInProgress()) {
            traceEventStart(193085337, changed, -1, "com.aa.swipe.bode.telmelix.AffinityTelmeLixRegistrar.overrideColors.<anonymous>.<anonymous> (AffinityTelmeLixDalRegistrar.kt:124)")
        }
        val value =
            DesignTokens.Color.OnDarkBackground.getInverse(
                composer,
                DesignTokens.Color.OnDarkBackground.stable,
            ).brush()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // The group must close after the token read and before the return, or the composer's group
        // start and end calls would not pair up.
        composer.endReplaceGroup()
        return value
    }
}
