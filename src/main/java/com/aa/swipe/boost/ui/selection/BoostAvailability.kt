package com.aa.swipe.boost.ui.selection

import android.content.res.Resources
import app.boost.model.BoostOption
import com.aa.swipe.R

/**
 * How many boosts the member holds, which picks the boost selection sheet's default option: one
 * boost or several. No file held it; written from its callers (BoostSelectionViewModel,
 * BoostStateProvider).
 */
enum class BoostAvailability {
    ONE_BOOST,
    MANY_BOOST,
    ;

    /** A pack's title; with several boosts held it also names how many the member has. */
    fun optionTitle(boost: Int, option: BoostOption, resources: Resources): String = when (this) {
        ONE_BOOST -> resources.getString(R.string.buy_boost_dialog_option_title, option.count)
        MANY_BOOST -> resources.getString(R.string.buy_boost_dialog_option_title_many, option.count, boost)
    }

    /** A pack's duration line, worded as the single boost's (R.string.boost_template). */
    fun durationText(option: BoostOption, resources: Resources, minutes: Long): String =
        resources.getString(R.string.boost_template, minutes)

    /** Start and end of the minutes in text, drawn bold; (0, 0) when text does not hold them. */
    fun createBoostOptionData(text: String, resources: Resources, minutes: Long): Pair<Int, Int> {
        val part = minutes.toString()
        val start = text.indexOf(part)
        return if (start < 0) Pair(0, 0) else Pair(start, start + part.length)
    }

    /** The sheet's title, naming the highest multiplier on offer. */
    fun buyBoostsTitle(resources: Resources, multiplier: String): String = when (this) {
        ONE_BOOST -> resources.getString(R.string.buy_boost_dialog_title, multiplier)
        MANY_BOOST -> resources.getString(R.string.buy_boost_dialog_title_many, multiplier)
    }
}
