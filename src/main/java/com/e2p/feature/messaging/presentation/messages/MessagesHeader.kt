package com.e2p.feature.messaging.presentation.messages

import com.e2p.dal.ColorRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.TypographyRole

/**
 * DAL keys of MessagesHeader: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object MessagesHeader {
    object ActionButtonSize : SpacingRole
    object ActionIconSize : SpacingRole
    object AvatarInfoSpacing : SpacingRole
    object AvatarPlaceholderBackground : ColorRole
    object AvatarSize : SpacingRole
    object Background : ColorRole
    object DividerColor : ColorRole
    object DividerThickness : SpacingRole
    object DividerTopPadding : SpacingRole
    object HorizontalPadding : SpacingRole
    object IconTint : ColorRole
    object NameBadgeSpacing : SpacingRole
    object NamePresenceGap : SpacingRole
    object Title : TypographyRole
    object TitleColor : ColorRole
}
