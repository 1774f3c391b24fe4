/*
 * Declares the styling keys of the editor's crop overlay as nested singleton objects, grouped by
 * prefix into boundary line, pill, processing indicator, scrim, toolbar and viewport sets. The
 * role interface each one implements fixes the kind of value it keys.
 */
package com.e2p.feature.telmelix.presentation.shared.editor

import com.e2p.dal.ColorRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.StateRole
import com.e2p.dal.TypographyRole

/**
 * DAL keys of TelmeLixEditorCropOverlay: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixEditorCropOverlay {
    object BoundaryLineColor : ColorRole
    /**
     * BoundaryLineDashOff and BoundaryLineDashOn are separate spacing keys, so each half of the
     * dash pattern is set on its own.
     */
    object BoundaryLineDashOff : SpacingRole
    object BoundaryLineDashOn : SpacingRole
    object BoundaryLineWidth : SpacingRole
    object ErrorPillBackground : ColorRole
    object PillBottomPadding : SpacingRole
    object ProcessingIndicatorColor : ColorRole
    object ProcessingIndicatorSize : SpacingRole
    object ScirmBlurRadius : SpacingRole
    object ScrimColor : ColorRole
    /**
     * The scrim and the viewport mask each pair a ColorRole key with a StateRole opacity key, so
     * color and opacity are supplied separately.
     */
    object ScrimOpacity : StateRole
    object ToolbarCancelColor : ColorRole
    object ToolbarCancelText : TypographyRole
    object ToolbarHorizontalPadding : SpacingRole
    object ToolbarSaveColor : ColorRole
    object ToolbarSaveText : TypographyRole
    object ToolbarTopPadding : SpacingRole
    object ValidPillBackground : ColorRole
    object ViewportBackgroundColor : ColorRole
    object ViewportBorderColor : ColorRole
    object ViewportBorderWidth : SpacingRole
    object ViewportCornerRadius : SpacingRole
    object ViewportIndicator : ColorRole
    object ViewportMaskColor : ColorRole
    object ViewportMaskOpacity : StateRole
}
