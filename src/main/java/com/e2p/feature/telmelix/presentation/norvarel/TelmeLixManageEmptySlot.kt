package com.e2p.feature.telmelix.presentation.norvarel

import com.e2p.dal.ColorRole
import com.e2p.dal.StateRole

/**
 * DAL keys of TelmeLixManageEmptySlot: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixManageEmptySlot {
    object BorderColor : ColorRole
    object BorderOpacity : StateRole
}
