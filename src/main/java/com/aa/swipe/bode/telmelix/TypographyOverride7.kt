/*
 * Stateless singleton that returns the small body typography token, at zero, as a TextStyle for
 * the given Composer. Among these objects, only this one reads the small body token.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function2
import androidx.compose.ui.text.TextStyle
import app.design.tokens.TypographyBodyTokens

object TypographyOverride7 : Function2<Composer, Int, TextStyle> {
    override fun invoke(composer: Composer, changed: Int): TextStyle {
        // The group opens before the token read and closes after it, so the lookup stays inside
        // one group keyed like the trace.
        composer.startReplaceGroup(1719084117)
        if (isTraceInProgress()) {
            traceEventStart(1719084117, changed, -1, "com.aa.swipe.bode.telmelix.AffinityTelmeLixRegistrar.overrideTypography.<anonymous>.<anonymous> (AffinityTelmeLixDalRegistrar.kt:195)")
        }
        val value =
            TypographyBodyTokens.getSmall(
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
