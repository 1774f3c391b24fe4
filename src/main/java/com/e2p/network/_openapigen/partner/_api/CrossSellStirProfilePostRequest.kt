/*
 * Defines a serializable request body whose twelve properties are all optional and default to
 * null, with `birthDate` encoded through `InstantSerializer`. Equality, hashing and text form are
 * written by hand over the same twelve properties, so adding or removing a property means updating
 * all three methods together.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
public class CrossSellStirProfilePostRequest @JvmOverloads constructor(
    public val firstName: String? = null,
    public val email: String? = null,
    public val password: String? = null,
    @Serializable(with = InstantSerializer::class)
    public val birthDate: Instant? = null,
    public val phone: String? = null,
    public val location: Coordinates? = null,
    public val photos: List<Photo>? = null,
    public val selfProfile: StirSelfProfile? = null,
    public val selfAttributes: List<SelfAttributes>? = null,
    public val selfEssays: List<SelfEssays>? = null,
    public val seekProfile: StirSeekProfile? = null,
    public val metadata: Metadata? = null,
) {
    /**
     * Each property is compared with `==`, so two nulls count as equal and lists match element by
     * element in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CrossSellStirProfilePostRequest) return false
        if (firstName != other.firstName) return false
        if (email != other.email) return false
        if (password != other.password) return false
        if (birthDate != other.birthDate) return false
        if (phone != other.phone) return false
        if (location != other.location) return false
        if (photos != other.photos) return false
        if (selfProfile != other.selfProfile) return false
        if (selfAttributes != other.selfAttributes) return false
        if (selfEssays != other.selfEssays) return false
        if (seekProfile != other.seekProfile) return false
        if (metadata != other.metadata) return false
        return true
    }

    /**
     * Each property is folded in with a multiplier of 31, and a null adds 0, so an instance with
     * every field null hashes to 0. Hashing the same properties that `equals` compares keeps equal
     * instances on equal hashes.
     */
    override fun hashCode(): Int {
        var result = firstName?.hashCode() ?: 0
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (password?.hashCode() ?: 0)
        result = 31 * result + (birthDate?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (photos?.hashCode() ?: 0)
        result = 31 * result + (selfProfile?.hashCode() ?: 0)
        result = 31 * result + (selfAttributes?.hashCode() ?: 0)
        result = 31 * result + (selfEssays?.hashCode() ?: 0)
        result = 31 * result + (seekProfile?.hashCode() ?: 0)
        result = 31 * result + (metadata?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property in declaration order, using the `toString` of each nested value.
     */
    override fun toString(): String =
        "CrossSellStirProfilePostRequest(firstName=$firstName, email=$email, password=$password" +
            ", birthDate=$birthDate, phone=$phone, location=$location, photos=$photos" +
            ", selfProfile=$selfProfile, selfAttributes=$selfAttributes, selfEssays=$selfEssays" +
            ", seekProfile=$seekProfile, metadata=$metadata)"
}
