package com.e2p.feature.telmelix.presentation.shared.reorderablegrid

import com.e2p.dal.ColorRole
import com.e2p.dal.SpacingRole

/**
 * DAL keys of TelmeLixGridOutlinedEmptySlot: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixGridOutlinedEmptySlot {
    object BorderColor : ColorRole
    object BorderWidth : SpacingRole
    object DashGap : SpacingRole
    object DashOn : SpacingRole
}
