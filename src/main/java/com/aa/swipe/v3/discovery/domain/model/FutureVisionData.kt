/*
 * Holds a list of FutureVisionItem values with an optional explanation text and an optional
 * tracking id. Every property has a default, so calling it with no arguments gives an empty
 * instance. Equality, hashing and toString are written by hand over all three properties.
 */
package com.aa.swipe.v3.discovery.domain.model

class FutureVisionData(
    val values: List<FutureVisionItem> = listOf(),
    val explanationText: String? = null,
    val contextTrackingId: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FutureVisionData) return false

        if (values != other.values) return false
        if (explanationText != other.explanationText) return false
        if (contextTrackingId != other.contextTrackingId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = values.hashCode()
        // A null field adds 0 to the hash.
        result = 31 * result + (explanationText?.hashCode() ?: 0)
        result = 31 * result + (contextTrackingId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FutureVisionData(values=$values, explanationText=$explanationText, contextTrackingId=$contextTrackingId)"
    }
}
