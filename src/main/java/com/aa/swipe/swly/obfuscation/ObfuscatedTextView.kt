package com.aa.swipe.swly.obfuscation

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The name text in the user info header (UserInfoBinding.obfuscatedName); the binding only holds
 * it as a view.
 */
class ObfuscatedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs)
