/*
 * Styles a bottom sheet by setting a button's bottom margin and the sheet's background, each
 * chosen by a boolean flag.
 */
package app.view

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.aa.swipe.R
import com.elvodex.util.setBottomMargin
import androidx.appcompat.content.res.AppCompatResources

/**
 * Applies the bottom margin of a [Button] and the background of the bottom sheet view.
 */
class ViewStyler {
    fun applyBottomMargin(button: Button, skipVisible: Boolean, marginBottom: Float) {
        if (!skipVisible) {
            button.setBottomMargin(marginBottom)
            return
        }
        // When skip is visible, the float is truncated to whole pixels (12.7 becomes 12), and
        // reassigning layoutParams makes the view apply the new margin.
        val layoutParams = button.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = marginBottom.toInt()
        button.layoutParams = layoutParams
    }

    fun applyBackground(view: View, fromOnboarding: Boolean) {
        // Onboarding gets a drawable resolved through AppCompatResources; any other caller gets a
        // color resource.
        if (fromOnboarding) {
            val background = AppCompatResources.getDrawable(view.context, R.drawable.onboarding_bottom_sheet_background)
            view.background = background
            return
        }
        view.setBackgroundResource(R.color.bottom_sheet_background)
    }
}
