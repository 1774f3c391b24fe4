package com.e2p.feature.messaging.presentation.realtime

import com.e2p.dal.ColorRole
import com.e2p.dal.CornerRadiusRole
import com.e2p.dal.ElevationRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.TypographyRole

/**
 * DAL keys of RealTimeNotificationBanner: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object RealTimeNotificationBanner {
    object AvatarPlaceholderBackground : ColorRole
    object Background : ColorRole
    object BannerShadow : ElevationRole
    object CloseIconColor : ColorRole
    object CloseIconSize : SpacingRole
    object CornerRadius : CornerRadiusRole
    object HorizontalPadding : SpacingRole
    object Subtitle : TypographyRole
    object SubtitleColor : ColorRole
    object Title : TypographyRole
    object TitleColor : ColorRole
    object TitleSubtitleSpacing : SpacingRole
    object VerticalPadding : SpacingRole
}
