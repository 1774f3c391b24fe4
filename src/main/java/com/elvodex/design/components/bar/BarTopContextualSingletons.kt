/*
 * Holds composable lambdas for the contextual top bar as object properties, so each one is created
 * once and reused. Two draw anchor glyph icons of the same size, tinted with the primary
 * on-background color. One shows the app logo and two render nothing. The private one stacks two
 * full-width contextual bars, and the first of these bars has both glyphs in its end slot.
 */
package com.elvodex.design.components.bar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.aa.swipe.R
import app.design.tokens.DesignTokens

// Reusable composable content for the contextual top bar.
internal object BarTopContextualSingletons {

    val lambda1: @Composable (() -> Unit) = {}

    val lambda2: @Composable (() -> Unit) = { BarTop.AppLogo() }

    val lambda3: @Composable (() -> Unit) = {}

    /**
     * The null contentDescription makes accessibility services treat this icon as decorative.
     */
    val lambda4: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.ic_swipe_glyph_anchor),
            contentDescription = null,
            modifier = Modifier.size(PreviewIconSize),
            tint = DesignTokens.Color.OnBackground.Primary.value
        )
    }

    val lambda5: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.ic_swipe_glyph_anchor_alt),
            contentDescription = null,
            modifier = Modifier.size(PreviewIconSize),
            tint = DesignTokens.Color.OnBackground.Primary.value
        )
    }

    private val lambda6: @Composable (() -> Unit) = {
        Column(
            modifier = Modifier
        ) {
            // Both bars get the same height resource and zero insets, and only this first bar
            // fills its end slot.
            BarTop.Contextual(
                modifier = Modifier.fillMaxWidth(),
                height = dimensionResource(id = R.dimen._50dp),
                insets = WindowInsets(0),
                end = {
                    Row {
                        // The Row places the two glyphs side by side, the primary glyph before the
                        // alternate one.
                        lambda4()
                        lambda5()
                    }
                }
            )
            BarTop.Contextual(
                modifier = Modifier.fillMaxWidth(),
                height = dimensionResource(id = R.dimen._50dp),
                insets = WindowInsets(0)
            )
        }
    }

}
