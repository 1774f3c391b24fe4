/*
 * Builds the discovery action row: a message bar or an empty weighted spacer, an optional Super
 * Like FAB that can be wrapped in a tooltip, and a Like FAB. Both public variants are extensions
 * on SwipeToRevealMarkers.StartMarker and forward to the shared private row. ContextualSwipe
 * passes a caller style, blur state, offset and zeroed elevation, while MessageUpfront uses the
 * default style and default elevation. Each variant gets its tooltip state from
 * rememberSuperLikeTooltipState. That state is recreated after a pause and resume, and it is
 * dismissed by a timer that only counts while the lifecycle is resumed.
 */
package com.elvodex.v3.design.components.actionrow

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.repeatOnLifecycle
import graphics.blur.BlurSourceState
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.fab.FabStyles
import com.aa.swipe.v3.design.components.fab.LikeSmall
import com.aa.swipe.v3.design.components.fab.SmallSuperLike
import com.aa.swipe.v3.design.components.textinput.DiscoveryMessageBar
import com.aa.swipe.v3.design.components.textinput.DiscoveryMessageBarStyle
import com.aa.swipe.v3.design.components.textinput.DiscoveryMessageBarStyleHolder
import com.aa.swipe.v3.design.components.tooltip.Tooltip
import kotlinx.coroutines.delay

/**
 * Swipe-mode action row: the message bar at the start, followed by the Super Like and Like FABs.
 * The FABs are rendered without elevation.
 */
@Composable
fun SwipeToRevealMarkers.StartMarker.ContextualSwipe(
    modifier: Modifier = Modifier,
    // Callers that omit it get a standalone remembered instance.
    blurSourceState: BlurSourceState? = remember { BlurSourceState() },
    showMessageBar: Boolean,
    showSuperLike: Boolean,
    messageBarStyle: DiscoveryMessageBarStyle,
    onLikeTapped: () -> Unit,
    onSuperLikeTapped: () -> Unit,
    onMessageTapped: () -> Unit,
    message: String? = null,
    // Offset for the message field — see [DiscoveryMessageBar]. Defaults to 0f.
    messageOffset: () -> Float = { 0f },
    showSuperLikeTooltip: Boolean = false,
    onSuperLikeTooltipShown: () -> Unit = {},
    onSuperLikeTooltipDismissed: () -> Unit = {},
) {
    // All four elevation states are set to zero, so the FABs stay flat when resting, pressed,
    // focused or hovered.
    DiscoveryActionBarRow(
        showMessageBar = showMessageBar,
        showSuperLike = showSuperLike,
        messageBarStyle = messageBarStyle,
        onLikeTapped = onLikeTapped,
        onSuperLikeTapped = onSuperLikeTapped,
        onMessageTapped = onMessageTapped,
        modifier = modifier,
        message = message,
        blurSourceState = blurSourceState,
        elevation = FloatingActionButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            focusedElevation = 0.dp,
            hoveredElevation = 0.dp,
        ),
        tooltipState = rememberSuperLikeTooltipState(
            showSuperLikeTooltip = showSuperLikeTooltip,
            onSuperLikeTooltipShown = onSuperLikeTooltipShown,
            onSuperLikeTooltipDismissed = onSuperLikeTooltipDismissed,
        ),
        messageOffset = messageOffset,
    )
}

/**
 * Discovery action row with the message bar in [DiscoveryMessageBarStyle.Default] and the Super
 * Like and Like FABs using the default FAB elevation.
 */
@Composable
fun SwipeToRevealMarkers.StartMarker.MessageUpfront(
    showMessageBar: Boolean,
    showSuperLike: Boolean,
    onLikeTapped: () -> Unit,
    onSuperLikeTapped: () -> Unit,
    onMessageTapped: () -> Unit,
    modifier: Modifier = Modifier,
    message: String? = null,
    showSuperLikeTooltip: Boolean = false,
    onSuperLikeTooltipShown: () -> Unit = {},
    onSuperLikeTooltipDismissed: () -> Unit = {},
) {
    // No blurSourceState, elevation or messageOffset is passed, so the row falls back to a locally
    // remembered BlurSourceState, FloatingActionButtonDefaults.elevation() and a zero offset.
    DiscoveryActionBarRow(
        modifier = modifier,
        showMessageBar = showMessageBar,
        showSuperLike = showSuperLike,
        messageBarStyle = DiscoveryMessageBarStyle.Default,
        onLikeTapped = onLikeTapped,
        onSuperLikeTapped = onSuperLikeTapped,
        onMessageTapped = onMessageTapped,
        message = message,
        tooltipState = rememberSuperLikeTooltipState(
            showSuperLikeTooltip = showSuperLikeTooltip,
            onSuperLikeTooltipShown = onSuperLikeTooltipShown,
            onSuperLikeTooltipDismissed = onSuperLikeTooltipDismissed,
        ),
    )
}

/**
 * This is the shared layout behind both variants. A null blurSourceState, elevation or
 * tooltipState selects a fallback: a remembered blur state, the default FAB elevation, or a bare
 * Super Like button with no tooltip.
 */
@Composable
private fun DiscoveryActionBarRow(
    showMessageBar: Boolean,
    showSuperLike: Boolean,
    messageBarStyle: DiscoveryMessageBarStyle,
    onLikeTapped: () -> Unit,
    onSuperLikeTapped: () -> Unit,
    onMessageTapped: () -> Unit,
    modifier: Modifier = Modifier,
    message: String? = null,
    blurSourceState: BlurSourceState? = null,
    elevation: FloatingActionButtonElevation? = null,
    tooltipState: TooltipState? = null,
    messageOffset: () -> Float = { 0f },
) {
    // Children are placed in the order message slot, Super Like, Like, with 8.dp between whichever
    // are present. The message slot takes all the width the FABs leave.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Tapping the message bar invokes onMessageTapped.
        if (showMessageBar) {
            // The bar is given enabled = false, and the tap handling in this call comes from the
            // clickable modifier.
            DiscoveryMessageBarStyleHolder.DiscoveryMessageBar(
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = onMessageTapped),
                enabled = false,
                message = message,
                // Callers without a shared BlurSourceState pass null; remember a standalone one
                // so the message bar always gets an instance.
                blurSourceState = blurSourceState ?: remember { BlurSourceState() },
                style = messageBarStyle,
                messageOffset = messageOffset,
            )
        } else {
            // Keep the weighted space so Super Like and Like stay anchored to the trailing edge
            // when the message bar is hidden.
            Box(modifier = Modifier.weight(1f))
        }

        // When this is false, the Super Like button and its tooltip are left out entirely, and the
        // weighted message slot widens into the freed space.
        if (showSuperLike) {
            // The button is held as a composable lambda so it can either serve as the tooltip's
            // anchor content or be drawn directly.
            val superLikeButton: @Composable () -> Unit = {
                FabStyles.SmallSuperLike(
                    isContained = true,
                    icon = R.drawable.super_like,
                    handleTap = onSuperLikeTapped,
                    elevation = elevation ?: FloatingActionButtonDefaults.elevation(),
                )
            }
            if (tooltipState != null) {
                // The tooltip is anchored above the Super Like button, and whether it shows is
                // driven by tooltipState.
                Tooltip.show(
                    text = stringResource(id = R.string.super_like_tooltip),
                    anchorPosition = Tooltip.TooltipAnchorPosition.TOP,
                    tooltipState = tooltipState,
                    modifier = Modifier.defaultMinSize(minHeight = 220.dp),
                    content = superLikeButton,
                )
            } else {
                superLikeButton()
            }
        }

        // Like is rendered whatever the flags are, so it always sits at the trailing edge of the
        // row.
        FabStyles.LikeSmall(
            isContained = true,
            elevation = elevation ?: FloatingActionButtonDefaults.elevation(),
            handleTap = onLikeTapped,
        )
    }
}

@Composable
private fun rememberSuperLikeTooltipState(
    showSuperLikeTooltip: Boolean,
    onSuperLikeTooltipShown: () -> Unit,
    onSuperLikeTooltipDismissed: () -> Unit,
): TooltipState {
    // Both effects below register against this owner, and the DisposableEffect re-registers if the
    // owner changes.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Changing this value is what forces a new TooltipState and a restarted timer. It only grows,
    // by one per completed pause-then-resume.
    var tooltipCount by remember { mutableIntStateOf(0) }
    var pendingShow by remember { mutableStateOf(false) }

    DisposableEffect(lifecycleOwner) {
        // After a pause/resume cycle, bump the counter so the tooltip state is recreated and the
        // effect below runs again.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> pendingShow = true
                Lifecycle.Event.ON_RESUME -> {
                    // addObserver replays lifecycle events up to the current state, so an already
                    // resumed screen delivers ON_RESUME at once. This flag keeps that first
                    // resume, which has no prior pause, from bumping the counter.
                    if (pendingShow) {
                        tooltipCount += 1
                        pendingShow = false
                    }
                }

                else -> Unit
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)
        // The observer is removed on dispose or when the owner changes, so an old observer cannot
        // keep changing this state.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Both values are keys, and a new instance starts visible exactly when showSuperLikeTooltip is
    // true. For example, a pause and resume moves the count from 0 to 1, so the tooltip is visible
    // again.
    val tooltipState = remember(showSuperLikeTooltip, tooltipCount) {
        TooltipState(
            initialIsVisible = showSuperLikeTooltip,
        )
    }

    // This effect restarts whenever either key changes, which cancels the previous timer. As a
    // result, onSuperLikeTooltipShown is called again after every pause and resume while
    // showSuperLikeTooltip stays true.
    LaunchedEffect(showSuperLikeTooltip, tooltipCount) {
        if (showSuperLikeTooltip) {
            // The dismissal timer only runs while the lifecycle is resumed, so the tooltip is
            // visible for the full duration while the screen is in the foreground.
            onSuperLikeTooltipShown()
            // The block is cancelled when the lifecycle drops below RESUMED, so a pause at 2000 ms
            // skips the dismiss. With the count bump on resume, the tooltip then gets a fresh 3000
            // ms, not the remaining 1000 ms.
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                delay(SUPER_LIKE_TOOLTIP_DURATION_MILLIS)
                tooltipState.dismiss()
                // This callback runs right after the state is hidden, still inside the resumed
                // window.
                onSuperLikeTooltipDismissed()
            }
        }
    }

    return tooltipState
}

/**
 * This is how long, in milliseconds of resumed time, the tooltip stays up before it is dismissed.
 */
private const val SUPER_LIKE_TOOLTIP_DURATION_MILLIS = 3000L
