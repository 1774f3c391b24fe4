/*
 * Immutable MviState for the wrapper; isPushBannerVisible is nullable, so null is distinct from
 * false, while the other flags default to hidden.
 */
package com.aa.swipe.wrapper.messages

import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.conversation.domain.usecase.ReadReceiptSession

data class MessagesWrapperState(
    val isPushBannerVisible: Boolean? = null,
    val isSuccessToastVisible: Boolean = false,
    val isReadReceiptBannerVisible: Boolean = false,
    val isReadReceiptIconVisible: Boolean = false,
    val readReceiptSession: ReadReceiptSession = ReadReceiptSession(),
) : MviState()
