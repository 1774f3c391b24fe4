package com.e2p.feature.telmelix.presentation.shared.component

import com.e2p.dal.ColorRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.TypographyRole

/**
 * DAL keys of TelmeLixPrivacyNotice: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixPrivacyNotice {
    object Body : TypographyRole
    object BodyColor : ColorRole
    object HorizontalPadding : SpacingRole
    object LinkColor : ColorRole
    object VerticalPadding : SpacingRole
}
