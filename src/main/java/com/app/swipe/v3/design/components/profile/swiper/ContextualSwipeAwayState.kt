/*
 * Coordinates swipe-away animations across the blocks of one profile. Each block registers a
 * SwipeExitState handle under its key. Drag tracking lets callers check whether another block is
 * already being moved. A decision animation picks its block from a pending request or a fallback,
 * and the snapshot state lets readers recompose when these keys change.
 */
package com.app.swipe.v3.design.components.profile.swiper

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.app.swipe.v3.design.components.profile.animations.ProfileAnimation

internal class ContextualSwipeAwayState(
    private val isFromStandout: Boolean = false,
    isRewinding: Boolean = false,
) {
    var activeDragKey by mutableStateOf<Any?>(null)
        private set

    var animatingBlockKey by mutableStateOf<Any?>(null)
        private set

    var animatingDecision by mutableStateOf(ProfileAnimation.None)
        private set

    var profileControlsAlpha by mutableFloatStateOf(1f)
        private set

    private var pendingBlockKey by mutableStateOf<Any?>(null)
    /**
     * A plain field, not snapshot state, so changes to it do not trigger recomposition; only
     * consumeRewindPending turns it off.
     */
    private var isRewindPending = isRewinding
    private var firstBlockKey: Any? = null
    private val handles = mutableStateMapOf<Any, SwipeExitState>()

    fun applyProfileControlsAlpha(alpha: Float) {
        profileControlsAlpha = alpha
    }

    fun requestPendingBlock(blockKey: Any) {
        pendingBlockKey = blockKey
    }

    fun startDecisionAnimation(
        decision: ProfileAnimation,
        fallbackBlockKey: () -> Any?,
    ): SwipeExitState? {
        // A pending request wins over the fallback, and the pending key is cleared before the
        // handle lookup, so an unregistered key is dropped, not retried.
        val resolvedKey = pendingBlockKey ?: fallbackBlockKey() ?: return null
        pendingBlockKey = null
        val handle = handles[resolvedKey] ?: return null
        animatingBlockKey = resolvedKey
        animatingDecision = decision
        return handle
    }

    fun isFromStandout(): Boolean = isFromStandout

    fun hasHandle(blockKey: Any): Boolean = handles.containsKey(blockKey)

    fun registerHandle(
        blockKey: Any,
        handle: SwipeExitState,
    ) {
        handles[blockKey] = handle
    }

    fun setFirstBlockKey(blockKey: Any?) {
        firstBlockKey = blockKey
    }

    /**
     * Returns true at most once, and only for the key given to setFirstBlockKey.
     */
    fun consumeRewindPending(blockKey: Any): Boolean {
        if (isRewindPending && firstBlockKey == blockKey) {
            isRewindPending = false
            return true
        }
        return false
    }

    fun isDraggingOtherBlock(blockKey: Any): Boolean =
        activeDragKey != null && activeDragKey != blockKey

    fun beginDrag(blockKey: Any) {
        activeDragKey = blockKey
    }

    /**
     * Only the dragging block can clear the drag, so a late clear from another block leaves a
     * newer drag intact.
     */
    fun clearActiveDrag(blockKey: Any) {
        if (activeDragKey == blockKey) activeDragKey = null
    }

    fun clearPendingBlockKey() {
        pendingBlockKey = null
    }

    fun getAnimatingDecisionFor(blockKey: Any): ProfileAnimation =
        if (animatingBlockKey == blockKey) animatingDecision else ProfileAnimation.None

    fun clearAnimating() {
        animatingBlockKey = null
        animatingDecision = ProfileAnimation.None
    }

    /**
     * Clears every reference to the key, so it cannot later resolve a handle.
     */
    fun removeBlock(blockKey: Any) {
        handles.remove(blockKey)
        if (pendingBlockKey == blockKey) pendingBlockKey = null
        if (animatingBlockKey == blockKey) clearAnimating()
        if (activeDragKey == blockKey) activeDragKey = null
    }
}
