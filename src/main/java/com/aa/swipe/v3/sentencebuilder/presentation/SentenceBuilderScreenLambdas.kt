/*
 * Supplies fixed composable lambdas for a sentence-builder screen, each paired with a nested
 * object whose renderer it calls. One lambda draws the backdrop for a given DiscoveryViewModel
 * value. Four draw button or label text from string resources. Five draw sentenceBuilderScreen
 * with a hand-built SentenceBuilderState.BlankQuestion. Each lambda is a val on a singleton
 * object, so callers always receive the same lambda instance, and the lambda only forwards its
 * arguments to renderContent or renderArtContent. No state is shared between the renderers, and
 * every string, filter map and index they use is fixed in the code.
 */
package com.aa.swipe.v3.sentencebuilder.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.aa.swipe.R
import com.aa.swipe.v3.sentencebuilder.presentation.model.SentenceBuilderState
import core.CoreValue
import app.sentencebuilder.GenderSeekStory
import kotlinx.collections.immutable.persistentMapOf
import app.ui.text2.Text
import theme.Typography
import app.design.tokens.Color2
import user.summary.applyBackground

object SentenceBuilderScreenLambdas {
    /**
     * Passes both arguments straight to renderArtContent, which chooses what to draw by comparing
     * art against known values.
     */
    val artContentLambda: @Composable (AnimatedContentScope, DiscoveryViewModel) -> Unit =
        { scope, art -> ArtContentComposable.renderArtContent(scope, art) }

    object ArtContentComposable {
        // FutureBoarding has its own composable; every other art type draws a background image.
        @Composable
        fun renderArtContent(scope: AnimatedContentScope, art: DiscoveryViewModel) {
            // The checks use == and run in order: FutureBoarding first, then Summary, and any
            // other value falls through to the flow2 image branch.
            if (art == DiscoveryViewModel.FutureBoarding) {
                futureVisionPaperRetain()
            } else if (art == DiscoveryViewModel.Summary) {
                // Summary fills the screen with the onboarding brush and lays the watermark across
                // the top. FillWidth scales the watermark to the box width, so its height follows
                // the image's aspect ratio and the brush shows below it.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color2.onboardingBackground.brush),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Image(
                        painter = painterResource(R.drawable.brand_watermark),
                        contentDescription = stringResource(R.string.no_description),
                        modifier = Modifier.fillMaxWidth(),
                        alignment = Alignment.TopCenter,
                        contentScale = ContentScale.FillWidth,
                    )
                }
            } else {
                // Every other value sets Color2.background through applyBackground and draws an
                // image sized to the whole box. FillWidth with TopCenter scales the image to the
                // box width and pins it to the top, so any mismatch in height appears only at the
                // bottom edge.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .applyBackground(Color2.background),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Image(
                        painter = painterResource(R.drawable.flow2),
                        contentDescription = stringResource(R.string.no_description),
                        modifier = Modifier.fillMaxSize(),
                        alignment = Alignment.TopCenter,
                        contentScale = ContentScale.FillWidth,
                    )
                }
            }
        }
    }

    /**
     * Forwards the caller's RowScope to the renderer, which draws a single Text into that row.
     */
    val firstTextButtonLambda: @Composable (RowScope) -> Unit =
        { FirstTextButtonComposable.renderContent(it) }

    /**
     * Both text-button renderers share the primary color and button typography and differ only in
     * their string resource, so a style change must be made in both.
     */
    object FirstTextButtonComposable {
        @Composable
        fun renderContent(buttonScope: RowScope) {
            Text(
                text = stringResource(R.string.programmatic_option_title),
                color = Color2.OnBackground.primary,
                style = Typography.button,
            )
        }
    }

    val secondTextButtonLambda: @Composable (RowScope) -> Unit =
        { SecondTextButtonComposable.renderContent(it) }

    object SecondTextButtonComposable {
        @Composable
        fun renderContent(buttonScope: RowScope) {
            Text(
                text = stringResource(R.string.summary_text_button_label),
                color = Color2.OnBackground.primary,
                style = Typography.button,
            )
        }
    }

    val firstLabelLambda: @Composable () -> Unit =
        { FirstLabelComposable.renderContent() }

    /**
     * The two labels differ in emphasis: this one uses title style with the primary color, and the
     * second uses body style with the secondary color.
     */
    object FirstLabelComposable {
        @Composable
        fun renderContent() {
            Text(
                text = stringResource(R.string.option_set_1),
                color = Color2.OnBackground.primary,
                style = Typography.title,
            )
        }
    }

    val secondLabelLambda: @Composable () -> Unit =
        { SecondLabelComposable.renderContent() }

    object SecondLabelComposable {
        @Composable
        fun renderContent() {
            Text(
                text = stringResource(R.string.add_filter_above),
                color = Color2.OnBackground.secondary,
                style = Typography.body,
            )
        }
    }

    val summarySentenceLambda: @Composable () -> Unit =
        { SummarySentenceComposable.renderContent() }

    /**
     * Renders the screen with no filters filled in and the first blank active. It is the only
     * renderer here that sets showSummaryScreen.
     */
    object SummarySentenceComposable {
        @Composable
        fun renderContent() {
            // The heading and subtitle are literal strings, not resources, and the same pair
            // repeats in all five sentence renderers, so changing the copy means editing each one.
            sentenceBuilderScreen(
                state = SentenceBuilderState.BlankQuestion(
                    headingText = "Once I find the one,",
                    subtitleText = "Complete Your Vision",
                    existingFilters = persistentMapOf(),
                    availableOptions = blanksForPreview,
                    activeBlankIndex = 0,
                    possessivePronoun = GenderSeekStory.MALE_SEEK_FEMALE,
                    showSummaryScreen = true,
                ),
                onEvent = CoreValue(null),
            )
        }
    }

    val onceFindOneSentenceLambda: @Composable () -> Unit =
        { OnceFindOneSentenceComposable.renderContent() }

    /**
     * Starts with one answer in existingFilters, makes blank 1 active and sets
     * isGroupBlankEnabled, the only renderer that turns that flag on.
     */
    object OnceFindOneSentenceComposable {
        @Composable
        fun renderContent() {
            sentenceBuilderScreen(
                state = SentenceBuilderState.BlankQuestion(
                    headingText = "Once I find the one,",
                    subtitleText = "Complete Your Vision",
                    existingFilters = persistentMapOf(
                        1666 to "in 2025",
                    ),
                    availableOptions = blanksForPreview,
                    activeBlankIndex = 1,
                    possessivePronoun = GenderSeekStory.MALE_SEEK_FEMALE,
                    isGroupBlankEnabled = true,
                ),
                onEvent = CoreValue(null),
            )
        }
    }

    val twoTownSentenceLambda: @Composable () -> Unit =
        { TwoTownSentenceComposable.renderContent() }

    /**
     * Holds two answers with blank 1 active and sets none of the extra flags used elsewhere, so it
     * shows BlankQuestion with only its required fields.
     */
    object TwoTownSentenceComposable {
        @Composable
        fun renderContent() {
            sentenceBuilderScreen(
                state = SentenceBuilderState.BlankQuestion(
                    headingText = "Once I find the one,",
                    subtitleText = "Complete Your Vision",
                    existingFilters = persistentMapOf(
                        1666 to "in 2025",
                        1840 to "in a small town",
                    ),
                    availableOptions = blanksForPreview,
                    activeBlankIndex = 1,
                    possessivePronoun = GenderSeekStory.MALE_SEEK_FEMALE,
                ),
                onEvent = CoreValue(null),
            )
        }
    }

    val multiTownSentenceLambda: @Composable () -> Unit =
        { MultiTownSentenceComposable.renderContent() }

    /**
     * This is the only renderer that uses blanksForPreviewWithTraditionAnswered alongside three
     * answers. activeBlankIndex is that list's lastIndex, so the active blank follows the list's
     * size: a list of five entries gives index 4, and an empty list gives -1.
     */
    object MultiTownSentenceComposable {
        @Composable
        fun renderContent() {
            sentenceBuilderScreen(
                state = SentenceBuilderState.BlankQuestion(
                    headingText = "Once I find the one,",
                    subtitleText = "Complete Your Vision",
                    existingFilters = persistentMapOf(
                        1666 to "in 2025",
                        1840 to "in a small town",
                        1841 to "keep faith at the center of our home",
                    ),
                    availableOptions = blanksForPreviewWithTraditionAnswered,
                    activeBlankIndex = blanksForPreviewWithTraditionAnswered.lastIndex,
                    possessivePronoun = GenderSeekStory.MALE_SEEK_FEMALE,
                ),
                onEvent = CoreValue(null),
            )
        }
    }

    val singleSentenceLambda: @Composable () -> Unit =
        { SingleSentenceComposable.renderContent() }

    /**
     * Uses the same single answer and index as OnceFindOneSentenceComposable but sets
     * isBlankSelectionEnabled instead of isGroupBlankEnabled, so these two renderers differ only
     * in which flag is on.
     */
    object SingleSentenceComposable {
        @Composable
        fun renderContent() {
            sentenceBuilderScreen(
                state = SentenceBuilderState.BlankQuestion(
                    headingText = "Once I find the one,",
                    subtitleText = "Complete Your Vision",
                    existingFilters = persistentMapOf(
                        1666 to "in 2025",
                    ),
                    availableOptions = blanksForPreview,
                    activeBlankIndex = 1,
                    possessivePronoun = GenderSeekStory.MALE_SEEK_FEMALE,
                    isBlankSelectionEnabled = true,
                ),
                onEvent = CoreValue(null),
            )
        }
    }
}
