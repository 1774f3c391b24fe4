package com.e2p.feature.telmelix.presentation.shared.component

import com.e2p.dal.SpacingRole

/**
 * DAL keys of SelfieVerifiedBadge: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object SelfieVerifiedBadge {
    object BadgeSize : SpacingRole
    object TopStartPadding : SpacingRole
}
