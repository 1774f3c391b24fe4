/*
 * Turns a SpannableText into clickable text on a TextView through a data-binding attribute.
 * bindSpannableText copies the body into a SpannableStringBuilder, addSpan attaches one
 * ClickableSpan per SpannableLink, and the builder then becomes the view's text. Matching ignores
 * case, and only the first occurrence of each link text is marked.
 */
package com.aa.swipe.util.bindingadapters

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import logging.Logger

class AddSpannableTextBindingAdapter {

    fun addSpan(
        spannable: SpannableStringBuilder, spannableLink: SpannableLink
    ): SpannableStringBuilder {
        try {
            // If the link text is absent, indexOf returns -1, so setSpan gets a negative start and
            // throws; the exception is logged and that link is simply not added.
            val index = spannable.indexOf(spannableLink.text, 0, true)
            val endIndex = index + (spannableLink.text.length)
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    spannableLink.onClicked()
                }
            }, index, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (exception: Exception) {
            Logger.logException(exception)
        }


        return spannable
    }

    @BindingAdapter("spannableText")
    fun bindSpannableText(textView: TextView, spannableText: SpannableText?) {
        // A null value returns early, so the view keeps whatever text it already had.
        spannableText ?: return

        val spannableStringBuilder = SpannableStringBuilder(spannableText.body)
        spannableText.spannableLinks.forEach { spannableLink -> addSpan(spannableStringBuilder, spannableLink) }
        // Without LinkMovementMethod, taps never reach the ClickableSpan onClick handlers.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannableStringBuilder
    }

    open class SpannableText(
        val spannableLinks: List<SpannableLink>,
        val body: String
    )

    class SpannableLink(
        val text: String,
        val onClicked: () -> Unit
    )
}
