package com.e2p.feature.telmelix.presentation.shared.editor

import com.e2p.dal.SpacingRole

/**
 * DAL keys of TelmeLixEditorCaptionBadge: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixEditorCaptionBadge {
    object BadgePadding : SpacingRole
    object StartPadding : SpacingRole
    object TopPadding : SpacingRole
}
