/*
 * Serializable body returned by the expert likes POST, holding only whether the like caused a
 * mutual match, so equality and hashing depend on that one flag alone.
 */
package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.Serializable

@Serializable
public class ExpertLikesPostResponse @JvmOverloads constructor(
    public val causedMutualMatch: Boolean,
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ExpertLikesPostResponse) return false

        if (this.causedMutualMatch != other.causedMutualMatch) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = causedMutualMatch.hashCode()
        return result
    }

    public override fun toString(): String = "ExpertLikesPostResponse(causedMutualMatch=$causedMutualMatch)"
}
