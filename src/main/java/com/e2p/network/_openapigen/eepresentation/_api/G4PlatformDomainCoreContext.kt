/*
 * Holds a serializable pair of a required media id and an optional media type. Equality and
 * hashing compare both fields by value, and an absent type defaults to null.
 */
package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.eepresentation._enum.G4PlatformDomainContextItemType
import kotlinx.serialization.Serializable

@Serializable
class G4PlatformDomainCoreContext @JvmOverloads constructor(
	val mediaId: String,
	val mediaType: G4PlatformDomainContextItemType? = null
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is G4PlatformDomainCoreContext) return false
		if (mediaId != other.mediaId) return false
		return mediaType == other.mediaType
	}

	override fun hashCode(): Int {
		val result = mediaId.hashCode()
		// A null type adds 0, so the result equals mediaId.hashCode() times 31.
		return result * 31 + (mediaType?.hashCode() ?: 0)
	}

	override fun toString(): String = "G4PlatformDomainCoreContext(mediaId=$mediaId, mediaType=$mediaType)"
}
