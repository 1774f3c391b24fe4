package com.e2p.feature.telmelix.presentation.onboarding.welcome

import com.e2p.dal.SpacingRole

/**
 * DAL keys of TelmeLixWelcomeCarousel: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixWelcomeCarousel {
    object CardSpacing : SpacingRole
    object ContentPadding : SpacingRole
    object MinCardWidth : SpacingRole
}
