package com.e2p.feature.telmelix.presentation.shared.component

import com.e2p.dal.ColorRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.StateRole
import com.e2p.dal.TypographyRole

/**
 * DAL keys of CaptionBadge: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object CaptionBadge {
    object BackgroundBlurRadius : SpacingRole
    object BackgroundOpacity : StateRole
    object BackgroundTint : ColorRole
    object BorderColor : ColorRole
    object BorderWidth : SpacingRole
    object BottomPadding : SpacingRole
    object HorizontalPadding : SpacingRole
    object IconColor : ColorRole
    object IconOnlyBottomStartPadding : SpacingRole
    object IconOnlyHorizontalPadding : SpacingRole
    object IconOnlySize : SpacingRole
    object IconSize : SpacingRole
    object IconTextSpacing : SpacingRole
    object TextColor : ColorRole
    object TextStyle : TypographyRole
    object VerticalPadding : SpacingRole
}
