/*
 * Holds composable lambdas for the survey onboarding screen. One is a header that adds a spacer of
 * defaultScrimHeight as a lazy-list item. The other is a private lambda that draws the "Other:"
 * option over the design token background.
 */
package com.aa.swipe.v3.onboarding.presentation.survey

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.aa.swipe.v3.onboarding.presentation.components.defaultScrimHeight
import app.design.tokens.DesignTokens
import app.profile.onboarding.SurveyOption

object SurveyScreenComposables {

    /**
     * When used as a lazy-list item, it pushes every following item down by defaultScrimHeight.
     */
    val headerContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(defaultScrimHeight))
    }

    // Renders the "Other:" option with sample text
    private val textFieldContent: @Composable () -> Unit = {
        Box(modifier = Modifier.background(DesignTokens.Color.background.color)) {
            // Both callbacks do nothing, so edits and next presses have no effect, and the option
            // is passed in as already selected with fixed text.
            renderOtherSurveyOption(
                option = SurveyOption(1, "Other:", isOther = true),
                selected = true,
                text = "Sample text",
                updateText = {},
                onNextClick = {}
            )
        }
    }
}
