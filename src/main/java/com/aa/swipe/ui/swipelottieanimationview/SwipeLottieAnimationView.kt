package com.aa.swipe.ui.swipelottieanimationview

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/**
 * The app's Lottie view (the swiper's and the send-note screen's gem); the layouts give it its
 * animation, and the bindings drive it as a plain view.
 */
open class SwipeLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LottieAnimationView(context, attrs, defStyleAttr)
