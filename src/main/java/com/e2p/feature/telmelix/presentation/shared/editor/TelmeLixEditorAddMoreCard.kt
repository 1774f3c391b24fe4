package com.e2p.feature.telmelix.presentation.shared.editor

import com.e2p.dal.ColorRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.TypographyRole

/**
 * DAL keys of TelmeLixEditorAddMoreCard: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixEditorAddMoreCard {
    object Background : ColorRole
    object Body : TypographyRole
    object BodyColor : ColorRole
    object ContentGap : SpacingRole
    object ContentPadding : SpacingRole
    object FabColor : ColorRole
    object FabIconColor : ColorRole
    object FabIconSize : SpacingRole
    object FabSize : SpacingRole
    object TextHorizontalPadding : SpacingRole
    object Title : TypographyRole
    object TitleBodyGap : SpacingRole
    object TitleColor : ColorRole
}
