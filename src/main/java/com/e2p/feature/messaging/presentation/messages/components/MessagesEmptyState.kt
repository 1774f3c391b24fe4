package com.e2p.feature.messaging.presentation.messages.components

import com.e2p.dal.ColorRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.StateRole
import com.e2p.dal.TypographyRole

/**
 * DAL keys of MessagesEmptyState: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object MessagesEmptyState {
    object AvatarOverlap : SpacingRole
    object AvatarOverlapWide : SpacingRole
    object AvatarPlaceholderBackground : ColorRole
    object AvatarPlaceholderOpacity : StateRole
    object AvatarSize : SpacingRole
    object AvatarSizeWide : SpacingRole
    object SingleAvatarSize : SpacingRole
    object Subtitle : TypographyRole
    object SubtitleColor : ColorRole
    object Title : TypographyRole
    object TitleAvatarsGap : SpacingRole
    object TitleColor : ColorRole
    object TitleSubtitleGap : SpacingRole
}
