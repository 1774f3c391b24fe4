/*
 * Gives a Compose subtree a bottom bar that hides and shows as lists scroll.
 * ProvideHideOnScrollBottomBar makes one BottomBarVisibilityController, shows the bar at start and
 * again on dispose, and exposes the controller through LocalBottomBarController.
 * rememberBottomBarScrollConnection reads that dispatcher and returns a nested-scroll connection
 * that forwards drag deltas to the controller. If the dispatcher is some other ActionDispatcher,
 * the connection sends show or hide events instead. With a LazyListState, it also forces the bar
 * visible when the list stops being scrollable, and keeps the list end in view while the bar
 * slides back.
 */
package com.aa.swipe.v3.common.ui.util

import android.view.View
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.aa.swipe.v3.home.presentation.HomeEvent
import com.aa.swipe.v3.home.presentation.LocalBottomBarController
import dispatch.ActionDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Extra time added to the controller's animation duration when anchoring the list end, so a 300 ms
 * animation anchors for 400 ms.
 */
private const val END_ANCHOR_GRACE_MS = 100L

@Composable
fun ProvideHideOnScrollBottomBar(
    view: View?,
    bottomBarHeightPx: Int,
    content: @Composable () -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on view only, so a new bottomBarHeightPx alone does not rebuild the controller.
    val controller = remember(view) {
        BottomBarVisibilityController(
            view = view,
            bottomBarHeightPx = bottomBarHeightPx
        )
    }

    // Runs once on entering composition; with a view, the reset is queued on the view's message
    // queue instead of run inline.
    LaunchedEffect(Unit) {
        if (view != null) {
            view.post { controller.showImmediately() }
        } else {
            controller.showImmediately()
        }
    }

    // dispose runs when the lifecycle owner changes or this leaves composition, so the bar is not
    // left hidden afterwards.
    DisposableEffect(lifecycleOwner) {
        object : DisposableEffectResult {
            override fun dispose() {
                controller.showImmediately()
            }
        }
    }

    CompositionLocalProvider(LocalBottomBarController provides controller) {
        content()
    }
}

/**
 * Waits until scrolling has stopped, then scrolls to the last item whenever the list
 * can scroll forward again, until [timeoutMs] has elapsed.
 */
private suspend fun LazyListState.keepEndVisible(timeoutMs: Long) {
    // Anchoring starts only once any drag or fling has ended, so it does not fight the user's
    // scroll.
    snapshotFlow { isScrollInProgress }
        .first { !it }
    withTimeout(timeoutMs) {
        snapshotFlow { canScrollForward }
            .filter { it }
            .collect {
                // An empty list gives -1 here and is skipped.
                val lastIndex = layoutInfo.totalItemsCount - 1
                if (lastIndex >= 0) {
                    scrollToItem(lastIndex)
                }
            }
    }
}

@Composable
fun rememberBottomBarScrollConnection(
    listState: LazyListState? = null,
    bottomBarController: ActionDispatcher? = LocalBottomBarController.current
): NestedScrollConnection {
    val controller = remember(bottomBarController) {
        // Null when the dispatcher is not this controller type, which selects the event-dispatch
        // fallback below.
        bottomBarController as? BottomBarVisibilityController
    }

    if (listState != null) {
        val isScrollable by remember(listState) {
            derivedStateOf {
                listState.canScrollForward || listState.canScrollBackward
            }
        }

        LaunchedEffect(listState, bottomBarController) {
            var anchorJob: Job? = null
            // Also emits the first value, so a list that starts too short to scroll shows the bar
            // at once.
            snapshotFlow { isScrollable }
                .distinctUntilChanged()
                .collect { scrollable ->
                    if (!scrollable) {
                        if (controller != null) {
                            // Read before animateShow, which would change it.
                            val wasFullyVisible = controller.isFullyVisible()
                            controller.animateShow()
                            if (!wasFullyVisible) {
                                // Keep the list end in view while the bar animates back in.
                                anchorJob?.cancel()
                                // Cancelling first keeps at most one anchor job running.
                                anchorJob = launch {
                                    listState.keepEndVisible(controller.getAnimationDuration() + END_ANCHOR_GRACE_MS)
                                }
                            }
                        } else {
                            // Without the controller, visibility can only be set directly, with no
                            // anchoring.
                            bottomBarController?.dispatch(HomeEvent.SetBottomBarVisibility(true))
                        }
                    }
                }
        }
    }

    return remember(bottomBarController, controller) {
        object : NestedScrollConnection {
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // Uses the consumed delta, so overscroll at either list end does not toggle the
                // bar.
                val dy = consumed.y
                if (dy == 0f) return Offset.Zero

                // Only direct finger drags count; fling deltas leave the bar as it is.
                if (source == NestedScrollSource.Drag) {
                    if (controller != null) {
                        controller.onScrollDelta(dy)
                    } else if (bottomBarController != null) {
                        // A positive delta is a drag toward the list start and shows the bar; a
                        // negative one hides it.
                        if (dy > 0f) {
                            bottomBarController.dispatch(HomeEvent.SetBottomBarVisibility(true))
                        } else if (dy < 0f) {
                            bottomBarController.dispatch(HomeEvent.SetBottomBarVisibility(false))
                        }
                    }
                }

                // Consumes nothing, so scrolling itself is never altered.
                return Offset.Zero
            }
        }
    }
}
