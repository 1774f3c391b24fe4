/*
 * After each edit, enables the target view only while the text has at least minLength characters.
 */
package com.meetme.util.android.text

import android.text.Editable
import android.view.View

class EnableTextWatcher(val targetView: View, val minLength: Int = 1) : TextWatcherAdapter() {

    override fun afterTextChanged(s: Editable) {
        targetView.isEnabled = s.length >= minLength
    }
}
