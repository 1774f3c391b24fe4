package com.e2p.feature.telmelix.presentation.norvarel

import com.e2p.dal.ColorRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.TypographyRole

/**
 * DAL keys of TelmeLixNorvaRelInstruction: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixNorvaRelInstruction {
    object HorizontalPadding : SpacingRole
    object TextColor : ColorRole
    object TextStyle : TypographyRole
    object VerticalPadding : SpacingRole
}
