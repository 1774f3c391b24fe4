/*
 * Holds a serializable profile completion result with a required percentage and an optional task
 * list. Equality and hashing cover both fields, so instances with equal values compare equal.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

@Serializable()
public class AffinityProfileSelfCompletionResponse @JvmOverloads constructor(
    public val percentComplete: Int,
    public val tasks: List<AffinityProfileSelfCompletionTask>? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AffinityProfileSelfCompletionResponse) return false
        if (percentComplete != other.percentComplete) return false
        if (tasks != other.tasks) return false
        return true
    }

    /**
     * A null tasks hashes to 0, so percentComplete 50 with no tasks gives 31 * 50 + 0 = 1550.
     */
    override fun hashCode(): Int {
        var result = percentComplete.hashCode()
        result = 31 * result + tasks.hashCode()
        return result
    }

    override fun toString(): String {
        return "AffinityProfileSelfCompletionResponse(percentComplete=${percentComplete}, tasks=${tasks})"
    }
}
