/*
 * Singleton tools menu entry routed to SCHEDULE_SHOW, with a fixed title and icon and quantity
 * zero.
 */
package io.wondrous.sns.toolsmenu

import com.aa.swipe.R
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute

object ScheduleShow : GenericItem(
    titleStringResource = R.string.sns_schedule_show,
    iconDrawableResource = R.drawable.sns_schedule_show_32dp,
    navigationRoute = NavigationRoute.SCHEDULE_SHOW
)
