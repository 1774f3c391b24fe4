/*
 * Draws the core values selection screen from a CoreValuesSelectionState. User input goes out as
 * SelectionAction values through the ActionDispatcher, and SelectionEffect values arriving on the
 * commands flow come back through CommandCollector to the navigation and error callbacks. The
 * origin picks the layout. EDIT_USER gives a close/done top bar and a filled background with no
 * footer, while any other origin shows the caller's footer slot, which can hold one of the bottom
 * bars defined here. While loading, a spinner replaces everything, and inlineHeader moves the
 * title from above the grid into the grid's own header.
 */
package com.aa.swipe.v3.corevalues.presentation.selection.view

import components.AppText
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.corevalues.selection.CoreValuesSelectionState
import app.corevalues.selection.SelectionAction
import app.corevalues.selection.SelectionEffect
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.R
import com.aa.swipe.onboarding.ui.compose.OnboardingButtonPrimary
import com.aa.swipe.v3.corevalues.presentation.selection.components.CoreValuesGrid
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.PrimaryString
import kotlinx.collections.immutable.ImmutableList
import app.designtokens2.tokenBackground
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import dispatch.ActionDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * Main Core Values Selection Screen
 *
 * Features:
 * - Optional inline header inside the grid
 * - Handles its own side effects (navigation, errors)
 */
@Composable
fun CoreValuesSelectionScreen(
    modifier: Modifier = Modifier,
    state: CoreValuesSelectionState,
    commands: Flow<SelectionEffect>,
    dispatcher: ActionDispatcher,
    inlineHeader: Boolean = false,
    onNavigateToExplanation: (ImmutableList<String>) -> Unit,
    onShowError: (String) -> Unit,
    onNavigateBack: () -> Unit = {},
    origin: SourceOrigin = SourceOrigin.ONBOARDING,
    footer: @Composable () -> Unit = {}
) {
    // Handle side effects
    LaunchedEffect(commands) {
        // Keyed on the commands flow, so collection restarts only when a different flow instance
        // is passed. The collector keeps the callbacks captured when the effect started, and newer
        // lambdas from later recompositions are not used until commands changes.
        commands.collect(CommandCollector(onNavigateToExplanation, onNavigateBack, onShowError))
    }

    // Handle back button press
    BackHandler {
        // System back does not navigate directly. It dispatches the same action as the edit-mode
        // close button, and any actual navigation only happens if a NavigateBackFromSelection
        // effect later arrives on commands.
        dispatcher.dispatch(SelectionAction.BackFromSelectionTapped)
    }

    // The background is drawn only in edit mode. In other modes the column stays transparent and
    // whatever lies behind it shows through. The navigation bar inset is applied here for the
    // whole screen, footer included.
    Column(
        modifier = modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .then(if (origin == SourceOrigin.EDIT_USER) Modifier.background(DesignTokens.Color.background.color) else Modifier),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Loading replaces the entire content, so the top bar, title, grid and footer are all
        // absent until isLoading turns false.
        if (state.isLoading) {
            LoadingContent()
        } else {
            ContentState(state, dispatcher, inlineHeader, origin, footer)
        }
    }
}

/**
 * Generic selection title component that can be used in both onboarding and edit mode
 *
 * @param state Selection state providing the title; falls back to the core values string
 * @param isEditMode Whether this is edit mode (affects spacing and status bar padding)
 * @param showBackground Whether to apply status bar padding outside edit mode
 */
@Composable
fun CoreValuesTitle(
    state: CoreValuesSelectionState,
    isEditMode: Boolean,
    showBackground: Boolean = true
) {
    // Used both above the grid and as the grid's inline header, so it sizes to full width and
    // carries its own 16dp horizontal padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (!isEditMode && showBackground) {
                    // The status bar inset is added only outside edit mode and only when
                    // showBackground is true. In edit mode the top app bar sits above the title
                    // instead.
                    Modifier.statusBarsPadding()
                } else {
                    Modifier
                }
            )
            .padding(horizontal = 16.dp)
    ) {
        // Edit mode uses a tighter 8dp top gap because the top bar already separates the title
        // from the screen edge, while onboarding uses 24dp.
        Spacer(modifier = Modifier.height(if (isEditMode) 8.dp else 24.dp))

        // A null title from the state falls back to the generic core values string resource.
        AppText(
            text = state.title ?: stringResource(R.string.core_values),
            style = TypographyHeadingTokens.title,
            color = DesignTokens.Color.OnBackground.primary
        )

        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
private fun LoadingContent() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The column is centred as a whole, so the 16dp spacer below the spinner lifts the spinner
        // 8dp above the exact centre.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(
                color = DesignTokens.Color.action.color
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

@Composable
private fun ContentState(
    state: CoreValuesSelectionState,
    dispatcher: ActionDispatcher,
    inlineHeader: Boolean = false,
    origin: SourceOrigin = SourceOrigin.ONBOARDING,
    footer: @Composable () -> Unit = {}
) {
    // Derived once and reused for the top bar, the title spacing, the grid and the footer
    // decision.
    val isEditMode = origin == SourceOrigin.EDIT_USER
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // Edit mode top bar: Close (left), Done (right)
        if (isEditMode) {
            EditModeTopBar(state = state, dispatcher = dispatcher)
        }

        // Title only when not inline header (inline header is inside the grid)
        if (!inlineHeader) {
            // The title appears in exactly one place. When inlineHeader is true it is passed to
            // the grid as headerContent below instead, so it is never drawn twice.
            CoreValuesTitle(state, isEditMode)
        }

        // Core Values Grid — weight(1f): takes the remaining space
        CoreValuesGrid(
            values = state.values,
            isEditMode = isEditMode,
            modifier = Modifier.weight(1f),
            headerContent = if (inlineHeader) {
                { CoreValuesTitle(state, isEditMode) }
            } else {
                // Passing null gives the grid no header content.
                null
            },
            onTileClick = { key ->
                dispatcher.dispatch(SelectionAction.CoreValueTileClicked(key))
            }
        )

        // Divider + footer — outside edit mode only
        if (!isEditMode) {
            // The divider and footer appear only outside edit mode. In edit mode the Done action
            // in the top bar takes the footer's place.
            HorizontalDivider(
                color = DesignTokens.Color.OnBackground.quaternary.color
            )
            footer()
        }
    }
}

/** Edit mode top bar: Close (left), Done (right). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun EditModeTopBar(
    state: CoreValuesSelectionState,
    dispatcher: ActionDispatcher
) {
    // The title slot is empty, so the bar holds only the close icon on the left and Done on the
    // right.
    CenterAlignedTopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = { dispatcher.dispatch(SelectionAction.BackFromSelectionTapped) }) {
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = null,
                    tint = DesignTokens.Color.OnBackground.primary.color
                )
            }
        },
        actions = {
            val enabled = state.isContinueEnabled && !state.isSaving
            AppText(
                text = stringResource(R.string.done),
                modifier = Modifier
                    .clickable(enabled = enabled) {
                        // Done is clickable only when the selection allows continuing and no save
                        // is in progress. For example, with enough values chosen but isSaving
                        // true, taps are ignored and the text turns grey.
                        dispatcher.dispatch(SelectionAction.DoneSelectionTapped)
                    }
                    .padding(end = 16.dp),
                color = if (enabled) {
                    DesignTokens.Color.primary
                } else {
                    DesignTokens.Color.OnBackground.quaternary
                },
                style = TypographyBodyTokens.mdBold
            )
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = DesignTokens.Color.background.color,
            titleContentColor = DesignTokens.Color.OnBackground.primary.color
        )
    )
}

/**
 * A plain footer variant: a counter row above a full-width Continue button. The button is enabled
 * by isContinueEnabled alone, and isSaving is not checked here.
 */
@Composable
fun DefaultSelectionBottomBar(
    state: CoreValuesSelectionState,
    dispatcher: ActionDispatcher
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        SelectionCounterRow(
            selectedCount = state.selectedCount,
            requiredCount = state.requiredSelectionCount
        )
        OnboardingButtonPrimary(
            text = stringResource(R.string.continue_text),
            onClick = { dispatcher.dispatch(SelectionAction.ContinueSelectionTapped) },
            modifier = Modifier.fillMaxWidth(),
            enabled = state.isContinueEnabled
        )
    }
}

/**
 * The onboarding footer variant has the same counter and Continue action as the default bar, but
 * draws its own footer background and adds its own navigation bar inset. It also uses page-margin
 * horizontal padding and 24dp spacing between the counter and the button.
 */
@Composable
fun OnboardingSelectionBottomBar(
    state: CoreValuesSelectionState,
    dispatcher: ActionDispatcher
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .tokenBackground(DesignTokens.Color.onboardingFooterBackground)
            .navigationBarsPadding()
            .padding(
                horizontal = DesignTokens.Spacing.layoutMarginPage.size,
                vertical = 16.dp
            ),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        SelectionCounterRow(
            selectedCount = state.selectedCount,
            requiredCount = state.requiredSelectionCount
        )
        ButtonStyles.ButtonVariantStyle.PrimaryString(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.continue_text),
            enabled = state.isContinueEnabled,
            onClick = { dispatcher.dispatch(SelectionAction.ContinueSelectionTapped) }
        )
    }
}

/**
 * Selection counter row component
 * Displays the "Selected" label and the X/Y count in the bottom bar
 */
@Composable
fun SelectionCounterRow(
    selectedCount: Int,
    requiredCount: Int,
    modifier: Modifier = Modifier
) {
    // SpaceBetween pushes the label to the left edge and the count to the right edge of the
    // full-width row.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppText(
            text = stringResource(R.string.selected),
            style = TypographyBodyTokens.body,
            color = DesignTokens.Color.OnBackground.primary
        )

        // Shown as raw numbers with no clamping. For example, 3 selected of 5 required reads
        // "3/5", and 6 selected of 5 would read "6/5".
        AppText(
            text = "$selectedCount/$requiredCount",
            style = TypographyBodyTokens.body,
            color = DesignTokens.Color.OnBackground.primary
        )
    }
}
