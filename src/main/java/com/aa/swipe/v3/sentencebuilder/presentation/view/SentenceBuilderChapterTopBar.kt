/*
 * Builds the top bar for a sentence-builder chapter by wrapping the onboarding app bar in a Box.
 * It shows the chapter label and progress. Back and skip taps reach the caller only as
 * SentenceBuilderAction values passed to the dispatcher.
 */
package com.aa.swipe.v3.sentencebuilder.presentation.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.v3.onboarding.presentation.components.showOnboardingAppBar
import com.aa.swipe.v3.sentencebuilder.presentation.model.SentenceBuilderAction
import com.aa.swipe.v3.sentencebuilder.presentation.model.SentenceBuilderChapterModel
import designsystem.DesignText
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens

/**
 * The caller owns state, so the progress value is passed through unchanged and this composable
 * keeps no state of its own.
 */
@Composable
fun SentenceBuilderChapterTopBar(
    chapter: SentenceBuilderChapterModel,
    progress: Float,
    modifier: Modifier = Modifier,
    showSkip: Boolean = true,
    dispatcher: (SentenceBuilderAction) -> Unit,
) {
    Box(modifier = modifier) {
        showOnboardingAppBar(
            title = chapter.label,
            onBackClick = { dispatcher(SentenceBuilderAction.BackTapped) },
            menu = if (showSkip) {
                { SentenceBuilderSkipButton(onClick = { dispatcher(SentenceBuilderAction.SkipTapped) }) }
            } else {
                // When showSkip is false, null is passed instead of the skip composable, so
                // SkipTapped can never be dispatched from this bar.
                null
            },
            progress = progress,
            backgroundIsLight = true,
        )
    }
}

@Composable
fun SentenceBuilderSkipButton(onClick: () -> Unit) {
    // Padding comes before clickable in the modifier chain, so it spaces the label outside the tap
    // and ripple area rather than widening it.
    DesignText(
        text = stringResource(R.string.onboarding_button_skip),
        modifier = Modifier
            .padding(
                horizontal = SKIP_TOUCH_TARGET_HORIZONTAL_PADDING,
                vertical = SKIP_TOUCH_TARGET_VERTICAL_PADDING,
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onClick,
            ),
        color = DesignTokens.Color.OnBackground.primary,
        style = TypographyBodyTokens.zero,
    )
}

/**
 * The padding around the skip label is 8 dp on the left and right and 10 dp above and below.
 */
private val SKIP_TOUCH_TARGET_HORIZONTAL_PADDING = 8.dp
private val SKIP_TOUCH_TARGET_VERTICAL_PADDING = 10.dp
