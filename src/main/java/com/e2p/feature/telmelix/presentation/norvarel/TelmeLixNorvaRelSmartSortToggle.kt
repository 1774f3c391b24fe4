package com.e2p.feature.telmelix.presentation.norvarel

import com.e2p.dal.BorderRole
import com.e2p.dal.ColorRole
import com.e2p.dal.CornerRadiusRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.TypographyRole

/**
 * DAL keys of TelmeLixNorvaRelSmartSortToggle: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixNorvaRelSmartSortToggle {
    object BackgroundColor : ColorRole
    object BodyColor : ColorRole
    object BodyStyle : TypographyRole
    object Border : BorderRole
    object ContentPadding : SpacingRole
    object CornerRadius : CornerRadiusRole
    object TextToggleGap : SpacingRole
    object TitleBodyGap : SpacingRole
    object TitleColor : ColorRole
    object TitleStyle : TypographyRole
    object ToggleTint : ColorRole
    object TopGap : SpacingRole
}
