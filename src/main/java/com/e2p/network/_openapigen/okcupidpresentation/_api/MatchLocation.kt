/*
 * Holds an optional location display name, read from and written to the JSON key displayName via
 * kotlinx.serialization, and compares, hashes and prints by that single field.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
public class MatchLocation @JvmOverloads constructor(

    @Suppress("PropertyName")
    @SerialName(value = "displayName") val displayName: kotlin.String? = null

) {

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is MatchLocation) return false

        return this.displayName == other.displayName
    }

    override fun hashCode(): kotlin.Int {
        // A null displayName hashes to 0, matching equals, which treats two null names as equal.
        var result = displayName?.hashCode() ?: 0
        return result
    }

    override fun toString(): kotlin.String {
        return "MatchLocation(displayName=$displayName)"
    }
}
