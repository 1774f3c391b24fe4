package com.e2p.feature.messaging.presentation.messages.components

import com.e2p.dal.ColorRole
import com.e2p.dal.CornerRadiusRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.TypographyRole

/**
 * DAL keys of ReceivedMessageBubble: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object ReceivedMessageBubble {
    object Background : ColorRole
    /**
     * Border color role for received bubbles; it registers no fallback.
     */
    object BorderColor : ColorRole
    /**
     * Spacing role for received bubble border width; no fallback is registered.
     */
    object BorderWidth : SpacingRole
    object CornerRadius : CornerRadiusRole
    object HorizontalPadding : SpacingRole
    object Text : TypographyRole
    object TextColor : ColorRole
    object VerticalPadding : SpacingRole
}
