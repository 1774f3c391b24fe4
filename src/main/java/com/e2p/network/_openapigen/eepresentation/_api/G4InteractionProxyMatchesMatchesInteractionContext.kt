/*
 * Holds a serializable record of one media item: a required id plus an optional type, URI, title
 * and content text, each defaulting to null. Equality, hashing and the string form all use all
 * five fields, so two instances match only when every field matches. Java callers can omit
 * trailing optional arguments through the generated overloads.
 */
package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.eepresentation._enum.G4PlatformDomainContextItemType
import kotlinx.serialization.Serializable

@Serializable
class G4InteractionProxyMatchesMatchesInteractionContext @JvmOverloads constructor(
    val mediaId: String,
    val mediaType: G4PlatformDomainContextItemType? = null,
    val mediaUri: String? = null,
    val titleText: String? = null,
    val contentText: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is G4InteractionProxyMatchesMatchesInteractionContext) return false
        if (mediaId != other.mediaId) return false
        if (mediaType != other.mediaType) return false
        if (mediaUri != other.mediaUri) return false
        if (titleText != other.titleText) return false
        if (contentText != other.contentText) return false
        return true
    }

    override fun hashCode(): Int {
        var result = mediaId.hashCode()
        // Folds each field into the running value with a multiplier of 31, and a null field adds
        // 0, so equal objects always hash alike.
        result = result * 31 + (mediaType?.hashCode() ?: 0)
        result = result * 31 + (mediaUri?.hashCode() ?: 0)
        result = result * 31 + (titleText?.hashCode() ?: 0)
        result = result * 31 + (contentText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "G4InteractionProxyMatchesMatchesInteractionContext(mediaId=$mediaId, mediaType=$mediaType, mediaUri=$mediaUri, titleText=$titleText, contentText=$contentText)"
}
