package com.e2p.feature.telmelix.presentation.norvarel

import com.e2p.dal.ColorRole
import com.e2p.dal.SpacingRole

/**
 * DAL keys of TelmeLixNorvaRelScreen: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixNorvaRelScreen {
    object Background : ColorRole
    object GridHorizontalPadding : SpacingRole
    object HeaderContentGap : SpacingRole
    object LoadingIndicatorColor : ColorRole
    object ToolbarContentGap : SpacingRole
}
