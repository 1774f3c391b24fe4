/*
 * Draws the onboarding text-prompt step in Compose from an OnboardingState.EssaysState; every user
 * action is sent as an OnboardingEvent through the ActionDispatcher, and no state is changed
 * locally. TextPromptScreen derives visibility flags from the state and shows either the scrolling
 * prompt list (FirstPrompt) or the three-slot summary (AddMorePrompts). Outside the
 * future-boarding flow, an AllPrompts picker slides over that content while the picker is open.
 * FirstPrompt and AllPrompts both delegate the list to PromptsContent, which drops answered
 * prompts and, in the future-boarding flow, prompts outside the category chosen with
 * PromptCategoryChips. When showCustomOption is set, an input modal edits one essay and dispatches
 * either the trimmed answer or a dismissal.
 */
package com.aa.swipe.v3.onboarding.presentation.textprompt

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.network.domains.profile.model.setting.PromptCategory
import com.elvodex.v3.design.components.actionrow.ActionRow
import com.elvodex.v3.design.components.actionrow.ActionRowType
import com.aa.swipe.v3.design.components.prompt.PromptCard
import com.aa.swipe.v3.design.components.prompt.PromptMode
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingAppBar
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingActionBar
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingInputModal
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingScaffold
import dispatch.ActionDispatcher
import kotlinx.collections.immutable.ImmutableList
import app.profile.onboarding.OnboardingEvent
import app.profile.onboarding.OnboardingState
import app.designtokens2.tokenBackground
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyHeadingTokens
import app.ui.text2.Text

/**
 * Passed to ActionRow as maxLines, so long prompt texts wrap fully instead of being cut off.
 */
private const val UNLIMITED_MAX_LINES = Int.MAX_VALUE
private val FutureBoardingCardSpacing = 8.dp
private val FutureBoardingSectionSpacing = 24.dp
private val FutureBoardingRowShape = RoundedCornerShape(16.dp)
/**
 * The Int argument of RoundedCornerShape is a percentage, so 50 rounds each end into a half circle
 * and gives a pill shape at any chip height.
 */
private val PromptCategoryChipShape = RoundedCornerShape(50)


/**
 * Stacks the title, the optional instructions and the optional category chips above the prompt
 * list. Only the top bar inset is applied to the column; the bottom inset goes to the list as
 * contentPadding, so the last rows can scroll clear of the bottom bar.
 */
@Composable
private fun FirstPrompt(
    dispatcher: ActionDispatcher,
    state: OnboardingState.EssaysState,
    listState: LazyListState,
    barsPadding: PaddingValues,
) {
    // Despite its name, this only controls whether the category chips appear: it needs the
    // future-boarding flow and at least one category.
    val showAddMore = state.attributes.isFutureBoarding && state.categories.isNotEmpty()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = barsPadding.calculateTopPadding()),
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DesignTokens.Spacing.layoutMarginPage.size)
                .padding(
                    bottom = if (state.attributes.isFutureBoarding) {
                        FutureBoardingCardSpacing
                    } else {
                        if (showAddMore) 24.dp else 40.dp
                    }
                ),
            text = stringResource(
                if (state.attributes.isFutureBoarding) {
                    R.string.future_boarding_prompt_picker_title
                } else {
                    R.string.profile_identity_text_prompt_title
                }
            ),
            color = DesignTokens.Color.OnBackground.primary,
            style = TypographyHeadingTokens.lg,
        )

        // The instructions take over the gap below the header: 24dp when chips follow, and 40dp
        // straight above the list.
        if (state.attributes.isFutureBoarding) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = DesignTokens.Spacing.layoutMarginPage.size)
                    .padding(bottom = if (showAddMore) 24.dp else 40.dp),
                text = stringResource(R.string.future_boarding_select_prompt_instructions),
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyBodyTokens.md,
            )
        }

        if (showAddMore) {
            PromptCategoryChips(
                categories = state.categories,
                selectedCategoryId = state.selectedCategoryId,
                onCategoryClick = { categoryId ->
                    dispatcher.dispatch(OnboardingEvent.PromptCategorySelected(categoryId))
                },
                modifier = Modifier.padding(bottom = FutureBoardingSectionSpacing),
            )
        }

        // The listState comes from TextPromptScreen, where it is keyed on the last essay id, so
        // the scroll position resets whenever an essay is added or removed.
        PromptsContent(
            dispatcher = dispatcher,
            state = state,
            listState = listState,
            contentPadding = PaddingValues(bottom = barsPadding.calculateBottomPadding()),
            isFutureBoarding = state.attributes.isFutureBoarding,
        )
    }
}

/**
 * Always shows three PromptCard slots filled from state.essays in order. In the future-boarding
 * flow the tighter 8dp spacing is used and the title drops its extra 28dp bottom padding.
 */
@SuppressLint("HardcodedDimensionUsage")
@Composable
private fun AddMorePrompts(
    dispatcher: ActionDispatcher,
    state: OnboardingState.EssaysState,
    barsPadding: PaddingValues,
) {
    val placeholder = stringResource(R.string.select_a_prompt)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(barsPadding)
            .padding(horizontal = DesignTokens.Spacing.layoutMarginPage.size),
        verticalArrangement = Arrangement.spacedBy(
            if (state.attributes.isFutureBoarding) FutureBoardingCardSpacing else 12.dp
        ),
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = if (state.attributes.isFutureBoarding) 0.dp else 28.dp),
            text = stringResource(R.string.add_more_prompts_title),
            color = DesignTokens.Color.OnBackground.primary,
            style = TypographyHeadingTokens.lg,
        )

        if (state.attributes.isFutureBoarding) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 20.dp),
                text = stringResource(R.string.future_boarding_select_prompt_instructions),
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyBodyTokens.md,
            )
        }

        // Slots past the end of essays get a null essay and render as the placeholder card. For
        // example, with two essays, index 2 shows "select a prompt" and its edit and remove
        // callbacks do nothing.
        for (index in 0 until 3) {
            val essay = state.essays.getOrNull(index)
            PromptCard(
                placeholder = placeholder,
                onAddClick = {
                    // Only the slots after the first one open the prompt picker
                    if (index != 0) {
                        dispatcher.dispatch(OnboardingEvent.ShowTextPromptSelection)
                    }
                },
                onEditStart = {
                    if (essay != null) {
                        dispatcher.dispatch(OnboardingEvent.EditTextPrompt(essay.essayId))
                    }
                },
                contentPadding = 16.dp,
                title = essay?.title,
                content = essay?.essay,
                mode = PromptMode.PROMPT_PICK,
                onRemoveClick = {
                    if (essay != null) {
                        dispatcher.dispatch(OnboardingEvent.RemoveTextPrompt(essay.essayId))
                    }
                },
                isFutureBoarding = state.attributes.isFutureBoarding,
            )
        }
    }
}

/**
 * Builds the selectable prompt list, which FirstPrompt and AllPrompts share. Both filters below
 * are recomputed on every recomposition from the current state.
 */
@Composable
private fun PromptsContent(
    dispatcher: ActionDispatcher,
    state: OnboardingState.EssaysState,
    listState: LazyListState? = null,
    contentPadding: PaddingValues = PaddingValues(),
    isFutureBoarding: Boolean = false,
) {
    val lastEssayId = state.essays.lastOrNull()?.essayId
    // A prompt counts as used only once its essay has non-blank text, so an essay that was picked
    // but left empty or blank keeps its prompt in the list. Essay ids are matched directly against
    // prompt ids.
    val usedQuestionIds = state.essays
        .filter { essay -> essay.essay.orEmpty().isNotBlank() }
        .map { essay -> essay.essayId }
        .toSet()

    val availablePrompts = state.prompts.filter { prompt ->
        prompt.promptId !in usedQuestionIds
    }.filter { prompt ->
        if (!isFutureBoarding || state.categories.isEmpty()) return@filter true
        if (state.selectedCategoryId == -1) return@filter true
        prompt.categoryId == state.selectedCategoryId
    }

    // The list is recreated whenever the last essay changes
    key(lastEssayId) {
        // When no listState is passed, as from AllPrompts, rememberLazyListState runs inside the
        // key block, so that state is also discarded and starts at the top whenever lastEssayId
        // changes.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DesignTokens.Spacing.layoutMarginPage.size),
            state = listState ?: rememberLazyListState(),
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(
                if (isFutureBoarding) FutureBoardingCardSpacing else 12.dp
            ),
        ) {
            // A prompt with null text still takes an item slot, but the early return leaves that
            // slot empty.
            items(items = availablePrompts) { prompt ->
                val promptText = prompt.prompt ?: return@items
                // One click handler serves both row styles. It dispatches AddTextPrompt with the
                // prompt's id, and the screen's response to that event decides what happens next.
                val onClick = {
                    dispatcher.dispatch(OnboardingEvent.AddTextPrompt(prompt.promptId))
                }

                if (isFutureBoarding) {
                    FutureBoardingPromptRow(
                        text = promptText,
                        onClick = onClick,
                    )
                } else {
                    ActionRow(
                        type = ActionRowType.Plain,
                        text = promptText,
                        isSelected = false,
                        maxLines = UNLIMITED_MAX_LINES,
                        onClick = onClick,
                    )
                }
            }

            // A trailing 24dp gap after the last prompt, inside the list's bottom contentPadding.
            item {
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}

/**
 * clip comes before clickable, so the ripple stays inside the rounded shape. Padding comes after
 * clickable, so the whole padded card is the touch area. The text takes all remaining width
 * through weight(1f), which pushes the chevron to the end.
 */
@Composable
private fun FutureBoardingPromptRow(
    text: String,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(FutureBoardingRowShape)
            .background(DesignTokens.Color.Surface.bg.color, FutureBoardingRowShape)
            .border(
                width = 1.dp,
                color = DesignTokens.Color.Surface.border.color,
                shape = FutureBoardingRowShape,
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            color = DesignTokens.Color.OnBackground.primary,
            style = TypographyBodyTokens.lg,
        )

        // The chevron is decorative, so it has no content description; the row's text is the
        // content read out.
        Icon(
            modifier = Modifier.size(width = 10.dp, height = 16.dp),
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            tint = DesignTokens.Color.OnBackground.primary.color,
        )
    }
}

/**
 * Scrolls horizontally, using the page margin as contentPadding so the first and last chips line
 * up with the rest of the page. A chip is selected only when its id equals selectedCategoryId, and
 * a null category name becomes an empty label.
 */
@Composable
private fun PromptCategoryChips(
    categories: ImmutableList<PromptCategory>,
    selectedCategoryId: Int,
    onCategoryClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = DesignTokens.Spacing.layoutMarginPage.size),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(items = categories) { category ->
            PromptCategoryChip(
                text = category.categoryName.orEmpty(),
                isSelected = category.categoryId == selectedCategoryId,
                onClick = {
                    onCategoryClick(category.categoryId)
                },
            )
        }
    }
}

/**
 * A selected chip is filled with the primary on-background colour and uses inverse text. An
 * unselected chip uses the surface colour with a 1dp border. Because the padding is applied after
 * clickable, the padded pill is the tap target.
 */
@Composable
private fun PromptCategoryChip(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val chipModifier = if (isSelected) {
        Modifier
            .clip(PromptCategoryChipShape)
            .background(
                DesignTokens.Color.OnBackground.primary.color,
                PromptCategoryChipShape,
            )
    } else {
        Modifier
            .clip(PromptCategoryChipShape)
            .background(
                DesignTokens.Color.Surface.bg.color,
                PromptCategoryChipShape,
            )
            .border(
                width = 1.dp,
                color = DesignTokens.Color.Surface.border.color,
                shape = PromptCategoryChipShape,
            )
    }

    val textColor = if (isSelected) {
        DesignTokens.Color.OnBackground.inverse
    } else {
        DesignTokens.Color.OnBackground.primary
    }

    Text(
        modifier = chipModifier
            .clickable(onClick = onClick)
            .padding(
                horizontal = 16.dp,
                vertical = 10.dp,
            ),
        text = text,
        color = textColor,
        style = TypographyBodyTokens.sm,
    )
}

/**
 * Entry point for the step. It computes the flags below from state and lays out three layers: the
 * main content, the non-future-boarding picker overlay and the text input modal.
 */
@Composable
fun TextPromptScreen(
    dispatcher: ActionDispatcher,
    state: OnboardingState.EssaysState,
) {
    // The CTA is enabled when the step is skippable or when the number of essays reaches
    // maxPrompts. For example, with maxPrompts 3 and two essays on a non-skippable step, it stays
    // disabled. All essays are counted, whether or not they have text.
    val isCTAEnabled = state.attributes.isSkippable || state.essays.size >= state.maxPrompts
    val isFutureBoarding = state.attributes.isFutureBoarding
    // In the future-boarding flow an open picker is not an overlay. The main content stays visible
    // and shows the FirstPrompt list, the CTA is hidden, and back closes the picker.
    val isFutureBoardingPickerOpen = isFutureBoarding && state.isPickerOpen
    // In the future-boarding flow the main content is always visible. Otherwise it fades out while
    // the AllPrompts overlay is open.
    val essaysVisibility = isFutureBoarding || state.isPickerOpen.not()
    // The summary replaces the list once the first essay has non-blank text, unless the
    // future-boarding picker is open. For example, a first essay of "  " keeps the user on the
    // list.
    val shouldShowAddMorePrompts = state.essays.isNotEmpty() &&
        state.essays.first().essay.isNullOrBlank().not() &&
        !isFutureBoardingPickerOpen
    // The CTA is never shown while the future-boarding picker is open. In the future-boarding flow
    // it appears only on the summary or on skippable steps; outside that flow it is always shown,
    // though it may be disabled.
    val shouldShowCta = !isFutureBoardingPickerOpen && (
        shouldShowAddMorePrompts ||
            !isFutureBoarding ||
            state.attributes.isSkippable
        )
    // Keyed on the last essay's id, so adding or removing an essay creates a fresh LazyListState
    // and the list returns to the top.
    val firstPromptListState = remember(state.essays.lastOrNull()?.essayId) { LazyListState() }

    AnimatedVisibility(
        visible = essaysVisibility,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // A back button is provided only in the future-boarding flow. It closes an open picker
        // with HideTextPromptSelection, or otherwise sends BackClicked.
        OnboardingScaffold(
            appBar = {
                val onBackClick = {
                    dispatcher.dispatch(
                        if (isFutureBoardingPickerOpen) {
                            OnboardingEvent.HideTextPromptSelection
                        } else {
                            OnboardingEvent.BackClicked
                        }
                    )
                }
                OnboardingAppBar(
                    title = state.attributes.title,
                    onBackClick = if (isFutureBoarding) onBackClick else null,
                    progress = state.attributes.progress,
                    isFutureBoarding = state.attributes.isFutureBoarding,
                )
            },
            bottomBar = {
                if (shouldShowCta) {
                    // A null ctaText from the state falls back to the generic continue label.
                    OnboardingActionBar(
                        ctaText = state.attributes.ctaText ?: stringResource(R.string.onboarding_continue),
                        ctaEnabled = isCTAEnabled,
                        onCtaClick = {
                            dispatcher.dispatch(OnboardingEvent.ContinueTapped)
                        },
                    )
                }
            },
        ) { barsPadding ->
            if (shouldShowAddMorePrompts) {
                AddMorePrompts(
                    dispatcher = dispatcher,
                    state = state,
                    barsPadding = barsPadding,
                )
            } else {
                FirstPrompt(
                    dispatcher = dispatcher,
                    state = state,
                    listState = firstPromptListState,
                    barsPadding = barsPadding,
                )
            }
        }
    }

    // Declared after the main content, so it draws on top. It is shown only outside the
    // future-boarding flow, while the picker is open and no input modal is showing.
    AnimatedVisibility(
        visible = !isFutureBoarding && state.isPickerOpen && !state.showCustomOption,
        enter = slideInVertically(),
        exit = slideOutVertically(),
    ) {
        AllPrompts(
            dispatcher = dispatcher,
            state = state,
        )
    }

    if (state.showCustomOption) {
        // Picks the essay to edit in this order: the edited essay if its id matches
        // selectedPromptId, then the essay with that id, then the last essay. If all three are
        // null, no modal appears.
        val selectedEssay = state.editedEssay?.takeIf { it.essayId == state.selectedPromptId }
            ?: state.essays.find { it.essayId == state.selectedPromptId }
            ?: state.essays.lastOrNull()

        selectedEssay?.let { essay ->
            OnboardingInputModal(
                title = stringResource(R.string.prompt_identity_instructions),
                description = essay.description,
                initialValue = essay.essay,
                characterLimit = essay.characterLimit,
                onDismiss = {
                    dispatcher.dispatch(OnboardingEvent.DismissTextPromptInput(essay.essayId))
                },
                onDone = { input ->
                    if (input.isBlank()) {
                        // Submitting blank input is handled like dismissing. Other input is
                        // trimmed before dispatch, so "  hello " is sent as "hello".
                        dispatcher.dispatch(OnboardingEvent.DismissTextPromptInput(essay.essayId))
                    } else {
                        dispatcher.dispatch(OnboardingEvent.UpdateTextPrompt(essay.essayId, input.trim()))
                    }
                },
                subtitle = essay.title,
                isFutureBoarding = state.attributes.isFutureBoarding,
            )
        }
    }
}

/**
 * Full-screen picker listing the prompts that are still available.
 */
@Composable
private fun AllPrompts(
    dispatcher: ActionDispatcher,
    state: OnboardingState.EssaysState,
) {
    // Header with a centred title and a close button at the end, then the optional chips, then
    // PromptsContent. No listState is passed, so the list keeps its own state keyed on the last
    // essay.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .tokenBackground(DesignTokens.Color.background)
            .systemBarsPadding(),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DesignTokens.Spacing.layoutMarginPage.size)
                .padding(vertical = 12.dp),
        ) {
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = stringResource(R.string.onboarding_prompt_picker_title),
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyBodyTokens.lg,
                textAlign = TextAlign.Center,
            )

            // The close box is 24dp, and minimumInteractiveComponentSize reserves the platform's
            // minimum touch size around it. Tapping it dispatches HideTextPromptSelection.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .minimumInteractiveComponentSize()
                    .size(24.dp)
                    .clickable(
                        onClick = {
                            dispatcher.dispatch(OnboardingEvent.HideTextPromptSelection)
                        },
                    ),
            ) {
                // In the future-boarding flow the close icon is larger, 24dp with the large close
                // drawable, instead of 16dp.
                val isFutureBoarding = state.attributes.isFutureBoarding
                Icon(
                    modifier = Modifier.size(if (isFutureBoarding) 24.dp else 16.dp),
                    painter = painterResource(
                        if (isFutureBoarding) R.drawable.ic_close_large else R.drawable.ic_close
                    ),
                    contentDescription = "Cancel",
                    tint = DesignTokens.Color.OnBackground.primary.color,
                )
            }
        }

        // Chips are shown under the same condition PromptsContent uses to apply its category
        // filter.
        if (state.attributes.isFutureBoarding && state.categories.isNotEmpty()) {
            PromptCategoryChips(
                categories = state.categories,
                selectedCategoryId = state.selectedCategoryId,
                onCategoryClick = { categoryId ->
                    dispatcher.dispatch(OnboardingEvent.PromptCategorySelected(categoryId))
                },
                modifier = Modifier.padding(bottom = 16.dp),
            )
        }

        PromptsContent(
            dispatcher = dispatcher,
            state = state,
            isFutureBoarding = state.attributes.isFutureBoarding,
        )
    }
}
