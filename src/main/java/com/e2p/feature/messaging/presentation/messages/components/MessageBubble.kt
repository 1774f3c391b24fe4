package com.e2p.feature.messaging.presentation.messages.components

import com.e2p.dal.CornerRadiusRole
import com.e2p.dal.SpacingRole

/**
 * DAL keys of MessageBubble: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object MessageBubble {
    object CornerRadius : CornerRadiusRole
    object FailedIconSize : SpacingRole
    object FailedIconSpacing : SpacingRole
    object MinWidth : SpacingRole
}
