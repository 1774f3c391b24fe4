package com.e2p.feature.telmelix.presentation.onboarding.welcome

import com.e2p.dal.SpacingRole

/**
 * DAL keys of TelmeLixWelcomeButtonGroup: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixWelcomeButtonGroup {
    object BottomPadding : SpacingRole
    object EstimatedHeight : SpacingRole
    object HorizontalPadding : SpacingRole
    object TopPadding : SpacingRole
}
