package io.wondrous.sns.api.tmg.sharedchat.model

import chatbody.RawChatBody

data class TmgUnknownSharedChatBody(
    @JvmField
    val body: RawChatBody
) : TmgSharedChatBody()
