/*
 * Stateless singleton that maps a Composer to the extra small body typography token, at zero, as a
 * TextStyle. It duplicates TypographyOverride8, so editing one does not change the other.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function2
import androidx.compose.ui.text.TextStyle
import app.design.tokens.TypographyBodyTokens

object TypographyOverride9 : Function2<Composer, Int, TextStyle> {
    override fun invoke(composer: Composer, changed: Int): TextStyle {
        composer.startReplaceGroup(-276218605)
        if (isTraceInProgress()) {
            traceEventStart(-276218605, changed, -1, "com.aa.swipe.bode.telmelix.AffinityTelmeLixRegistrar.overrideTypography.<anonymous>.<anonymous> (AffinityTelmeLixDalRegistrar.kt:201)")
        }
        // The lookup is not cached here, so each invoke reads the token again inside the replace
        // group opened above.
        val value =
            TypographyBodyTokens.getExtraSmall(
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
