/*
 * Shows the onboarding skip label as tappable text that calls onClick when pressed.
 */
package com.aa.swipe.v3.onboarding.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.ui.text2.Text

@Composable
fun OnboardingSkipAction(onClick: () -> Unit) {
    // Padding comes after clickable, so the 16dp by 12dp inset falls inside the tappable area and
    // enlarges the touch target beyond the text.
    Text(
        text = stringResource(id = R.string.profile_v3_onboarding_home_skip_cta),
        modifier =
            Modifier
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 12.dp),
        style = TypographyBodyTokens.body,
        color = DesignTokens.Color.OnBackground.primary,
    )
}
