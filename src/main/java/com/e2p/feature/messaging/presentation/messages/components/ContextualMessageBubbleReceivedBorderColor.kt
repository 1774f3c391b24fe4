package com.e2p.feature.messaging.presentation.messages.components

import com.e2p.dal.ColorRole

/**
 * Plain color role; unlike the received backgrounds, it registers no fallback.
 */
object `ContextualMessageBubble$ReceivedBorderColor` : ColorRole
