/*
 * A view whose visibility is limited by a theme style. Unless the style that styleRes resolves to
 * sets android:visibility to visible, every setVisibility call ends up as GONE.
 */
package io.wondrous.sns.feed2

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

abstract class TabBottomBorderView constructor(context: Context, attrs: AttributeSet, private val styleRes: Int) : View(context, attrs, styleRes) {

    private val visibilityAllowed by lazy {
        val typedValue = TypedValue()
        // styleRes is resolved as a theme attribute. The style it points to is read lazily, on the
        // first setVisibility call.
        context.theme.resolveAttribute(styleRes, typedValue, true)
        val styles = context.obtainStyledAttributes(typedValue.data, intArrayOf(android.R.attr.visibility))
        // 2 is "gone" in the values of the android:visibility attribute
        val visibility = styles.getInt(0, 2) == View.VISIBLE
        styles.recycle() // don't forget to recycle the attributes
        visibility
    }

    override fun setVisibility(visibility: Int) {
        if (visibilityAllowed) {
            super.setVisibility(visibility)
        } else {
            super.setVisibility(View.GONE)
        }
    }

    companion object
}
