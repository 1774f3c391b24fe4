package com.e2p.feature.telmelix.presentation.shared.editor

import com.e2p.dal.ColorRole
import com.e2p.dal.SpacingRole

/**
 * DAL keys of TelmeLixEditorScreen: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixEditorScreen {
    object Background : ColorRole
    object CarouselActionGap : SpacingRole
    object EstimatedHeaderHeight : SpacingRole
    object HeaderCarouselGap : SpacingRole
    object HeaderHorizontalPadding : SpacingRole
    object HeaderVerticalPadding : SpacingRole
}
