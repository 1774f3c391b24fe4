package com.e2p.feature.telmelix.presentation.onboarding.review

import com.e2p.dal.ColorRole
import com.e2p.dal.CornerRadiusRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.StateRole

/**
 * DAL keys of TelmeLixReviewEmptySlot: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixReviewEmptySlot {
    object BackgroundColor : ColorRole
    object BackgroundOpacity : StateRole
    object BorderColor : ColorRole
    object BorderOpacity : StateRole
    object CornerRadius : CornerRadiusRole
    object ShadowBlurRadius : SpacingRole
    object ShadowColor : ColorRole
    object ShadowCornerRadius : SpacingRole
    object ShadowOffsetY : SpacingRole
    object ShadowOpacity : StateRole
}
