/*
 * Binding adapters for TextViews: one forwards an end date and a listener to
 * CountDownTextView.startCountDown, and the other turns strike-through on or off.
 */
package com.aa.swipe.util.bindingadapters

import android.graphics.Paint
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.aa.swipe.ui.countdowntextview.CountDownListener
import com.aa.swipe.ui.countdowntextview.CountDownTextView
import java.util.Date

class TextViewBindingAdapter {

    @BindingAdapter("endDate", "countDownListener")
    fun bindCountDown(
        countDownTextView: CountDownTextView,
        endDate: Date?,
        listener: CountDownListener
    ) {
        countDownTextView.startCountDown(endDate, listener, null, null)
    }

    @BindingAdapter("strikeThrough")
    fun setStrikeThrough(textView: TextView, enable: Boolean) {
        // Only the STRIKE_THRU_TEXT_FLAG bit changes: OR sets it and AND with its inverse clears
        // it, so other paint flags such as underline are kept.
        textView.paintFlags =
            if (enable) textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}
