package com.e2p.feature.telmelix.presentation.shared.component

import com.e2p.dal.ColorRole
import com.e2p.dal.CornerRadiusRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.TypographyRole

/**
 * DAL keys of OverlayPillBadge: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object OverlayPillBadge {
    object Background : ColorRole
    object CornerRadius : CornerRadiusRole
    object ErrorTextStyle : TypographyRole
    object HorizontalPadding : SpacingRole
    object InfoTextStyle : TypographyRole
    object TextColorError : ColorRole
    object TextColorValid : ColorRole
    object VerticalPadding : SpacingRole
    object WarningTextStyle : TypographyRole
}
