package com.aa.swipe.v3.onboarding.presentation.components

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import com.aa.swipe.v3.design.components.CheckboxScope
import com.aa.swipe.v3.design.components.WithLabel
import com.aa.swipe.v3.design.components.button.PrimaryString
import com.aa.swipe.v3.design.components.button.ButtonStyles

/**
 * Bottom action bar used by the onboarding steps.
 *
 * A full-width [Column] with page-margin horizontal padding and 16dp
 * vertical padding holding an optional labelled checkbox, a full-width CTA
 * button and the [progressSlot] content below it.
 *
 * @param ctaText Text shown on the CTA button.
 * @param modifier Applied to the outer [Column].
 * @param ctaEnabled Whether the CTA button is enabled.
 * @param subtitle Label of the checkbox shown above the CTA; no checkbox
 *   is shown when `null`.
 * @param subtitleVisible Checked state of that checkbox.
 * @param progressSlot Content rendered below the CTA button.
 * @param onVisibilityChanged Called when the checkbox is toggled.
 * @param onCtaClick Invoked when the user taps the CTA.
 */
@Composable
fun OnboardingActionBar(
    ctaText: String,

    modifier: Modifier = Modifier,
    ctaEnabled: Boolean = true,
    subtitle: String? = null,
    subtitleVisible: Boolean = false,
    progressSlot: @Composable () -> Unit = OnboardingActionBarComposables.emptyContent,
    onVisibilityChanged: (Boolean) -> Unit = {},
    onCtaClick: () -> Unit,
) {
    // The caller's modifier comes first in the chain, so the full width and padding are added on
    // top of whatever it sets.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = DesignTokens.Spacing.layoutMarginPage.size,
                vertical = 16.dp,
            )
            .navigationBarsPadding()
            .imePadding(),
    ) {
        // Only null hides the checkbox, so an empty subtitle still shows one with a blank label.
        if (subtitle != null) {
            // Its 24dp bottom padding is the only gap between the checkbox and the CTA.
            CheckboxScope.WithLabel(
                checked = subtitleVisible,
                label = subtitle,
                onCheckedChange = onVisibilityChanged,
                modifier = Modifier
                    .padding(bottom = 24.dp),
            )
        }
        ButtonStyles.ButtonVariantStyle.PrimaryString(
            text = ctaText,
            onClick = onCtaClick,
            enabled = ctaEnabled,
            modifier = Modifier.fillMaxWidth(),
        )
        // Drawn last, so progress content always sits below the CTA, and the default slot adds
        // nothing.
        progressSlot()
    }
}
