package io.wondrous.sns.toolsmenu

import bm.DrawableIds
import bm.StringRes2
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute

/**
 * Single instance with the default quantity of 0, compared by identity.
 */
object ScheduleShow : GenericItem(
    titleStringResource = StringRes2.sns_schedule_show,
    iconDrawableResource = DrawableIds.sns_schedule_show_32dp,
    navigationRoute = NavigationRoute.SCHEDULE_SHOW
)
