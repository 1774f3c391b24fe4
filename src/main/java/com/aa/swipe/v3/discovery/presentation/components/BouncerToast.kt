package com.aa.swipe.v3.discovery.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.toast.ToastCard

/**
 * Upward drag distance that dismisses the toast. It is converted to pixels with the current
 * density, so at density 2 it is 48px.
 */
private val SWIPE_DISMISS_THRESHOLD_DP = 24.dp

/**
 * Bouncer toast that can be dismissed by swiping up on it.
 */
@Composable
fun BouncerToast(
    visible: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Track drag offset for swipe-to-dismiss gesture
    var dragOffset by remember { mutableFloatStateOf(0f) }
    val swipeDismissThresholdPx = with(LocalDensity.current) { SWIPE_DISMISS_THRESHOLD_DP.toPx() }
    // Both slides use -width, so the toast enters from and leaves toward the start edge, one full
    // width off-screen, over 300 ms.
    val enterTransition = slideInHorizontally(animationSpec = tween(300)) { width -> -width }
    val exitTransition = slideOutHorizontally(
        animationSpec = tween(300),
    ) { width -> -width }

    AnimatedVisibility(
        visible = visible,
        enter = enterTransition,
        exit = exitTransition,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
    ) {
        // Keyed on Unit, so the detector is not restarted on recomposition and keeps the threshold
        // and onDismiss captured when it first started.
        ToastCard(
            modifier = Modifier.pointerInput(Unit) {
                // Swipe up to dismiss gesture
                // Tracks vertical drag and dismisses when threshold is exceeded
                detectVerticalDragGestures(
                    onDragEnd = {
                        // Reset when the gesture ends
                        dragOffset = 0f
                    },
                    onDragCancel = {
                        // Reset on cancel
                        dragOffset = 0f
                    },
                    onVerticalDrag = { change, dragAmount ->
                        change.consume() // Consume the drag event
                        // Track upward movement (negative dragAmount = swiping up)
                        if (dragAmount < 0) {
                            // Only an unbroken run of upward moves adds up, because any downward
                            // or zero move resets the sum. At 48px, moves of -20, -20 and -10
                            // reach 50 and dismiss.
                            dragOffset += -dragAmount // Accumulate upward swipe distance

                            // Dismiss when threshold is exceeded
                            if (dragOffset >= swipeDismissThresholdPx) {
                                // The sum is reset after this call, so a drag that keeps rising
                                // another full threshold calls onDismiss again.
                                onDismiss()
                                // Reset after dismissing
                                dragOffset = 0f
                            }
                        } else {
                            // Swiping down or no movement - reset offset
                            dragOffset = 0f
                        }
                    },
                )
            },
            title = stringResource(R.string.bouncer_getting_started),
            subtitle = stringResource(R.string.bouncer_getting_started_description),
            icon = painterResource(R.drawable.ic_close_circle),
        )
    }
}
