package com.e2p.feature.telmelix.presentation.onboarding.welcome

import com.e2p.dal.ColorRole
import com.e2p.dal.SpacingRole

/**
 * DAL keys of TelmeLixWelcomeScreen: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixWelcomeScreen {
    object BackgroundGradient : ColorRole
    object HeaderBottomPadding : SpacingRole
    object HeaderCarouselGap : SpacingRole
    object HeaderHorizontalPadding : SpacingRole
    object HeaderTopPadding : SpacingRole
}
