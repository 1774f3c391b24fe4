package com.e2p.feature.telmelix.presentation.shared.editor

import com.e2p.dal.SpacingRole

/**
 * DAL keys of ReorderableGridComponent: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object ReorderableGridComponent {
    object CellPadding : SpacingRole
    object ItemSpacing : SpacingRole
}
