/*
 * Supplies the medium body typography as a TextStyle for a Composer. Among these objects, it is
 * the only one that reads the medium body token.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function2
import androidx.compose.ui.text.TextStyle
import app.design.tokens.TypographyBodyTokens

object TypographyOverride6 : Function2<Composer, Int, TextStyle> {
    override fun invoke(composer: Composer, changed: Int): TextStyle {
        // Holds no state. The returned TextStyle comes from textStyle() on the medium body token at
        // zero for this composer.
        composer.startReplaceGroup(569251830)
        // The trace section opens only while tracing is active. It reuses the replace group's key
        // and forwards `changed` untouched.
        if (isTraceInProgress()) {
            traceEventStart(569251830, changed, -1, "com.aa.swipe.bode.telmelix.AffinityTelmeLixRegistrar.overrideTypography.<anonymous>.<anonymous> (AffinityTelmeLixDalRegistrar.kt:192)")
        }
        val value =
            TypographyBodyTokens.getMedium(
                composer,
                TypographyBodyTokens.zero,
            ).textStyle()
        // The trace closes before the group does, so teardown mirrors the opening order and the
        // composer's start and end calls stay paired.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return value
    }
}
