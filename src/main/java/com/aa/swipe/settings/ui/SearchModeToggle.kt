/*
 * Shows a two-option pill that switches the search mode, reading the settings view model's state
 * and sending each new choice back as a SearchModeChanged action. SearchModeToggle collects the
 * state and falls back to an empty list and the default mode, then hands both to
 * SearchModeToggleContent. That composable keeps its own selected mode, which taps on a
 * ToggleOption or horizontal drags on the pill update at once, with haptic feedback and a
 * callback. Only the first two entries of the list are drawn, and ToggleSelectionIndicator slides
 * under whichever half is selected. Every colour and position tween shares one 300 ms duration.
 */
package com.aa.swipe.settings.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.aa.swipe.R
import com.aa.swipe.settings2.model.SettingsAction
import com.aa.swipe.settings2.vm.SettingsViewModel
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.ui.compose.theme.SwipeThemeV1
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import localization.languageCode
import searchmode.state.SearchModeState

/**
 * Used by the text colour, indicator colour and indicator offset tweens, so a change of selection
 * animates all three in step.
 */
private const val ANIMATION_DURATION_MILLIS = 300

/**
 * A toggle button that allows users to switch between two search modes: Social and Dating.
 */
@Composable
fun SearchModeToggle(viewModel: SettingsViewModel) {
    // collectAsState recomposes this function each time the view model emits a new state.
    val state by viewModel.state.collectAsState()
    // With a null list no options are drawn and the indicator stays at the left half, because
    // getOrNull(1) returns null and never matches.
    val searchModes = state.searchModes ?: emptyList()
    // Used when the state has no current search mode.
    val currentSearchMode = state.currentSearchMode?.type ?: SearchMode.defaultMode()

    SwipeThemeV1 {
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(SwipeThemeV1Locals.colorScheme.toggleBackground)
                    .padding(horizontal = 0.dp, vertical = 20.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The view model's reply comes back through currentSearchMode, which resets the local
            // selection inside the content composable.
            SearchModeToggleContent(
                searchModes = searchModes,
                mode = currentSearchMode,
                onSearchModeChanged = { mode ->
                    viewModel.dispatchAction(SettingsAction.SearchModeChanged(mode))
                },
            )
        }
    }
}

@Composable
fun SearchModeToggleContent(
    searchModes: List<SearchModeState>,
    mode: SearchMode,
    onSearchModeChanged: (SearchMode) -> Unit,
) {
    // Seeded from mode, and reset whenever mode changes. Taps and drags update it right away,
    // without waiting for the view model state to come back.
    var selectedMode by remember(mode) { mutableStateOf(mode) }
    // Captured here so the selection lambda below can trigger haptics from both the tap and the
    // drag paths.
    val hapticFeedback = LocalHapticFeedback.current
    // Each option gets half of this width, 80.dp, through equal weights, and the indicator uses
    // the same half.
    val optionWidth = 160.dp

    /**
     * Handles mode selection with haptic feedback and state updates.
     */
    val onModeSelected: (SearchMode) -> Unit = { newMode ->
        if (selectedMode != newMode) {
            // The equality guard means haptics and the callback fire only on a real change, so a
            // long drag in one direction reports the mode once, not once per movement event.
            hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            selectedMode = newMode
            // selectedMode already holds newMode here, so the callback gets the value just chosen.
            onSearchModeChanged(selectedMode)
        }
    }

    // The border on this outer pill is the outline that is always visible, and the drag detector
    // covers the whole pill.
    Box(
        modifier =
            Modifier
                .width(optionWidth)
                .height(40.dp)
                .border(
                    border = BorderStroke(1.25.dp, SwipeThemeV1Locals.colorScheme.toggleBorder),
                    shape = RoundedCornerShape(50),
                )
                .pointerInput(selectedMode) {
                    // The callback runs for each horizontal movement event, and only the sign
                    // decides the mode: a dragAmount of -3 px gives Social, while 0 or any
                    // positive amount gives Dating. Keying pointerInput on selectedMode restarts
                    // the detector whenever the selection changes.
                    detectHorizontalDragGestures { change, dragAmount ->
                        val newMode =
                            if (dragAmount < 0) {
                                SearchMode.Social // Swipe left → Social
                            } else {
                                SearchMode.Dating // Swipe right → Dating
                            }
                        onModeSelected(newMode)
                        // Consuming the change stops enclosing containers from also treating this
                        // movement as their own drag.
                        change.consume() // consume the event
                    }
                },
        contentAlignment = Alignment.TopStart,
    ) {
        val halfWidth = optionWidth / 2
        // The indicator's side follows list order, not the mode itself: it moves to 80.dp only
        // when the selection equals the second entry's type and otherwise stays at 0.dp.
        val selectionOffset = if (selectedMode == searchModes.getOrNull(1)?.type) halfWidth else 0.dp

        // Selection indicator - animated smoothly
        ToggleSelectionIndicator(
            offset = selectionOffset,
            mode = selectedMode,
            modifier = Modifier.width(halfWidth),
        )

        // Options row
        Row(
            modifier =
                Modifier
                    .fillMaxHeight()
                    .width(optionWidth)
                    .height(30.dp)
                    .background(Color.Transparent, RoundedCornerShape(50)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Entries past index 1 are never drawn, and a list with one entry fills just the left
            // half because of its weight.
            searchModes.getOrNull(0)?.let { item ->
                ToggleOption(
                    selectedFilter = item,
                    mode = selectedMode,
                    onSelected = onModeSelected,
                    modifier = Modifier.weight(1f),
                )
            }
            searchModes.getOrNull(1)?.let { item ->
                ToggleOption(
                    selectedFilter = item,
                    mode = selectedMode,
                    onSelected = onModeSelected,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}

@Composable
private fun ToggleOption(
    selectedFilter: SearchModeState,
    mode: SearchMode,
    onSelected: (SearchMode) -> Unit,
    modifier: Modifier,
) {
    // The mode passed in is the parent's local selection, so this flips as soon as a tap or drag
    // lands.
    val isSelected = mode == selectedFilter.type
    // Remembered so the same source survives recomposition, and it is passed with a null
    // indication so the tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Scale used for a short bounce when the option becomes selected
    val animatedScale =
        remember {
            // Remembered per option, so the scale value persists across recompositions while the
            // bounce runs.
            Animatable(1f)
        }

    // Bounce the option when it becomes selected, otherwise reset the scale.
    LaunchedEffect(isSelected) {
        // The effect restarts each time isSelected changes, cancelling any bounce still running
        // before it snaps or bounces again.
        if (isSelected) {
            // Start from the resting scale
            animatedScale.snapTo(1f)
            // Grow slightly
            animatedScale.animateTo(1.05f, spring(dampingRatio = 0.5f, stiffness = 200f))
            // Then settle back to 1f
            animatedScale.animateTo(1f, spring(dampingRatio = 0.5f, stiffness = 200f))
        } else {
            // Instantly reset when not selected
            animatedScale.snapTo(1f)
        }
    }
    val color =
        if (isSelected) {
            SwipeThemeV1Locals.colorScheme.toggleSelectedText
        } else {
            SwipeThemeV1Locals.colorScheme.toggleUnselectedText
        }
    // Animating between the two theme colours fades the label over 300 ms rather than switching it
    // at once.
    val textColor by animateColorAsState(
        targetValue = color,
        animationSpec = tween(ANIMATION_DURATION_MILLIS, easing = LinearOutSlowInEasing),
        label = "TextColorAnimation",
    )

    Box(
        modifier =
            modifier
                .graphicsLayer {
                    // Reading the scale inside the graphicsLayer block applies each animation
                    // frame at the layer stage without recomposing the option.
                    scaleX = animatedScale.value
                    scaleY = animatedScale.value
                }.fillMaxHeight()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                ) {
                    // Reports this option's type, and the parent's equality check ignores taps on
                    // the option that is already selected.
                    onSelected(selectedFilter.type)
                },
        contentAlignment = Alignment.Center,
    ) {
        // Content with text and potential lock
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Add lock icon if needed
            if (selectedFilter.isLocked) {
                // The lock takes the same animated colour as the label, so both change together on
                // selection.
                Image(
                    painter = painterResource(R.drawable.ic_lock_colored),
                    contentDescription = "Lock",
                    modifier = Modifier.size(14.dp),
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(textColor),
                )
                // Puts 4.dp between the lock and the label, and it appears only with the lock.
                Spacer(modifier = Modifier.width(4.dp))
            }
            // French uses 12sp instead of 14sp for the label.
            val isFr = languageCode(LocalContext.current) == "fr"
            val locale = LocalContext.current

            // The label text is resolved from the mode's friendlyNameRes through the current
            // context.
            Text(
                text = locale.getString(selectedFilter.type.friendlyNameRes),
                color = textColor,
                fontSize = (if (isFr) 12 else 14).sp,
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
            )
        }
    }
}

@Composable
private fun ToggleSelectionIndicator(
    offset: Dp,
    mode: SearchMode,
    modifier: Modifier,
) {
    // Selected background color
    val selectedBackgroundColor =
        if (mode == SearchMode.Dating) {
            // Only Dating uses its own colour, and every other mode, Social included, uses the
            // social indicator colour.
            SwipeThemeV1Locals.colorScheme.datingIndicator
        } else {
            SwipeThemeV1Locals.colorScheme.socialIndicator
        }
    // Animations for the background color and position
    val animatedBackgroundColor by animateColorAsState(
        targetValue = selectedBackgroundColor,
        animationSpec = tween(ANIMATION_DURATION_MILLIS, easing = LinearOutSlowInEasing),
        label = "BackgroundColorAnimation",
    )
    // When the target moves between 0.dp and 80.dp, the indicator slides over the 300 ms tween
    // instead of jumping.
    val animatedOffset by animateDpAsState(
        targetValue = offset,
        animationSpec = tween(ANIMATION_DURATION_MILLIS, easing = LinearOutSlowInEasing),
        label = "OffsetAnimation",
    )
    // Declared before the options row inside a Box, so it is drawn beneath the labels, and it
    // takes its half width from the modifier it is given.
    Box(
        modifier =
            modifier
                .offset(x = animatedOffset)
                .background(animatedBackgroundColor, RoundedCornerShape(50))
                .border(
                    border = BorderStroke(1.25.dp, SwipeThemeV1Locals.colorScheme.toggleBorder),
                    shape = RoundedCornerShape(50),
                ).fillMaxHeight(),
    )
}
