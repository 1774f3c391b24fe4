package com.e2p.feature.messaging.presentation.messages.components

import com.e2p.dal.ColorRole

/**
 * Border color role for received bubbles; it registers no fallback.
 */
object `ReceivedMessageBubble$BorderColor` : ColorRole
