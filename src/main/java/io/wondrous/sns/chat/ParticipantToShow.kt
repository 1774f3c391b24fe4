/*
 * Wraps a chat participant with a bouncer flag that defaults to false, and @JvmOverloads lets Java
 * callers omit it.
 */
package io.wondrous.sns.chat

import io.wondrous.sns.data.model.SnsChatParticipant

data class ParticipantToShow @JvmOverloads constructor(val participant: SnsChatParticipant, val isBouncer: Boolean = false) {
    override fun toString(): String {
        return "ParticipantToShow(participant=$participant, isBouncer=$isBouncer)"
    }
}
