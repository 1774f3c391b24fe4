package com.e2p.feature.telmelix.presentation.shared.component

import com.e2p.dal.ColorRole
import com.e2p.dal.CornerRadiusRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.TypographyRole

/**
 * DAL keys of TelmeLixBanner: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixBanner {
    object BackgroundColor : ColorRole
    object BottomGap : SpacingRole
    object ContentPadding : SpacingRole
    object CornerRadius : CornerRadiusRole
    object HorizontalMargin : SpacingRole
    object IconTextGap : SpacingRole
    object InstructionBannerBackground : ColorRole
    object InstructionBannerText : ColorRole
    object TextColor : ColorRole
    object TextStyle : TypographyRole
}
