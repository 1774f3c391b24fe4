/*
 * Maps a rate card type to its color and drawable resource ids. Each property resolves through its
 * private helper only on first access, then keeps that id. ELITE gets its own alpha color and
 * outline; every other type shares the default ones. PREMIUM, SUPER and ELITE each get their own
 * selected background, pill button and savings drawables, while BOOST and GOLD fall through to the
 * boost set.
 */
package com.aa.swipe.rate_card

import androidx.annotation.ColorRes

import com.aa.swipe.R

class RateCardDrawables(val type: RateCardType) {
    @get:ColorRes
    val rateCardAlpha: Int by lazy {
        alphaFor(type)
    }

    /**
     * Despite the name, this holds the outline drawable from borderFor, the rounded white one for
     * ELITE.
     */
    val background: Int by lazy {
        borderFor(type)
    }

    /**
     * Despite the name, this holds the type's selected-background drawable from
     * selectedBackgroundFor.
     */
    val border: Int by lazy {
        selectedBackgroundFor(type)
    }

    val button: Int by lazy {
        pillButtonFor(type)
    }

    val savingsBackground: Int by lazy {
        selectedSavingFor(type)
    }

    private fun alphaFor(type: RateCardType): Int {
        return when (type) {
            RateCardType.ELITE -> R.color.ratecard_alpha_elite
            else -> R.color.ratecard_alpha
        }
    }

    private fun borderFor(type: RateCardType): Int {
        return when(type) {
            RateCardType.ELITE -> R.drawable.rounded_white_elite
            else -> R.drawable.selected_rate_outline
        }
    }

    private fun selectedBackgroundFor(type: RateCardType): Int {
        return when (type) {
            RateCardType.PREMIUM -> R.drawable.selected_rate_background_premium
            RateCardType.SUPER -> R.drawable.selected_rate_background_super
            RateCardType.ELITE -> R.drawable.selected_rate_background_elite
            else -> R.drawable.selected_rate_background_boost
        }
    }

    private fun pillButtonFor(type: RateCardType): Int {
        return when (type) {
            RateCardType.PREMIUM -> R.drawable.pill_button_premium
            RateCardType.SUPER -> R.drawable.pill_button_super_effect
            RateCardType.ELITE -> R.drawable.pill_button_elite_ripple
            else -> R.drawable.pill_button_boost_effect
        }
    }

    private fun selectedSavingFor(type: RateCardType): Int {
        return when (type) {
            RateCardType.PREMIUM -> R.drawable.selected_rate_saving_premium
            RateCardType.SUPER -> R.drawable.selected_rate_saving_super
            RateCardType.ELITE -> R.drawable.selected_rate_saving_elite
            else -> R.drawable.selected_rate_saving_boost
        }
    }

}
