package com.e2p.feature.messaging.presentation.messages.components

import com.e2p.dal.ColorRole
import com.e2p.dal.CornerRadiusRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.TypographyRole
import app.messages.ui.registerFallback

/**
 * DAL keys of ContextualOverlayPill: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object ContextualOverlayPill {
    object Background : ColorRole
    object ContentPadding : SpacingRole
    object CornerRadius : CornerRadiusRole
    object Overhang : SpacingRole
    /**
     * Registers its fallback in init, so only once this object is touched.
     */
    object ReceivedBackground : ColorRole {
        init {
            registerFallback(this, Background)
        }
    }
    /**
     * Color role with no fallback, unlike the pill's received background.
     */
    object ReceivedBorderColor : ColorRole
    /**
     * Spacing role for the pill border width, with no fallback registered.
     */
    object ReceivedBorderWidth : SpacingRole
    object SuperLikeIconSize : SpacingRole
    object SuperLikeIconTextGap : SpacingRole
    object Text : TypographyRole
    object TextColor : ColorRole
}
