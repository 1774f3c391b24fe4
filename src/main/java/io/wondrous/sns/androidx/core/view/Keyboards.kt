package io.wondrous.sns.androidx.core.view

import android.view.View
import com.meetme.util.android.helper.InputHelper

/**
 * Shows the soft keyboard whenever this view gains focus, then asks for focus.
 */
fun View.showKeyboardOnFocus() {
    setOnFocusChangeListener { view, hasFocus ->
        if (hasFocus) InputHelper.showSoftInput(view)
    }
    requestFocus()
}

/**
 * Focuses this view and shows the soft keyboard for it.
 */
fun View.openKeyboard() {
    requestFocus()
    InputHelper.showSoftInput(this)
}
