package com.e2p.feature.messaging.presentation.messages

import com.e2p.dal.ColorRole
import com.e2p.dal.SpacingRole

/**
 * DAL keys of MessagesHeaderSpecialInteractionSlot: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object MessagesHeaderSpecialInteractionSlot {
    object BoostBackground : ColorRole
    object BorderColor : ColorRole
    object BorderWidth : SpacingRole
    object DefaultIconSize : SpacingRole
    object DefaultIconTint : ColorRole
    object SlotSize : SpacingRole
    object SuperLikeBackground : ColorRole
}
