/*
 * Stateless singleton that reads the heading typography token at zero with the supplied Composer
 * and converts it with textStyle(). It matches TypographyOverride1 and TypographyOverride2.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function2
import androidx.compose.ui.text.TextStyle
import app.design.tokens.TypographyHeadingTokens

object TypographyOverride3 : Function2<Composer, Int, TextStyle> {
    override fun invoke(composer: Composer, changed: Int): TextStyle {
        composer.startReplaceGroup(1414722265)
        if (isTraceInProgress()) {
            traceEventStart(1414722265, changed, -1, "com.aa.swipe.bode.telmelix.AffinityTelmeLixRegistrar.overrideTypography.<anonymous>.<anonymous> (AffinityTelmeLixDalRegistrar.kt:183)")
        }
        // Nothing is cached, so each invoke repeats the lookup inside the replace group opened
        // above and converts the result afresh.
        val value =
            TypographyHeadingTokens.getHeading(
                composer,
                TypographyHeadingTokens.zero,
            ).textStyle()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return value
    }
}
