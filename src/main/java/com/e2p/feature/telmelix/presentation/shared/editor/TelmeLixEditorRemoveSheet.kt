package com.e2p.feature.telmelix.presentation.shared.editor

import com.e2p.dal.ColorRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.TypographyRole

/**
 * DAL keys of TelmeLixEditorRemoveSheet: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixEditorRemoveSheet {
    object Body : TypographyRole
    object BodyButtonGap : SpacingRole
    object BodyColor : ColorRole
    object BottomPadding : SpacingRole
    object ButtonGap : SpacingRole
    object Cancel : TypographyRole
    object CancelColor : ColorRole
    object CancelGap : SpacingRole
    object HorizontalPadding : SpacingRole
    object SheetBackground : ColorRole
    object Title : TypographyRole
    object TitleBodyGap : SpacingRole
    object TitleColor : ColorRole
    object VerticalPadding : SpacingRole
}
