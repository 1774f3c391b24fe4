/*
 * Serializable payload describing one event, where only sourceEvent and sourceOrigin are required
 * and every other field defaults to null when absent.
 */
package com.aa.swipe.api.dto

import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import kotlinx.serialization.Serializable

@Serializable
data class EventInfoDTO(
    val distance : Int? = null,
    val layoutConfigId : String? = null,
    val layoutPresented : String? = null,
    val layoutSeen : String? = null,
    val sourceEvent : SourceEvent,
    val sourceOrigin : SourceOrigin,
    val usdSwipesRemaining : Int? = null,
    val adPresentationSwipes: Long? = null,
    val adsEnabled: Boolean? = null,
) {
    /**
     * The empty companion object gives extensions a place to attach as EventInfoDTO.Companion
     * members.
     */
    companion object;
}
