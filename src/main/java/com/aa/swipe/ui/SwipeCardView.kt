package com.aa.swipe.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.cardview.widget.CardView

/**
 * The card that holds a profile on the swipe and details screens: a CardView whose touch handling
 * can be switched off. While disabled, the card takes every touch itself, so none reaches its
 * children.
 */
class SwipeCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    private var touchEnabled = true

    /** A null value (an unset binding variable) leaves touches enabled. */
    fun setTouchEnabled(enabled: Boolean?) {
        touchEnabled = enabled != false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        !touchEnabled || super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean =
        if (!touchEnabled) true else super.onTouchEvent(event)
}
