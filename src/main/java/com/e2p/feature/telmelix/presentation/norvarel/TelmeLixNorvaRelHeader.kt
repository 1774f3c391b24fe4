package com.e2p.feature.telmelix.presentation.norvarel

import com.e2p.dal.ColorRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.TypographyRole

/**
 * DAL keys of TelmeLixNorvaRelHeader: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixNorvaRelHeader {
    object Body : TypographyRole
    object BodyColor : ColorRole
    object HorizontalPadding : SpacingRole
    object Title : TypographyRole
    object TitleBodyGap : SpacingRole
    object TitleColor : ColorRole
}
