package com.e2p.feature.telmelix.presentation.onboarding.review

import com.e2p.dal.ColorRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.StateRole

/**
 * DAL keys of TelmeLixReviewCloseButton: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixReviewCloseButton {
    object BackgroundBlurRadius : SpacingRole
    object BackgroundOpacity : StateRole
    object BackgroundTint : ColorRole
    object BorderColor : ColorRole
    object BorderOpacity : StateRole
}
