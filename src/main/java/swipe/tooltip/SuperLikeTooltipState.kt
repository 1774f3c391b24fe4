/*
 * Tracks, per swipe count, whether the super-like tooltip was shown or credited.
 */
package swipe.tooltip

interface SuperLikeTooltipState {
    fun tryCredit(): Boolean
    fun clearShown()

    fun isCredited(): Boolean

    fun isShown(): Boolean

}
