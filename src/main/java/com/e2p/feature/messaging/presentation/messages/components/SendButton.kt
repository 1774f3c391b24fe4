package com.e2p.feature.messaging.presentation.messages.components

import com.e2p.dal.ColorRole
import com.e2p.dal.CornerRadiusRole
import com.e2p.dal.SpacingRole

/**
 * DAL keys of SendButton: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object SendButton {
    object Background : ColorRole
    object CornerRadius : CornerRadiusRole
    object CounterColor : ColorRole
    object IconTint : ColorRole
    object Size : SpacingRole
}
