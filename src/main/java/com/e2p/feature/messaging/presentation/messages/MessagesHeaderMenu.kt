package com.e2p.feature.messaging.presentation.messages

import com.e2p.dal.ColorRole
import com.e2p.dal.CornerRadiusRole

/**
 * DAL keys of MessagesHeaderMenu: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object MessagesHeaderMenu {
    object Background : ColorRole
    object CornerRadius : CornerRadiusRole
}
