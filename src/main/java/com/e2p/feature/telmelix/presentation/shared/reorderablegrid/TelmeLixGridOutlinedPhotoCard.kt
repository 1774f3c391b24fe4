package com.e2p.feature.telmelix.presentation.shared.reorderablegrid

import com.e2p.dal.ColorRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.StateRole

/**
 * DAL keys of TelmeLixGridOutlinedPhotoCard: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixGridOutlinedPhotoCard {
    object BorderWidth : SpacingRole
    object ShadowBlurRadius : SpacingRole
    object ShadowColor : ColorRole
    object ShadowCornerRadius : SpacingRole
    object ShadowDraggingOpacity : StateRole
    object ShadowOffsetY : SpacingRole
    object ShadowRestingOpacity : StateRole
}
