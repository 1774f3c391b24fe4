package com.e2p.feature.messaging.presentation.messages

import com.e2p.dal.ColorRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.TypographyRole

/**
 * DAL keys of OnlineStatusIndicator: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object OnlineStatusIndicator {
    object DotColor : ColorRole
    object DotSize : SpacingRole
    object DotTextGap : SpacingRole
    object Text : TypographyRole
    object TextColor : ColorRole
}
