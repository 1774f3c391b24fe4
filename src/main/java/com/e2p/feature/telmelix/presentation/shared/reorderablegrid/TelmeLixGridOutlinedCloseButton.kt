package com.e2p.feature.telmelix.presentation.shared.reorderablegrid

import com.e2p.dal.ColorRole
import com.e2p.dal.SpacingRole

/**
 * DAL keys of TelmeLixGridOutlinedCloseButton: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixGridOutlinedCloseButton {
    object BackgroundColor : ColorRole
    object BorderColor : ColorRole
    object BorderWidth : SpacingRole
    object IconTint : ColorRole
}
