package bindings

import android.view.View
import com.aa.swipe.R

/**
 * Padding adapters of the settings screens: each puts the standard padding on its sides of the
 * view when the flag is set and clears it otherwise; the other sides keep theirs.
 */
class BindingAdapters {

    private fun View.padding(apply: Boolean): Int =
        if (apply) resources.getDimensionPixelSize(R.dimen.padding_16) else 0

    fun applyBottomPadding(view: View, apply: Boolean) {
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, view.padding(apply))
    }

    fun applyHorizontalPadding(view: View, apply: Boolean) {
        val padding = view.padding(apply)
        view.setPadding(padding, view.paddingTop, padding, view.paddingBottom)
    }

    fun applyTopPadding(view: View, apply: Boolean) {
        view.setPadding(view.paddingLeft, view.padding(apply), view.paddingRight, view.paddingBottom)
    }

    fun applyVerticalPadding(view: View, apply: Boolean) {
        val padding = view.padding(apply)
        view.setPadding(view.paddingLeft, padding, view.paddingRight, padding)
    }
}
