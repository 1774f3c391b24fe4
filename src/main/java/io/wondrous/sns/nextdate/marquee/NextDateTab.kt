package io.wondrous.sns.nextdate.marquee

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import bm.DrawableIds
import bm.StringRes2

enum class NextDateTab(
    @StringRes @get:StringRes val title: Int,
    @DrawableRes @get:DrawableRes val icon: Int
) {
    /**
     * Declaration order sets tab order. populateTabs adds tabs in this order and skips FREE_DRINKS
     * unless it is enabled.
     */
    NEXT_DATE(StringRes2.sns_next_date_label, DrawableIds.ic_nd_tab_heart),
    MY_DATE(StringRes2.sns_next_date_my_date_tab, DrawableIds.ic_nd_tab_dates),
    FREE_DRINKS(StringRes2.sns_next_date_free_drinks_tab, DrawableIds.sns_ic_dn_tab_drinks)
}
