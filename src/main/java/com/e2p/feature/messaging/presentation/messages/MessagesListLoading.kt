package com.e2p.feature.messaging.presentation.messages

import com.e2p.dal.SpacingRole

/**
 * DAL keys of MessagesListLoading: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object MessagesListLoading {
    object IndicatorSize : SpacingRole
    object IndicatorStrokeWidth : SpacingRole
}
