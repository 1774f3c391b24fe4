/*
 * Pairs an optional flag type, serialized through the custom serializer nested in
 * MatchesGreenFlagType, with a required integer value; equals, hashCode and toString all use both
 * fields.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import com.e2p.network._openapigen.okcupidpresentation._enum.MatchesGreenFlagType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@kotlinx.serialization.Serializable
public class MatchesGreenFlag @JvmOverloads constructor(

    @Suppress("PropertyName")
    @SerialName(value = "type") @Serializable(with = MatchesGreenFlagType.Serializer::class) val type: MatchesGreenFlagType? = null,

    @Suppress("PropertyName")
    @SerialName(value = "value") val value: kotlin.Int

) {

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is MatchesGreenFlag) return false

        return this.type == other.type &&
                this.value == other.value
    }

    override fun hashCode(): kotlin.Int {
        var result = type?.hashCode() ?: 0
        // With a null type and value 5 this gives 31 * 0 + 5 = 5.
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): kotlin.String {
        return "MatchesGreenFlag(type=$type, value=$value)"
    }
}
