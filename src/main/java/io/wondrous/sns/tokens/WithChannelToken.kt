/*
 * Exposes an optional active channel token and the type it was issued for.
 */
package io.wondrous.sns.tokens

import com.meetme.broadcast.data.tokens.ActiveChannelToken
import com.meetme.broadcast.data.tokens.TokenType

interface WithChannelToken {
    fun getToken(): ActiveChannelToken?

    fun getTokenType(): TokenType
}
