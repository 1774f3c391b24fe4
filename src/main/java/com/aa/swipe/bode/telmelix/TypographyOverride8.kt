/*
 * Stateless singleton that resolves the extra small body typography token at zero with the given
 * Composer and returns it via textStyle(). TypographyOverride9 reads the same token.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function2
import androidx.compose.ui.text.TextStyle
import app.design.tokens.TypographyBodyTokens

object TypographyOverride8 : Function2<Composer, Int, TextStyle> {
    override fun invoke(composer: Composer, changed: Int): TextStyle {
        composer.startReplaceGroup(-1426050892)
        if (isTraceInProgress()) {
            traceEventStart(-1426050892, changed, -1, "com.aa.swipe.bode.telmelix.AffinityTelmeLixRegistrar.overrideTypography.<anonymous>.<anonymous> (AffinityTelmeLixDalRegistrar.kt:198)")
        }
        val value =
            TypographyBodyTokens.getExtraSmall(
                composer,
                TypographyBodyTokens.zero,
            ).textStyle()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // The group closes after the optional trace end and before the return, so every start on
        // the composer is matched once.
        composer.endReplaceGroup()
        return value
    }
}
