package io.wondrous.sns.androidx.core.view

import android.app.Activity
import android.graphics.Rect
import android.view.WindowManager
import android.widget.AutoCompleteTextView

/**
 * Keeps this field's suggestion drop-down usable above the soft keyboard: the window resizes for
 * the keyboard, and the field scrolls into view each time it gains focus.
 */
fun AutoCompleteTextView.applySlideUpHack() {
    (context as? Activity)?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    setOnFocusChangeListener { view, hasFocus ->
        if (hasFocus) view.post { view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), false) }
    }
}
