/*
 * Jumps the given list straight to its first item, without animation, when invoked from a
 * coroutine.
 */
package com.aa.swipe.v3.profile.presentation.view

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ScrollToTopEffect(val lazyListState: LazyListState) {
    suspend fun CoroutineScope.invoke() {
        lazyListState.scrollToItem(0)
    }
}
