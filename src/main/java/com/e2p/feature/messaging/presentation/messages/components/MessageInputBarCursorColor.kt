package com.e2p.feature.messaging.presentation.messages.components

import com.e2p.dal.ColorRole

/**
 * Color role for the input cursor; it registers no fallback.
 */
object `MessageInputBar$CursorColor` : ColorRole
