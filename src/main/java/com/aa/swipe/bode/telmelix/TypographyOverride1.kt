/*
 * Stateless singleton that resolves the heading typography token at zero through the given
 * Composer and returns it as a TextStyle via textStyle(). TypographyOverride2 and
 * TypographyOverride3 return the same token.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function2
import androidx.compose.ui.text.TextStyle
import app.design.tokens.TypographyHeadingTokens

object TypographyOverride1 : Function2<Composer, Int, TextStyle> {
    override fun invoke(composer: Composer, changed: Int): TextStyle {
        // This key matches the trace key below. The group has to be closed by endReplaceGroup
        // before the style is returned.
        composer.startReplaceGroup(-1142014511)
        if (isTraceInProgress()) {
            traceEventStart(-1142014511, changed, -1, "com.aa.swipe.bode.telmelix.AffinityTelmeLixRegistrar.overrideTypography.<anonymous>.<anonymous> (AffinityTelmeLixDalRegistrar.kt:177)")
        }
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
