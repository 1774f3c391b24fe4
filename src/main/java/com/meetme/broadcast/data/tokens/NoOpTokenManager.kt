package com.meetme.broadcast.data.tokens

/**
 * Token manager that stores nothing and always hands out [ChannelToken.DISABLED].
 */
object NoOpTokenManager : ChannelTokenManager {
    /**
     * Nothing is stored, so there is nothing to clear.
     */
    override fun clear() {
        // no-op
    }

    /**
     * Never returns null: every lookup yields DISABLED, even though the type allows null.
     */
    override fun getToken(
        channel: String,
        type: TokenType,
    ): ChannelToken? {
        return ChannelToken.DISABLED
    }

    /**
     * Nothing is stored, so nothing is removed.
     */
    override fun removeToken(channel: String, type: TokenType): ChannelToken? = null

    override fun putToken(
        channel: String,
        token: ChannelToken,
        type: TokenType,
    ) {
        // no-op
    }
}
