/*
 * Defines the two boost card variants. Each variant fixes string resource ids for its title,
 * subtitle and activate button label.
 */
package app.boost

import androidx.annotation.StringRes
import com.aa.swipe.R

/**
 * Because of the private constructor, the only instances are the nested objects. A when over
 * BoostType therefore needs just OneBoost and ManyBoost.
 */
sealed class BoostType private constructor(
    @StringRes val titleResId: Int,
    @StringRes val subTitleResId: Int,
    @StringRes val activateButtonResId: Int,
) {
    data object OneBoost : BoostType(
        titleResId = R.string.screen_boost_top_card_one_boost_title,
        subTitleResId = R.string.screen_boost_top_card_one_boost_subtitle,
        activateButtonResId = R.string.screen_boost_top_card_one_boost_activate_button_label,
    )

    data object ManyBoost : BoostType(
        titleResId = R.string.screen_boost_top_card_many_boost_title,
        subTitleResId = R.string.screen_boost_top_card_many_boost_subtitle,
        activateButtonResId = R.string.screen_boost_top_card_many_boost_activate_button_label,
    )
}
