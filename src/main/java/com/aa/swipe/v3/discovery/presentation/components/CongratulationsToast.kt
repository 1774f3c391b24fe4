/*
 * Shows a full-width congratulations toast that slides down from above its own height and back up
 * over 300 ms, following the visible flag. An upward swipe longer than a density-scaled threshold
 * calls onDismiss, but the toast only hides once the caller sets visible to false. The drag
 * distance lives in state remembered outside AnimatedVisibility and is shared with the handler
 * that ToastCard uses as both its pointer-input key and gesture block.
 */
package com.aa.swipe.v3.discovery.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.toast.ToastCard

/**
 * Kept in dp so the pixel threshold follows screen density, for example 48 px at density 2.0.
 */
private val SWIPE_DISMISS_THRESHOLD_DP = 24.dp

@Composable
fun CongratulationsToast(
    visible: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val verticalDragDistancePx = remember { mutableFloatStateOf(0f) }
    // Recomputed on every composition, so a density change yields a new pixel threshold.
    val swipeDismissThresholdPx = with(LocalDensity.current) { SWIPE_DISMISS_THRESHOLD_DP.toPx() }

    AnimatedVisibility(
        visible = visible,
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
        enter =
            slideInVertically(
                animationSpec = tween(durationMillis = 300),
                initialOffsetY = { -it },
            ),
        exit =
            slideOutVertically(
                animationSpec = tween(durationMillis = 300),
                targetOffsetY = { -it },
            ),
    ) {
        // Keyed on the threshold and onDismiss, so a new callback or density builds a new handler;
        // because that handler is also the pointerInput key, gesture detection restarts with the
        // new values.
        val swipeHandler =
            remember(swipeDismissThresholdPx, onDismiss) {
                SwipeDismissDragHandler(
                    verticalDragDistancePx = verticalDragDistancePx,
                    swipeDismissThresholdPx = swipeDismissThresholdPx,
                    onDismiss = onDismiss,
                )
            }
        ToastCard(
            modifier =
                Modifier.pointerInput(swipeHandler, swipeHandler),
            title = stringResource(id = R.string.discovery_toast_congrats_title),
            subtitle = stringResource(id = R.string.discovery_toast_congrats_body),
            icon = painterResource(id = R.drawable.ic_congratulations),
        )
    }
}
