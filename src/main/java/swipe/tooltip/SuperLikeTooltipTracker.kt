/*
 * Remembers the swipe count at which the super-like tooltip was last shown and last credited, and
 * reads the current count on each call. tryCredit marks the tooltip shown and credits it once per
 * count. Both queries lapse by themselves when the count moves on.
 */
package swipe.tooltip

import com.aa.swipe.ads.SwipeCountManager

class SuperLikeTooltipTracker(
    private val swipeCountManager: SwipeCountManager,
) : SuperLikeTooltipState {
    private var lastShownSuperLikeTooltipSwipeCount: Int? = null
    private var lastCreditedSuperLikeTooltipSwipeCount: Int? = null

    override fun tryCredit(): Boolean {
        val currentSwipeCount = swipeCountManager.galteRexTooltipSwipeCount
        lastShownSuperLikeTooltipSwipeCount = currentSwipeCount

        // Example: at count 5 the first call returns true and a second call returns false; at
        // count 6 it returns true again.
        if (lastCreditedSuperLikeTooltipSwipeCount == null || lastCreditedSuperLikeTooltipSwipeCount != currentSwipeCount) {
            lastCreditedSuperLikeTooltipSwipeCount = currentSwipeCount
            return true
        }
        return false
    }

    override fun clearShown() {
        lastShownSuperLikeTooltipSwipeCount = null
    }

    /**
     * Null means nothing has been credited yet, which counts as not credited.
     */
    override fun isCredited(): Boolean {
        val currentSwipeCount = swipeCountManager.galteRexTooltipSwipeCount
        return lastCreditedSuperLikeTooltipSwipeCount != null && lastCreditedSuperLikeTooltipSwipeCount == currentSwipeCount
    }
    override fun isShown(): Boolean {
        val currentSwipeCount = swipeCountManager.galteRexTooltipSwipeCount
        return lastShownSuperLikeTooltipSwipeCount != null && lastShownSuperLikeTooltipSwipeCount == currentSwipeCount
    }
}
