/*
 * Stateless singleton that returns the large body typography token, at zero, as a TextStyle for
 * the given Composer. Among these objects, only this one reads the large body token.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function2
import androidx.compose.ui.text.TextStyle
import app.design.tokens.TypographyBodyTokens

object TypographyOverride4 : Function2<Composer, Int, TextStyle> {
    override fun invoke(composer: Composer, changed: Int): TextStyle {
        composer.startReplaceGroup(-1730412744)
        if (isTraceInProgress()) {
            // Tracing starts only when it is in progress and uses the group's key. The `changed`
            // argument goes nowhere but this call.
            traceEventStart(-1730412744, changed, -1, "com.aa.swipe.bode.telmelix.AffinityTelmeLixRegistrar.overrideTypography.<anonymous>.<anonymous> (AffinityTelmeLixDalRegistrar.kt:186)")
        }
        val value =
            TypographyBodyTokens.getLarge(
                composer,
                TypographyBodyTokens.zero,
            ).textStyle()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return value
    }
}
