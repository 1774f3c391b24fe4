package com.e2p.feature.messaging.presentation.messages.components

import com.e2p.dal.ColorRole
import com.e2p.dal.SpacingRole

/**
 * DAL keys of MessagesEmptyStateSpecialInteractionSlot: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object MessagesEmptyStateSpecialInteractionSlot {
    object BoostBackground : ColorRole
    object BorderColor : ColorRole
    object BorderWidth : SpacingRole
    object DefaultIconBackground : ColorRole
    object DefaultIconSize : SpacingRole
    object DefaultIconTint : ColorRole
    object SlotSize : SpacingRole
    object SuperLikeBackground : ColorRole
}
