package com.e2p.feature.messaging.presentation.messages.components

import com.e2p.dal.ColorRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.TypographyRole

/**
 * DAL keys of MessageModerationIntercept: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object MessageModerationIntercept {
    object Background : ColorRole
    object Body : TypographyRole
    object BodyColor : ColorRole
    object Title : TypographyRole
    object TitleColor : ColorRole
    object TopAnchorSpacer : SpacingRole
}
