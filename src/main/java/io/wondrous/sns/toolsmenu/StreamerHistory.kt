package io.wondrous.sns.toolsmenu

import bm.DrawableIds
import bm.StringRes2
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute

/**
 * One instance with the default quantity of 0, compared by identity.
 */
object StreamerHistory : GenericItem(
    titleStringResource = StringRes2.sns_stream_history_title,
    iconDrawableResource = DrawableIds.sns_ic_stream_history_32dp,
    navigationRoute = NavigationRoute.STREAMER_HISTORY
)
