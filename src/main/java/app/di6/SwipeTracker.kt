package app.di6

import com.aa.swipe.ui.SwipeCardView

/**
 * The extension is a member, and a null enabled is passed to setTouchEnabled as is.
 */
class SwipeTracker {
    /**
     * Enables or disables touch handling of this card view.
     */
    fun SwipeCardView.applyTouchEnabled(enabled: Boolean?) {
        setTouchEnabled(enabled)
    }
}
