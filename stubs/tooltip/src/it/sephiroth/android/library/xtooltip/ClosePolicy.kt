package it.sephiroth.android.library.xtooltip

/**
 * Stand-in for the close policy of it.sephiroth.android.library.xtooltip (target-tooltip 2.x, not served
 * by any registry here): which touches close the tooltip and whether they are consumed. Only what the app calls.
 */
class ClosePolicy internal constructor(private val policy: Int) {
    fun inside() = policy and TOUCH_INSIDE == TOUCH_INSIDE
    fun outside() = policy and TOUCH_OUTSIDE == TOUCH_OUTSIDE
    fun consume() = policy and CONSUME == CONSUME

    companion object {
        private const val TOUCH_INSIDE = 1 shl 1
        private const val TOUCH_OUTSIDE = 1 shl 2
        private const val CONSUME = 1 shl 3

        val TOUCH_ANYWHERE_CONSUME = ClosePolicy(TOUCH_INSIDE or TOUCH_OUTSIDE or CONSUME)
    }
}
