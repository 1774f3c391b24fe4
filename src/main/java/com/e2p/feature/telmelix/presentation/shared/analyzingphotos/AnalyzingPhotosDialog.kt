package com.e2p.feature.telmelix.presentation.shared.analyzingphotos

import com.e2p.dal.ColorRole
import com.e2p.dal.CornerRadiusRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.StateRole
import com.e2p.dal.TypographyRole

/**
 * DAL keys of AnalyzingPhotosDialog: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object AnalyzingPhotosDialog {
    object ContentPadding : SpacingRole
    object CornerRadius : CornerRadiusRole
    object OverlayColor : ColorRole
    object OverlayOpacity : StateRole
    object SpinnerColor : ColorRole
    object SpinnerSize : SpacingRole
    object Text : TypographyRole
    object TextColor : ColorRole
    object TextSpinnerGap : SpacingRole
}
