/*
 * Stateless singleton mapping a Composer to the heading token at zero as a TextStyle. It gives the
 * same result source as TypographyOverride1 and TypographyOverride3, so a change here does not
 * carry over to them.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function2
import androidx.compose.ui.text.TextStyle
import app.design.tokens.TypographyHeadingTokens

object TypographyOverride2 : Function2<Composer, Int, TextStyle> {
    override fun invoke(composer: Composer, changed: Int): TextStyle {
        composer.startReplaceGroup(264889978)
        if (isTraceInProgress()) {
            traceEventStart(264889978, changed, -1, "com.aa.swipe.bode.telmelix.AffinityTelmeLixRegistrar.overrideTypography.<anonymous>.<anonymous> (AffinityTelmeLixDalRegistrar.kt:180)")
        }
        val value =
            TypographyHeadingTokens.getHeading(
                composer,
                TypographyHeadingTokens.zero,
            ).textStyle()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // The group is closed only after the optional trace end, which reverses the order in which
        // the two were opened.
        composer.endReplaceGroup()
        return value
    }
}
