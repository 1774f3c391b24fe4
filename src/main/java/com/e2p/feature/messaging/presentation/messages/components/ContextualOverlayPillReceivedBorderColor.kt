package com.e2p.feature.messaging.presentation.messages.components

import com.e2p.dal.ColorRole

/**
 * Color role with no fallback, unlike the pill's received background.
 */
object `ContextualOverlayPill$ReceivedBorderColor` : ColorRole
