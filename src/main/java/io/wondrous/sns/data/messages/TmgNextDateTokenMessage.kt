/*
 * Wraps Gson-read token data as a realtime Next Date message that also implements
 * WithChannelToken, so code that handles channel tokens can take it directly.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import com.meetme.broadcast.data.tokens.ActiveChannelToken
import com.meetme.broadcast.data.tokens.TokenType
import io.wondrous.sns.data.common.TmgTokenData
import io.wondrous.sns.tokens.WithChannelToken

class TmgNextDateTokenMessage(
    @SerializedName("data") private val data: TmgTokenData
) : TmgNextDateRealtimeMessage(), WithChannelToken {

    /**
     * Set to BROADCASTER by this initializer, whatever the payload holds.
     */
    private val tokenType: TokenType = TokenType.BROADCASTER
    /**
     * Converts the payload again on each call, and the result may be null.
     */
    override fun getToken(): ActiveChannelToken? = data.toActiveChannelToken()
    override fun getTokenType(): TokenType = tokenType
}
