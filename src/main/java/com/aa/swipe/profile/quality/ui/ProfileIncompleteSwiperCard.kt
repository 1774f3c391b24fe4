package com.aa.swipe.profile.quality.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The card the swiper shows in place of the deck while the member's profile is incomplete
 * (fragment_swiper's profileQualitySwiperCard); its binding shows it for SwiperState.ProfileQuality.
 */
class ProfileIncompleteSwiperCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
