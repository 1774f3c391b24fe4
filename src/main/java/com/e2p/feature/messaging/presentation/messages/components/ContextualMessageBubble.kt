package com.e2p.feature.messaging.presentation.messages.components

import com.e2p.dal.ColorRole
import com.e2p.dal.CornerRadiusRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.TypographyRole
import app.messages.ui.registerFallback

/**
 * DAL keys of ContextualMessageBubble: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object ContextualMessageBubble {
    object Background : ColorRole
    object ContentPadding : SpacingRole
    object CornerRadius : CornerRadiusRole
    object MessageText : TypographyRole
    object MessageTextColor : ColorRole
    object ReactionText : TypographyRole
    object ReactionTextColor : ColorRole
    /**
     * Fallback registration runs in init, so only on first access here.
     */
    object ReceivedBackground : ColorRole {
        init {
            registerFallback(this, Background)
        }
    }
    /**
     * Plain color role; unlike the received backgrounds, it registers no fallback.
     */
    object ReceivedBorderColor : ColorRole
    /**
     * Spacing role for the received bubble border; no fallback is registered.
     */
    object ReceivedBorderWidth : SpacingRole
    object ReceivedSuperLikeBackground : ColorRole {
        init {
            // Fallback is registered on first access of this object, not earlier.
            registerFallback(this, SuperLikeBackground)
        }
    }
    object SuperLikeBackground : ColorRole
}
