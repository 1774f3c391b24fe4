package com.e2p.feature.telmelix.presentation.shared.editor

import com.e2p.dal.ColorRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.StateRole

/**
 * DAL keys of TelmeLixEditorCarousel: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixEditorCarousel {
    object ActiveDotColor : ColorRole
    object CardSpacing : SpacingRole
    object CropLineColor : ColorRole
    object CropLineWidth : SpacingRole
    object DotSize : SpacingRole
    object DotSpacing : SpacingRole
    object InactiveDotColor : ColorRole
    object LetterboxColor : ColorRole
    object LetterboxOpacity : StateRole
    object WarningPillBackground : ColorRole
    object WarningPillTextColor : ColorRole
}
