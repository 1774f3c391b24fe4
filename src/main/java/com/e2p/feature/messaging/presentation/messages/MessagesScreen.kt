package com.e2p.feature.messaging.presentation.messages

import com.e2p.dal.ColorRole
import com.e2p.dal.SpacingRole

/**
 * DAL keys of MessagesScreen: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object MessagesScreen {
    object Background : ColorRole
    object ContentHorizontalPadding : SpacingRole
    object ContentVerticalPadding : SpacingRole
}
