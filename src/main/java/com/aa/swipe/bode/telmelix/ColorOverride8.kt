/*
 * Stateless singleton that builds a two-stop linear gradient Brush. It reads no design token, so
 * the composer serves only for the replace group and the trace section.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kotlin.jvm.functions.Function2

object ColorOverride8 : Function2<Composer, Int, Brush> {
    override fun invoke(composer: Composer, changed: Int): Brush {
        composer.startReplaceGroup(-541661691)
        if (isTraceInProgress()) {
            traceEventStart(-541661691, changed, -1, "com.aa.swipe.bode.telmelix.AffinityTelmeLixRegistrar.overrideColors.<anonymous>.<anonymous> (AffinityTelmeLixDalRegistrar.kt:58)")
        }
        val value =
            Brush.linearGradient(
                listOf(
                    Color.g(),
                    Color.g()
                )
            )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return value
    }
}
