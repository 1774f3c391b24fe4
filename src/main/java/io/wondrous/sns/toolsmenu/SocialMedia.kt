package io.wondrous.sns.toolsmenu

import bm.DrawableIds
import bm.StringRes2
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute

/**
 * Shared singleton with quantity 0, so equality is identity.
 */
object SocialMedia : GenericItem(
    titleStringResource = StringRes2.sns_social_media,
    iconDrawableResource = DrawableIds.sns_ic_social_media_32dp,
    navigationRoute = NavigationRoute.SOCIAL_MEDIA
)
