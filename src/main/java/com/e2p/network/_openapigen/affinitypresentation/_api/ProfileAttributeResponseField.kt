/*
 * Models one profile attribute answer as JSON with the keys id, showOnProfile, responses and
 * isDealbreaker. Every field is nullable and defaults to null, so a key missing from the JSON
 * decodes to null. @JvmOverloads lets Java callers pass only leading arguments. Equality, hashing
 * and toString all use all four fields by value.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.ProfileAttributeId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class ProfileAttributeResponseField @JvmOverloads constructor(
    @SerialName(value = "id")
    public val id: ProfileAttributeId? = null,
    @SerialName(value = "showOnProfile")
    public val showOnProfile: kotlin.Boolean? = null,
    @SerialName(value = "responses")
    public val responses: kotlin.collections.List<ProfileAttributeResponseOption>? = null,
    @SerialName(value = "isDealbreaker")
    public val isDealbreaker: kotlin.Boolean? = null,
) {
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is ProfileAttributeResponseField) return false

        if (this.id != other.id) return false
        if (this.showOnProfile != other.showOnProfile) return false
        // The lists are compared element by element, in order, using
        // ProfileAttributeResponseOption.equals. The same options in a different order are
        // therefore not equal.
        if (this.responses != other.responses) return false
        if (this.isDealbreaker != other.isDealbreaker) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        // Null fields add 0 to the hash, and each step multiplies by 31. Equal objects always
        // produce the same hash.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (showOnProfile?.hashCode() ?: 0)
        result = 31 * result + (responses?.hashCode() ?: 0)
        result = 31 * result + (isDealbreaker?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProfileAttributeResponseField(id=$id, showOnProfile=$showOnProfile, responses=$responses, isDealbreaker=$isDealbreaker)"
    }
}
