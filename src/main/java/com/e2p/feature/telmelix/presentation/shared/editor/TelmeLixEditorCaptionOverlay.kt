package com.e2p.feature.telmelix.presentation.shared.editor

import com.e2p.dal.ColorRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.StateRole
import com.e2p.dal.TypographyRole

/**
 * DAL keys of TelmeLixEditorCaptionOverlay: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixEditorCaptionOverlay {
    object ContentPadding : SpacingRole
    object CounterPadding : SpacingRole
    object CursorColor : ColorRole
    object InputTextStyle : TypographyRole
    object OverlayColor : ColorRole
    object OverlayOpacity : StateRole
    object SaveTextColor : ColorRole
    object SaveTextStyle : TypographyRole
}
