/*
 * Holds which age, height and gender attributes match on the self and seek sides, plus three
 * arrays of answer ids, for kotlinx and Java serialization. Equality and hashing are written out
 * because the data class defaults would compare the arrays by reference.
 */
package com.aa.swipe.network.domains.profile.model

import kotlinx.serialization.Serializable

@Serializable
data class SimilaritiesG4(
    val selfAge: Boolean,
    val selfHeight: Boolean,
    val selfGender: Boolean,
    val seekAge: Boolean,
    val seekHeight: Boolean,
    val seekGender: Boolean,
    val selfToSeekAnswerIds: Array<Int>,
    val seekToSelfAnswerIds: Array<Int>,
    val selfToSelfAnswerIds: Array<Int>
): java.io.Serializable {

    // Arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check also rejects null, since null's javaClass is null.
        if (javaClass != other?.javaClass) return false

        // Safe after the class check; it lets the fields below be read without further casts.
        other as SimilaritiesG4

        if (selfAge != other.selfAge) return false
        if (selfHeight != other.selfHeight) return false
        if (selfGender != other.selfGender) return false
        if (seekAge != other.seekAge) return false
        if (seekHeight != other.seekHeight) return false
        if (seekGender != other.seekGender) return false
        if (!selfToSeekAnswerIds.contentEquals(other.selfToSeekAnswerIds)) return false
        if (!seekToSelfAnswerIds.contentEquals(other.seekToSelfAnswerIds)) return false
        if (!selfToSelfAnswerIds.contentEquals(other.selfToSelfAnswerIds)) return false

        return true
    }

    /**
     * Must stay consistent with equals: each array uses contentHashCode, so instances with equal
     * contents hash alike, and each step multiplies by 31 so field order affects the result.
     */
    override fun hashCode(): Int {
        var result = selfAge.hashCode()
        result = 31 * result + selfHeight.hashCode()
        result = 31 * result + selfGender.hashCode()
        result = 31 * result + seekAge.hashCode()
        result = 31 * result + seekHeight.hashCode()
        result = 31 * result + seekGender.hashCode()
        result = 31 * result + selfToSeekAnswerIds.contentHashCode()
        result = 31 * result + seekToSelfAnswerIds.contentHashCode()
        result = 31 * result + selfToSelfAnswerIds.contentHashCode()
        return result
    }
}
