package com.aa.swipe.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The call-to-action button of the like-interstitial layouts (SwiperInterstitialBinding,
 * SwlyAlcInterstitialBinding); the bindings only hold it as a view.
 */
class GlowButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs)
