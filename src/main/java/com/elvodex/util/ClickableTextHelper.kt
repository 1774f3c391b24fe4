package com.elvodex.util

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.StringRes
import com.aa.swipe.R

/**
 * Texts that open something when tapped, such as the sensitive-data disclosure under the profile
 * attribute pickers. The TextView showing one needs LinkMovementMethod for the tap to reach it.
 */
object ClickableTextHelper {
    /** The string [stringResourceId] as one link running [onClick]. */
    fun buildClickableText(
        context: Context,
        @StringRes stringResourceId: Int = R.string.sr_he_sensitive_disclosure_text,
        onClick: () -> Unit,
    ): CharSequence {
        val text = context.getString(stringResourceId)
        return SpannableString(text).apply {
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) = onClick()
                },
                0,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }
}
