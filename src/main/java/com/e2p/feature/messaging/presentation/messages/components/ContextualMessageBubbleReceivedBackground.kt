package com.e2p.feature.messaging.presentation.messages.components

import com.e2p.dal.ColorRole
import app.messages.ui.registerFallback

/**
 * Fallback registration runs in init, so only on first access here.
 */
object `ContextualMessageBubble$ReceivedBackground` : ColorRole {
    init {
        registerFallback(this, `ContextualMessageBubble$Background`)
    }
}
