/*
 * Declares the styling keys of the editor photo card as nested singleton objects covering the
 * card's corner radius, informational badge padding, remove button, selection border and shadow.
 * The role interface each one implements fixes the kind of value it keys.
 */
package com.e2p.feature.telmelix.presentation.shared.editor

import com.e2p.dal.ColorRole
import com.e2p.dal.CornerRadiusRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.StateRole

/**
 * DAL keys of TelmeLixEditorPhotoCard: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixEditorPhotoCard {
    object CornerRadius : CornerRadiusRole
    object InformationalBadgeHorizontalPadding : SpacingRole
    object InformationalBadgeVerticalPadding : SpacingRole
    object RemoveButtonBackgroundBlurRadius : SpacingRole
    /**
     * The remove button's background takes three separate keys: blur radius, opacity and tint.
     */
    object RemoveButtonBackgroundOpacity : StateRole
    object RemoveButtonBackgroundTint : ColorRole
    object RemoveButtonBorderColor : ColorRole
    object RemoveButtonBorderWidth : SpacingRole
    object RemoveButtonIconColor : ColorRole
    object RemoveButtonIconSize : SpacingRole
    object RemoveButtonPadding : SpacingRole
    object RemoveButtonSize : SpacingRole
    object SelectionBorderColor : ColorRole
    object SelectionBorderWidth : SpacingRole
    object ShadowBlurRadius : SpacingRole
    object ShadowColor : ColorRole
    object ShadowCornerRadius : SpacingRole
    object ShadowOffsetY : SpacingRole
    object ShadowOpacity : StateRole
}
