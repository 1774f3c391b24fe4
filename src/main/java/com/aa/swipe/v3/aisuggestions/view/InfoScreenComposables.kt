/*
 * Holds two composable lambdas for the info screen: a private preview that renders
 * AiSuggestionsInfoScreen from sample data, and a title slot that draws a tooltip icon.
 */
package com.aa.swipe.v3.aisuggestions.view

import actions.NoOpActionDispatcher
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.v3.aisuggestions.presentation.AiSuggestionsInfoViewModel
import app.design.tokens.DesignTokens
import preview.PreviewData

/**
 * The preview builds its state from PreviewData.sample() and sends actions to a
 * NoOpActionDispatcher built with null, so it needs no view model.
 */
object InfoScreenComposables {
    // Renders the screen with sample state
    private val infoScreenPreview: @Composable () -> Unit =
        {
            AiSuggestionsInfoScreen(
                state = AiSuggestionsInfoViewModel.AiSuggestionsInfoState(PreviewData.sample()),
                onAction = NoOpActionDispatcher(null),
            )
        }

    /**
     * The icon reuses the title string as its content description, so screen readers announce the
     * title. Its size is fixed at 24 dp, and its tint comes from the on-background primary design
     * token.
     */
    val infoScreenTitle: @Composable () -> Unit =
        {
            Icon(
                painter = painterResource(R.drawable.ic_tooltip),
                contentDescription = stringResource(R.string.ai_suggestions_info_title),
                modifier = Modifier.size(24.dp),
                tint = DesignTokens.Color.OnBackground.primary.color,
            )
        }
}
