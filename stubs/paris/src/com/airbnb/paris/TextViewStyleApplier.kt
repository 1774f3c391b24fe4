// Stand-in for Paris (see Paris.kt): applies a style resource to a TextView at run time, as its generated applier
// does for the attributes a text style sets: the text appearance (colour, size, typeface) and the background.
package com.airbnb.paris

import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat

class TextViewStyleApplier(private val view: TextView) {
    fun apply(@StyleRes styleRes: Int) {
        TextViewCompat.setTextAppearance(view, styleRes)
        val attrs = view.context.obtainStyledAttributes(styleRes, intArrayOf(android.R.attr.background))
        try {
            attrs.getDrawable(0)?.let { view.background = it }
        } finally {
            attrs.recycle()
        }
    }
}
