/*
 * On each text change, sets the TextView to one of two pixel sizes: maxSize while the text is
 * shorter than lengthThreshold, and minSize once the length reaches it.
 */
package com.meetme.util.android.text

import android.util.TypedValue
import android.widget.TextView

class AutoSizeThresholdTextWatcher(val textView: TextView, val lengthThreshold: Int, val minSize: Float, val maxSize: Float) : TextWatcherAdapter() {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.length < lengthThreshold) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxSize)
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, minSize)
        }
    }

    companion object
}
