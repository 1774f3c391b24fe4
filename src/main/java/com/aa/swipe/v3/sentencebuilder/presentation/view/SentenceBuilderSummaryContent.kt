/*
 * Renders the summary phase of the sentence builder from a single Summary state. An optional
 * illustration comes first, followed by a scaffold holding a top bar, the answer cards and a
 * continue button. Every user action leaves through the dispatcher. The illustration and scaffold
 * are emitted as siblings into the caller's layout, so how they stack is decided there.
 */
package com.aa.swipe.v3.sentencebuilder.presentation.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingActionBar
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingAppBar
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingScaffold
import com.aa.swipe.v3.sentencebuilder.presentation.model.SentenceBuilderAction
import com.aa.swipe.v3.sentencebuilder.presentation.model.SentenceBuilderState
import com.aa.swipe.v3.sentencebuilder.presentation.sentenceBuilderSharedElement
import dispatch.ActionDispatcher

/** Summary phase: tradition illustration, app bar and answer cards. */
@Composable
fun SentenceBuilderSummaryContent(
    state: SentenceBuilderState.Summary,
    dispatcher: ActionDispatcher,
) {
    // Illustration is shown only when the state has one.
    AnimatedVisibility(
        visible = state.traditionIllustration != null,
    ) {
        // The null check is repeated so painterResource gets a non-null id. While the exit
        // animation runs, the state already holds null, so nothing is drawn during it.
        state.traditionIllustration?.let { drawable ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = (traditionTopPadding)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null contentDescription marks the image as decorative for accessibility
                // services.
                Image(
                    painter = painterResource(drawable),
                    contentDescription = null,
                    modifier = Modifier
                        .width(traditionWidth)
                        .sentenceBuilderSharedElement("sentence_builder_tradition"),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }

    OnboardingScaffold(
        modifier = Modifier.systemBarsPadding(),
        appBar = {
            // Chapter top bar when the state has a chapter; title-only OnboardingAppBar otherwise.
            val chapter = state.chapter
            if (chapter != null) {
                // Save-and-exit is hidden on this phase. Any action the bar emits is forwarded to
                // the dispatcher unchanged.
                SentenceBuilderChapterTopBar(
                    chapter = chapter,
                    progress = state.progress,
                    showSaveAndExit = false,
                    onAction = { action -> dispatcher.dispatch(action) },
                )
            } else {
                // The extra top padding applies only to this fallback bar, not to the chapter bar.
                OnboardingAppBar(
                    modifier = Modifier.padding(top = appBarTopPadding),
                    title = stringResource(state.title),
                )
            }
        },
        actionBar = {
            OnboardingActionBar(stringResource(state.ctaText)) {
                // The continue button's label comes from state.ctaText, but the button always
                // dispatches the same action, whatever that label says.
                dispatcher.dispatch(SentenceBuilderAction.SummaryContinueTapped)
            }
        },
        isScrollable = false,
    ) {
        // The column fills the scaffold's content area and stacks its children from the top and
        // start edge. Because isScrollable is false, cards taller than that area are not scrolled
        // by the scaffold.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = columnHorizontalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The cards are built only from state.summaryItems, so an empty list leaves just the
            // spacer in the column.
            CardsAnswersContainer(answers = state.summaryItems)
            // Adds 24 dp of blank space directly below the cards.
            Spacer(modifier = Modifier.height(cardsToButtonSpacing))
        }
    }
}

/**
 * These file-private sizes are in density-independent pixels and are shared by the composable
 * above.
 */
private val appBarTopPadding = 30.dp
private val traditionTopPadding = 88.dp
private val traditionWidth = 120.dp
private val columnHorizontalPadding = 17.dp
private val cardsToButtonSpacing = 24.dp
