/*
 * Singleton tools menu entry routed to SOCIAL_MEDIA, with a fixed title and icon and quantity
 * zero.
 */
package io.wondrous.sns.toolsmenu

import com.aa.swipe.R
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute

object SocialMedia : GenericItem(
    titleStringResource = R.string.sns_social_media,
    iconDrawableResource = R.drawable.sns_ic_social_media_32dp,
    navigationRoute = NavigationRoute.SOCIAL_MEDIA
)
