/*
 * Deserializes four connection flags from their serialized names and reduces them to one Match
 * category.
 */
package com.aa.swipe.data.response

import com.aa.swipe.model.BaseModel
import com.aa.swipe.model.Match
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DecisionResponse(
    @SerialName("isMutualMatch")
    val isMatched: Boolean,
    @SerialName("isSuperLikeConnection")
    val superLikeConnection: Boolean,
    @SerialName("isSuperLikeInstantConnection")
    val superLikeInstantConnection: Boolean,
    @SerialName("isBoostConnection")
    val boostConnection: Boolean
) : BaseModel() {

    /**
     * Super-like flags are checked before boost, so a response with a super-like flag and boost
     * set yields Match.SUPER.
     */
    fun getMatchType() = when {
        superLikeConnection || superLikeInstantConnection -> Match.SUPER
        boostConnection -> Match.BOOST
        else -> Match.DEFAULT
    }
}
