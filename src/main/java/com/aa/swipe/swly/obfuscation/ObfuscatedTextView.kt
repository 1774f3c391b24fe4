package com.aa.swipe.swly.obfuscation

import android.content.Context
import android.graphics.BlurMaskFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The name text in the user info header (UserInfoBinding.obfuscatedName); the binding only holds
 * it as a view. While obfuscated (the SWLY list for members without InterestReceived), the text is
 * drawn blurred so it cannot be read.
 */
class ObfuscatedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun setObfuscatedText(text: CharSequence) {
        this.text = text
    }

    fun setObfuscated(obfuscated: Boolean) {
        // The blur mask filter is drawn only on a software layer.
        setLayerType(if (obfuscated) LAYER_TYPE_SOFTWARE else LAYER_TYPE_NONE, null)
        paint.maskFilter = if (obfuscated) BlurMaskFilter(textSize / 3, BlurMaskFilter.Blur.NORMAL) else null
        invalidate()
    }
}
