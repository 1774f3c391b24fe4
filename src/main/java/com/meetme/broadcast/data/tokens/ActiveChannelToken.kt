package com.meetme.broadcast.data.tokens

import java.util.Calendar

/**
 * A [ChannelToken] that tracks when the token will expire and checks the expiration
 * in [isValid].
 */
public data class ActiveChannelToken(
    /**
     * The channel name for this token.
     */
    public val channel: String,
    /**
     * The token value for this token.
     */
    public val token: String,
    public val expiration: Calendar
) : ChannelToken() {

    /**
     * Checked against the current time on every read, so a cached token turns invalid once it
     * expires. An exactly equal time already counts as expired.
     */
    override val isValid: Boolean
        get() = expiration.after(Calendar.getInstance())
}
