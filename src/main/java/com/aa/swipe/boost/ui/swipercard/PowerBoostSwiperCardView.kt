package com.aa.swipe.boost.ui.swipercard

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The power boost card shown in the swipe deck: the root view of power_boost_swiper_card_layout
 * (PowerBoostSwiperCardBinding). It holds the card's content as laid out in the layout.
 */
class PowerBoostSwiperCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
