package com.e2p.feature.telmelix.presentation.shared.reorderablegrid

import com.e2p.dal.ColorRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.StateRole

/**
 * DAL keys of ReorderableGridLoadingOverlay: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object ReorderableGridLoadingOverlay {
    object ScrimColor : ColorRole
    object ScrimOpacity : StateRole
    object SpinnerColor : ColorRole
    object SpinnerSize : SpacingRole
    object SpinnerStrokeWidth : SpacingRole
}
