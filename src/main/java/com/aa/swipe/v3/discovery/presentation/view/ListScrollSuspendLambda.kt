/*
 * Jumps the list straight to index 0 without animating, so it must run inside a coroutine.
 */
package com.aa.swipe.v3.discovery.presentation.view

import androidx.compose.foundation.lazy.LazyListState

suspend fun ListScrollSuspendLambda(
    lazyListState: LazyListState,
) = lazyListState.scrollToItem(0) // reset scroll position
