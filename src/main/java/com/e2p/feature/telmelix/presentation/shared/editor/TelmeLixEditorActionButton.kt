package com.e2p.feature.telmelix.presentation.shared.editor

import com.e2p.dal.ColorRole
import com.e2p.dal.CornerRadiusRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.StateRole
import com.e2p.dal.TypographyRole

/**
 * DAL keys of TelmeLixEditorActionButton: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixEditorActionButton {
    object Background : ColorRole
    object BorderColor : ColorRole
    object BorderWidth : SpacingRole
    object ButtonSize : SpacingRole
    object ButtonSpacing : SpacingRole
    object CornerRadius : CornerRadiusRole
    object DisabledOpacity : StateRole
    object IconColor : ColorRole
    object IconLabelGap : SpacingRole
    object IconSize : SpacingRole
    object LabelColor : ColorRole
    object LabelStyle : TypographyRole
}
