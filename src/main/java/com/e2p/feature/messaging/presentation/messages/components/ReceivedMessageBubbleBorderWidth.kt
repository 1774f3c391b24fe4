package com.e2p.feature.messaging.presentation.messages.components

import com.e2p.dal.SpacingRole

/**
 * Spacing role for received bubble border width; no fallback is registered.
 */
object `ReceivedMessageBubble$BorderWidth` : SpacingRole
