package com.e2p.feature.messaging.presentation.messages.components

import com.e2p.dal.SpacingRole

/**
 * DAL keys of MessagesListLayout: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object MessagesListLayout {
    object MinSwipeDistance : SpacingRole
    object TimestampSlotGap : SpacingRole
    object TimestampSlotWidth : SpacingRole
    object WideScreenMaxBubbleWidth : SpacingRole
}
