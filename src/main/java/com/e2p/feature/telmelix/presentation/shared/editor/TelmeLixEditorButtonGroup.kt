package com.e2p.feature.telmelix.presentation.shared.editor

import com.e2p.dal.SpacingRole

/**
 * DAL keys of TelmeLixEditorButtonGroup: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixEditorButtonGroup {
    object BottomPadding : SpacingRole
    object EstimatedHeight : SpacingRole
    object HorizontalPadding : SpacingRole
    object TopPadding : SpacingRole
}
