package com.e2p.feature.messaging.presentation.messages.components

import com.e2p.dal.ColorRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.TypographyRole

/**
 * DAL keys of MessagesListItems: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object MessagesListItems {
    object DateHeaderSpacing : SpacingRole
    object DateSeparatorText : TypographyRole
    object DateSeparatorTextColor : ColorRole
    object GroupedMessageSpacing : SpacingRole
    object SeparatedMessageSpacing : SpacingRole
    object SystemEventHorizontalPadding : SpacingRole
    object SystemEventText : TypographyRole
    object SystemEventTextColor : ColorRole
    object SystemEventVerticalPadding : SpacingRole
}
