/*
 * Maps each promotion TYPE to the label string, pill background and optional compound drawables of
 * a gift badge, with PROMOTION_NONE as a hidden fallback. Callers resolve an entry through
 * findByType and read its resource ids, where 0 means no drawable in that slot.
 */
package io.wondrous.sns.ui.adapters

import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.wondrous.sns.data.model.SnsProductPromotion.TYPE
import com.aa.swipe.R

/**
 * The defaults leave every drawable slot and the padding at 0, so most entries give only a type, a
 * title and a background, and isVisible stays true everywhere except PROMOTION_NONE.
 */
enum class PromotionResources(val type: TYPE,
                              @StringRes val title: Int = R.string.sns_empty,
                              @DrawableRes val bgResource: Int = 0,
                              @DrawableRes val compoundDrawablesLeft: Int = 0,
                              @DrawableRes val compoundDrawablesTop: Int = 0,
                              @DrawableRes val compoundDrawablesRight: Int = 0,
                              @DrawableRes val compoundDrawablesBottom: Int = 0,
                              @Dimension val compoundDrawablePadding: Int = 0,
                              val isVisible: Boolean = true) {
    PROMOTION_NEW(TYPE.NEW, R.string.sns_live_gifts_text_new, R.drawable.sns_gift_text_pill_green),
    PROMOTION_LIMITED(TYPE.LIMITED, R.string.sns_live_gifts_text_limited, R.drawable.sns_gift_text_pill_purple),
    PROMOTION_SALE(TYPE.SALE, R.string.sns_live_gifts_text_sale, R.drawable.sns_gift_text_pill_red),
    PROMOTION_MYSTERY(TYPE.MYSTERY, R.string.sns_live_gifts_text_mystery, R.drawable.sns_gift_text_pill_orange),
    PROMOTION_CONTEST(TYPE.CONTEST, R.string.sns_live_gifts_text_contest, R.drawable.sns_gift_text_pill_dark_blue),
    PROMOTION_JACKPOT(TYPE.JACKPOT, R.string.sns_live_gifts_text_jackpot, R.drawable.sns_gift_text_pill_rose),
    PROMOTION_TEXT(TYPE.TEXT, R.string.sns_live_gifts_text_text, R.drawable.sns_gift_text_pill_light_red),
    /**
     * Only this entry and early access set a compound drawable, both on the left, and only this
     * one sets padding, so the early-access star sits against its text with padding 0.
     */
    PROMOTION_DIAMOND_BONUS(TYPE.DIAMOND_BONUS,
        R.string.sns_live_gifts_text_bonus,
        R.drawable.sns_gift_text_pill_blue,
        compoundDrawablesLeft = R.drawable.sns_ic_list_diamond_white,
        compoundDrawablePadding = 2),
    PROMOTION_EARLY_ACCESS(TYPE.EARLY_ACCESS,
        R.string.sns_live_gifts_text_early,
        R.drawable.sns_gift_text_pill_lilac,
        compoundDrawablesLeft = R.drawable.sns_ic_star_white_8dp),
    /**
     * Keeps the sns_empty title and the 0 background from the defaults, and is the only entry with
     * isVisible false.
     */
    PROMOTION_NONE(TYPE.UNDEFINED, isVisible = false);

    companion object {
        /**
         * Scans entries in declaration order and returns the first whose type matches, so a TYPE
         * with no entry falls back to PROMOTION_NONE; TYPE.UNDEFINED reaches the same entry
         * through its own match instead.
         */
        fun findByType(promotionType: TYPE) = values().firstOrNull { it.type == promotionType } ?: PROMOTION_NONE
    }
}
