/*
 * Full-screen, focusable PopupWindow around a given view, with a fullscreen animation style and a
 * background color taken from a color resource; setBackgroundColorRes returns the popup so calls
 * can be chained.
 */
package io.wondrous.sns.views

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import com.aa.swipe.R

class SnsFullScreenPopup(view: View) : PopupWindow(view.context) {

    /**
     * Kept because color lookups need the view's resources and theme.
     */
    private val context: Context = view.context

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setContentView(view)
        isOutsideTouchable = true
        isFocusable = true
        animationStyle = R.style.SnsFullscreenAnimation
        setBackgroundColorRes(R.color.black_80a)

        // Keeps the soft keyboard hidden when the popup opens and resizes the window if the
        // keyboard does appear.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    }

    fun setBackgroundColorRes(@ColorRes colorResId: Int) = apply {
        val backgroundColor = ResourcesCompat.getColor(context.resources, colorResId, context.theme)
        setBackgroundDrawable(ColorDrawable(backgroundColor))
    }
}
