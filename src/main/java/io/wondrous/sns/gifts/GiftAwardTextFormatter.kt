/*
 * Builds the styled text for a gift award by filling a localized string pattern with a diamond
 * icon span and the amount in the current locale's number format. The icon is built once and
 * reused across calls.
 */
package io.wondrous.sns.gifts

import android.content.Context
import com.aa.swipe.R
import io.wondrous.sns.util.DrawableSpan
import io.wondrous.sns.util.SpannableTextBuilder
import com.squareup.phrase.Phrase
import java.text.NumberFormat
import java.util.Locale

class GiftAwardTextFormatter constructor(
    private val context: Context
) {

    private val numberFormat: NumberFormat = NumberFormat.getInstance(Locale.getDefault())

    /**
     * Lazy, so the span is created only on the first formatAward call.
     */
    private val diamondIcon: CharSequence by lazy {
        SpannableTextBuilder()
            .pushSpan(
                DrawableSpan(
                    context,
                    R.drawable.sns_ic_bc_diamond_blue_micro
                )
            )
            .text("icon")
            .popSpan()
            .build()
    }

    fun formatAward(benefitValue: Int): CharSequence =
        Phrase.from(
            context,
            if (Locale.getDefault().language.equals(Locale.ENGLISH.language, true)) {
                R.string.sns_broadcast_gift_animating_message_earned_text
            } else {
                R.string.sns_broadcast_gift_animating_message_earned
            }
        )
            .put("icon", diamondIcon)
            .put("amount", numberFormat.format(benefitValue))
            .format()
}
