/*
 * Carries the token string that is about to expire, with value equality on that string alone.
 */
package com.meetme.broadcast.event

class TokenWillExpireEvent(
    val token: String
) : StreamingEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenWillExpireEvent) return false

        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        return token.hashCode()
    }

    override fun toString(): String {
        return "TokenWillExpireEvent(token=$token)"
    }
}
