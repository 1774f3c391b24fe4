package cardbinding

import com.aa.swipe.ui.SwipeCardView

/**
 * Card adapter the binding component hands out: whether a bound card takes touches.
 */
class CardBindingAdapter {

    fun bindSwipeCard(view: SwipeCardView, touchEnabled: Boolean?) {
        view.setTouchEnabled(touchEnabled)
    }
}
