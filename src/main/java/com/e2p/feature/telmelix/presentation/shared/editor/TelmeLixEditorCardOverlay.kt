/*
 * Declares the styling keys of the editor card overlay as nested singleton objects, grouped by
 * name prefix into base, declined card, error, pending, pill and spinner sets. The role interface
 * each one implements fixes which kind of value it keys: color, spacing, state, typography, corner
 * radius or border.
 */
package com.e2p.feature.telmelix.presentation.shared.editor

import com.e2p.dal.BorderRole
import com.e2p.dal.ColorRole
import com.e2p.dal.CornerRadiusRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.StateRole
import com.e2p.dal.TypographyRole

/**
 * DAL keys of TelmeLixEditorCardOverlay: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixEditorCardOverlay {
    object Background : ColorRole
    object DeclinedCardBackground : ColorRole
    object DeclinedCardBorderColor : ColorRole
    object DeclinedCardBorderRadius : BorderRole
    object DeclinedCardCornerRadius : CornerRadiusRole
    object DeclinedCardPaddingHorizontal : SpacingRole
    object DeclinedCardPaddingVertical : SpacingRole
    object DeclinedTextColor : ColorRole
    object DeclinedTextStyle : TypographyRole
    object ErrorBorderWidth : SpacingRole
    object ErrorColor : ColorRole
    /**
     * Opacities are StateRole keys kept apart from their colors, so ErrorColor and
     * ErrorTintOpacity are supplied separately.
     */
    object ErrorTintOpacity : StateRole
    object PendingOverlayColor : ColorRole
    object PendingOverlayOpacity : StateRole
    object PendingTextColor : ColorRole
    object PendingTextStyle : TypographyRole
    object PillBackgroundColor : ColorRole
    object PillCornerRadius : CornerRadiusRole
    object PillHorizontalPadding : SpacingRole
    object PillTextColor : ColorRole
    object PillTextStyle : TypographyRole
    object PillVerticalPadding : SpacingRole
    object SpinnerSize : SpacingRole
}
