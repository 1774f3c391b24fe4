package com.e2p.feature.messaging.presentation.messages.components

import com.e2p.dal.ColorRole
import com.e2p.dal.SpacingRole

/**
 * DAL keys of MessagesAdSlotScrim: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object MessagesAdSlotScrim {
    object Color : ColorRole
    object Height : SpacingRole
}
