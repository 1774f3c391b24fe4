package com.e2p.feature.messaging.presentation.messages.components

import com.e2p.dal.ColorRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.TypographyRole

/**
 * DAL keys of MessagesTooltipSlot: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object MessagesTooltipSlot {
    object ArrowHeight : SpacingRole
    object ArrowOverlap : SpacingRole
    object ArrowWidth : SpacingRole
    object Background : ColorRole
    object DismissButtonSize : SpacingRole
    object DismissIconSize : SpacingRole
    object HorizontalPadding : SpacingRole
    object LeadingIconSize : SpacingRole
    object Text : TypographyRole
    object TextColor : ColorRole
    object VerticalPadding : SpacingRole
}
