package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.eepresentation._enum.ContextItemState
import com.e2p.network._openapigen.eepresentation._enum.ContextItemType

import kotlinx.serialization.Serializable

/**
 * @param mediaId Identifier of the media.
 * @param mediaType The media category of the item
 * @param mediaState The current state of the media
 * @param mediaUri Optional URI of the media.
 * @param deletionText Optional deletion confirmation text
 */

@Serializable
class MatchesHistoryContext @JvmOverloads constructor (

    /* Identifier of the media. */
    val mediaId: kotlin.String? = null,

    /* The media category of the item */
    val mediaType: ContextItemType? = null,

    /* The current state of the media */
    val mediaState: ContextItemState? = null,

    /* Optional URI of the media. */
    val mediaUri: kotlin.String? = null,

    val titleText: kotlin.String? = null,

    val contentText: kotlin.String? = null,

    val alternativeText: kotlin.String? = null,

    /* Optional deletion confirmation text */
    val deletionText: kotlin.String? = null

) {

    /**
     * Two instances are equal when all eight properties match, including matching nulls.
     */
    override fun equals(other: Any?): Boolean {
        // Same-instance shortcut; the field checks below would also return true.
        if (this === other) return true
        if (other !is MatchesHistoryContext) return false

            if (this.mediaId != other.mediaId) {
                return false
            }
            if (this.mediaType != other.mediaType) {
                return false
            }
            if (this.mediaState != other.mediaState) {
                return false
            }
            if (this.mediaUri != other.mediaUri) {
                return false
            }
            if (this.titleText != other.titleText) {
                return false
            }
            if (this.contentText != other.contentText) {
                return false
            }
            if (this.alternativeText != other.alternativeText) {
                return false
            }
            if (this.deletionText != other.deletionText) {
                return false
            }
        return true
    }

    /**
     * Must combine exactly the fields equals compares, so equal instances hash alike; a new field
     * goes into both methods. Null counts as 0, so an all-null instance hashes to 0, and one with
     * only deletionText set hashes to deletionText.hashCode().
     */
    override fun hashCode(): kotlin.Int {
        // Each later step multiplies by 31, so mediaId's hash ends up scaled by 31^7
        // (27512614111), with Int overflow wrapping.
        var result = this.mediaId?.hashCode() ?: 0
        result = 31 * result + (this.mediaType?.hashCode() ?: 0)
        result = 31 * result + (this.mediaState?.hashCode() ?: 0)
        result = 31 * result + (this.mediaUri?.hashCode() ?: 0)
        result = 31 * result + (this.titleText?.hashCode() ?: 0)
        result = 31 * result + (this.contentText?.hashCode() ?: 0)
        result = 31 * result + (this.alternativeText?.hashCode() ?: 0)
        result = 31 * result + (this.deletionText?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property, with null ones shown as "null".
     */
    override fun toString(): kotlin.String {
        return "MatchesHistoryContext(mediaId=$mediaId, mediaType=$mediaType, mediaState=$mediaState, mediaUri=$mediaUri, titleText=$titleText, contentText=$contentText, alternativeText=$alternativeText, deletionText=$deletionText)"
    }
}
