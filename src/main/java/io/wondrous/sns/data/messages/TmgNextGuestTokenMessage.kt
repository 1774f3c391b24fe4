/*
 * Lets a next-guest contestant-token message act as a WithChannelToken, with BROADCASTER as its
 * token type and the token built from the nested "data" object.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import com.meetme.broadcast.data.tokens.ActiveChannelToken
import com.meetme.broadcast.data.tokens.TokenType
import io.wondrous.sns.data.common.TmgTokenData
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.tokens.WithChannelToken

class TmgNextGuestTokenMessage(
        @SerializedName("data") private val data: TmgTokenData
) : TmgNextGuestRealtimeMessage(), WithChannelToken {

    override fun getTokenType() = TokenType.BROADCASTER

    /**
     * Converts the token data again on every call, and the result may be null.
     */
    override fun getToken(): ActiveChannelToken? = data.toActiveChannelToken()

    override val type = MessageType.NEXT_GUEST_CONTESTANT_TOKEN
}
