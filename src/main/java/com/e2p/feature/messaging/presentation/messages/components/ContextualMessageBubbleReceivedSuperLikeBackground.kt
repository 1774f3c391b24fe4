package com.e2p.feature.messaging.presentation.messages.components

import com.e2p.dal.ColorRole
import app.messages.ui.registerFallback

object `ContextualMessageBubble$ReceivedSuperLikeBackground` : ColorRole {
    init {
        // Fallback is registered on first access of this object, not earlier.
        registerFallback(this, `ContextualMessageBubble$SuperLikeBackground`)
    }
}
