/*
 * Lists the tabs of the next-date screen, each pairing a title string resource with an icon
 * drawable resource; declaration order sets tab order, because the holder adds tabs in values()
 * order.
 */
package io.wondrous.sns.nextdate.marquee

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.aa.swipe.R

enum class NextDateTab(
    @StringRes @get:StringRes val title: Int,
    @DrawableRes @get:DrawableRes val icon: Int
) {
    NEXT_DATE(R.string.sns_next_date_label, R.drawable.ic_nd_tab_heart),
    MY_DATE(R.string.sns_next_date_my_date_tab, R.drawable.ic_nd_tab_dates),
    FREE_DRINKS(R.string.sns_next_date_free_drinks_tab, R.drawable.sns_ic_dn_tab_drinks)
}
