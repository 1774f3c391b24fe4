package com.e2p.feature.telmelix.presentation.onboarding.welcome

import com.e2p.dal.ColorRole
import com.e2p.dal.CornerRadiusRole
import com.e2p.dal.TypographyRole

/**
 * DAL keys of TelmeLixWelcomeInsufficientPhotosDialog: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixWelcomeInsufficientPhotosDialog {
    object Background : ColorRole
    object CornerRadius : CornerRadiusRole
    object Title : TypographyRole
    object TitleColor : ColorRole
}
