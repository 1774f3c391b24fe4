/*
 * Holds fixed composable lambdas, each drawing one piece of the hub with hard-coded inputs and
 * no-op callbacks. Three of them build a DramerenHubUiState with isLoading false and hand it to
 * DramerenHubContent. Each pairs its status with matching criteria: createCriteria gets isEligible
 * false only for NotEligible, and true for Eligible and Active. The others wrap a selfie
 * verification row in a padded, centered Box, or draw a single tinted icon. The lambdas share no
 * state and do not depend on being invoked in any order.
 */
package com.aa.swipe.v3.drameren.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import drameren.DramerenHubStatus
import app.drameren.DramerenHubUiState
import app.design.tokens.DesignTokens

/**
 * Composable lambdas for the hub screen: the body in its not-eligible, eligible and active states,
 * plus the pending and failed selfie verification rows.
 */
internal object DramerenHubScreenComposables {
    /**
     * The tint uses the inverse variant of the OnBackground design token color, not the plain
     * OnBackground color.
     */
    val lambda1 =
        @Composable
        {
            // Drawable and string resources referenced by their raw ids.
            Icon(
                painter = painterResource(id = 2131231379),
                contentDescription = stringResource(id = 2131952106),
                tint = DesignTokens.Color.OnBackground.inverse.color,
            )
        }

    val lambda2 =
        @Composable
        {
            // Ineligible criteria match the NotEligible status here; a primary CTA click changes
            // nothing because the callback is empty.
            DramerenHubContent(
                uiState =
                    DramerenHubUiState(
                        isLoading = false,
                        status = DramerenHubStatus.NotEligible,
                        criteria = createCriteria(isEligible = false),
                    ),
                onPrimaryCtaClick = {},
            )
        }

    val lambda3 =
        @Composable
        {
            // Same inputs as the NotEligible body except for the status and isEligible true, so
            // any visual difference comes from those two values.
            DramerenHubContent(
                uiState =
                    DramerenHubUiState(
                        isLoading = false,
                        status = DramerenHubStatus.Eligible,
                        criteria = createCriteria(isEligible = true),
                    ),
                onPrimaryCtaClick = {},
            )
        }

    val lambda4 =
        @Composable {
            // The 16 dp padding applies on all four sides, and Alignment.Center places the row in
            // the middle of the padded area.
            Box(modifier = Modifier.padding(16.dp), contentAlignment = Alignment.Center) {
                PendingSelfieVerificationRow(title = "Photo verification", description = "Under review…")
            }
        }

    val lambda5 =
        @Composable {
            Box(modifier = Modifier.padding(16.dp), contentAlignment = Alignment.Center) {
                // Only the primary action gets a label, and showAsResolved false keeps the row in
                // its unresolved failed state; both actions are no-ops.
                ShowFailedSelfieVerificationRow(
                    title = "Photo verification",
                    description = "Verification failed. We need a clear shot of just you to verify your profile.",
                    primaryActionLabel = "Replace first photo",
                    showAsResolved = false,
                    primaryAction = {},
                    secondaryAction = {},
                )
            }
        }

    /**
     * Uses the same eligible criteria as the Eligible body, so only the Active status separates
     * the two.
     */
    val lambda6 =
        @Composable
        {
            // strikes is fixed at 0, so the active body never depends on a real count.
            DramerenHubContent(
                uiState =
                    DramerenHubUiState(
                        isLoading = false,
                        status = DramerenHubStatus.Active(strikes = 0),
                        criteria = createCriteria(isEligible = true),
                    ),
                onPrimaryCtaClick = {},
            )
        }
}
