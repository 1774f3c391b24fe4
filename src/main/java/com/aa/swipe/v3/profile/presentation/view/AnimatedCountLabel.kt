/*
 * Draws a dot separator and a pluralized count side by side; the AnimatedVisibilityScope receiver
 * means renderCountLabel can only be called inside an AnimatedVisibility content block, as the
 * Profile header does.
 */
package com.aa.swipe.v3.profile.presentation.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import com.aa.swipe.R
import app.ui.text2.Text

/** Count label shown in the header while it is visible */
class AnimatedCountLabel(val count: Int) {
    @Composable
    fun AnimatedVisibilityScope.renderCountLabel() {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = "·",
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyBodyTokens.p3Regular
            )
            // The count is passed twice: once to choose the plural form and once as the format
            // argument, so a count of 1 picks the singular form and fills its placeholder with 1.
            Text(
                text = pluralStringResource(R.plurals.profileHeaderSubtext, count, count),
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyBodyTokens.p3Medium
            )
        }
    }
}
