package com.aa.swipe.swiper.view.intercept

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The swiper screen's intercept slot (fragment_swiper's swiperIntercept), laid over the deck. No
 * caller reads or sets anything on it beyond what a FrameLayout has.
 */
class SwiperInterceptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
