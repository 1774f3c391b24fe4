package com.e2p.feature.messaging.presentation.messages.components

import com.e2p.dal.ColorRole

/**
 * DAL keys of FailedMessageBubble: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object FailedMessageBubble {
    object Background : ColorRole
    object StatusColor : ColorRole
    object TextColor : ColorRole
}
