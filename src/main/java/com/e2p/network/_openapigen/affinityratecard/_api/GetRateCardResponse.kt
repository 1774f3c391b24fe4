/*
 * Carries the same nullable, defaulted rate card, log and tagline as the by-type response but has
 * no display user status, with hand-written equality, hashing and text form over those three
 * fields.
 */
package com.e2p.network._openapigen.affinityratecard._api

import kotlinx.serialization.Serializable

@Serializable
public class GetRateCardResponse @JvmOverloads constructor(
    public val presentationRateCard: PresentationRateCard? = null,
    public val log: Map<String, List<String>?>? = null,
    public val tagline: Tagline? = null
) {


    /**
     * Equals only another GetRateCardResponse, never a GetRateCardByTypeResponse holding the same
     * three values, since the type check fails first.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true;
        if(other !is GetRateCardResponse) return false;
        if(presentationRateCard != other.presentationRateCard) return false
        if(log != other.log) return false
        if(tagline != other.tagline) return false
        return true
    }

    override fun hashCode(): Int {
        var result = presentationRateCard?.hashCode() ?: 0
        result = 31 * result + (log?.hashCode() ?: 0)
        result = 31 * result + (tagline?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GetRateCardResponse(presentationRateCard=$presentationRateCard, log=$log, tagline=$tagline)"
    }
}
