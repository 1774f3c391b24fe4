/*
 * Holds a serializable response of four optional parts: a rate card, a log map of string lists, a
 * tagline and a display user status. Each defaults to null, so any may be absent, and equality,
 * hashing and text form are written by hand over those same four fields.
 */
package com.e2p.network._openapigen.affinityratecard._api

import kotlinx.serialization.Serializable

@Serializable
public class GetRateCardByTypeResponse @JvmOverloads constructor(
    public val presentationRateCard: PresentationRateCard? = null,
    public val log: Map<String, List<String>?>? = null,
    public val tagline: Tagline? = null,
    public val displayUserStatus: DisplayUserStatusResponse? = null
) {


    override fun equals(other: Any?): Boolean {
        if(this === other) return true;
        if(other !is GetRateCardByTypeResponse) return false;
        if(presentationRateCard != other.presentationRateCard) return false
        if(log != other.log) return false
        if(tagline != other.tagline) return false
        if(displayUserStatus != other.displayUserStatus) return false
        return true
    }

    /**
     * Folds the fields in order with multiplier 31, a null field counting as 0, so an all-null
     * instance hashes to 0 and equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = presentationRateCard?.hashCode() ?: 0
        result = 31 * result + (log?.hashCode() ?: 0)
        result = 31 * result + (tagline?.hashCode() ?: 0)
        result = 31 * result + (displayUserStatus?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GetRateCardByTypeResponse(presentationRateCard=$presentationRateCard, log=$log, tagline=$tagline, displayUserStatus=$displayUserStatus)"
    }
}
