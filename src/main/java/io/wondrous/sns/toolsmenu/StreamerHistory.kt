/*
 * Singleton tools menu entry routed to STREAMER_HISTORY, using the stream history title and icon.
 */
package io.wondrous.sns.toolsmenu

import com.aa.swipe.R
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute

object StreamerHistory : GenericItem(
    titleStringResource = R.string.sns_stream_history_title,
    iconDrawableResource = R.drawable.sns_ic_stream_history_32dp,
    navigationRoute = NavigationRoute.STREAMER_HISTORY
)
