package com.e2p.feature.messaging.presentation.messages.components

import com.e2p.dal.ColorRole
import app.messages.ui.registerFallback

/**
 * Registers its fallback in init, so only once this object is touched.
 */
object `ContextualOverlayPill$ReceivedBackground` : ColorRole {
    init {
        registerFallback(this, `ContextualOverlayPill$Background`)
    }
}
