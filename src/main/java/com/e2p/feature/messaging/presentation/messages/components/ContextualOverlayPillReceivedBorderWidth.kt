package com.e2p.feature.messaging.presentation.messages.components

import com.e2p.dal.SpacingRole

/**
 * Spacing role for the pill border width, with no fallback registered.
 */
object `ContextualOverlayPill$ReceivedBorderWidth` : SpacingRole
