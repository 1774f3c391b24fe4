package com.e2p.feature.messaging.presentation.messages.components

import com.e2p.dal.SpacingRole

/**
 * Spacing role for the received bubble border; no fallback is registered.
 */
object `ContextualMessageBubble$ReceivedBorderWidth` : SpacingRole
