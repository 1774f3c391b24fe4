package com.e2p.feature.telmelix.presentation.onboarding.welcome

import com.e2p.dal.ColorRole
import com.e2p.dal.CornerRadiusRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.StateRole
import com.e2p.dal.TypographyRole

/**
 * DAL keys of TelmeLixWelcomeCard: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixWelcomeCard {
    object Background : ColorRole
    object ContentPadding : SpacingRole
    object CornerRadius : CornerRadiusRole
    object ImageCornerRadius : CornerRadiusRole
    object ImagePadding : SpacingRole
    object ShadowBlurRadius : SpacingRole
    object ShadowColor : ColorRole
    object ShadowCornerRadius : SpacingRole
    object ShadowOffsetY : SpacingRole
    object ShadowOpacity : StateRole
    object ShadowPadding : SpacingRole
    object Subtitle : TypographyRole
    object SubtitleColor : ColorRole
    object TextHorizontalPadding : SpacingRole
    object TextVerticalPadding : SpacingRole
    object Title : TypographyRole
    object TitleColor : ColorRole
    object TitleSubtitleGap : SpacingRole
}
