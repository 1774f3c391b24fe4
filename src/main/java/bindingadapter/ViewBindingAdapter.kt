package bindingadapter

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat

/**
 * Text, icon and button styles and the accessibility flags the bindings set on their views.
 */
class ViewBindingAdapter {

    /** Bold text while [bold] is set; keeps the view's font family. */
    fun applyTextStyle(view: TextView, bold: Boolean) {
        view.setTypeface(Typeface.create(view.typeface, if (bold) Typeface.BOLD else Typeface.NORMAL))
    }

    /** Icons that point along the reading direction (chevrons) flip in right-to-left layouts while [mirrored] is set. */
    fun applyIconStyle(view: ImageView, mirrored: Boolean) {
        view.drawable?.isAutoMirrored = mirrored
    }

    /** Button labels in capitals while [allCaps] is set. */
    fun applyButtonStyle(view: TextView, allCaps: Boolean) {
        view.isAllCaps = allCaps
    }

    fun setAccessibilityHeading(view: View, heading: Boolean) {
        ViewCompat.setAccessibilityHeading(view, heading)
    }

    fun setScreenReaderFocusable(view: View, focusable: Boolean) {
        ViewCompat.setScreenReaderFocusable(view, focusable)
    }

    /** A grouped container takes focus itself, so a screen reader reads its children as one. */
    fun setAccessibilityGrouping(view: View, grouped: Boolean) {
        view.isFocusable = grouped
    }
}
