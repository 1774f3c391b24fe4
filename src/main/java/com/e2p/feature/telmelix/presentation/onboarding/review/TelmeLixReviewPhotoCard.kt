package com.e2p.feature.telmelix.presentation.onboarding.review

import com.e2p.dal.ColorRole
import com.e2p.dal.CornerRadiusRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.StateRole
import com.e2p.dal.TypographyRole

/**
 * DAL keys of TelmeLixReviewPhotoCard: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixReviewPhotoCard {
    object BorderColor : ColorRole
    object BorderWidth : SpacingRole
    object CornerRadius : CornerRadiusRole
    object ErrorColor : ColorRole
    object PendingOverlayColor : ColorRole
    object PendingOverlayOpacity : StateRole
    object PendingTextColor : ColorRole
    object PendingTextStyle : TypographyRole
    object ShadowBlurRadius : SpacingRole
    object ShadowColor : ColorRole
    object ShadowColorOpacity : StateRole
    object ShadowCornerRadius : SpacingRole
    object ShadowDraggingOpacity : StateRole
    object ShadowOffsetY : SpacingRole
}
