/*
 * Stateless singleton that resolves the large prominent body style from
 * SemanticBodyTypographyTokens, stable variant, and returns it as a TextStyle. Unlike the other
 * typography objects, it converts the token with style() rather than textStyle().
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function2
import androidx.compose.ui.text.TextStyle
import design.tokens.SemanticBodyTypographyTokens

object TypographyOverride5 : Function2<Composer, Int, TextStyle> {
    override fun invoke(composer: Composer, changed: Int): TextStyle {
        composer.startReplaceGroup(-580580457)
        if (isTraceInProgress()) {
            traceEventStart(-580580457, changed, -1, "com.aa.swipe.bode.telmelix.AffinityTelmeLixRegistrar.overrideTypography.<anonymous>.<anonymous> (AffinityTelmeLixDalRegistrar.kt:189)")
        }
        val value =
            SemanticBodyTypographyTokens.getLargeProminent(
                composer,
                SemanticBodyTypographyTokens.stable,
            ).style()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return value
    }
}
