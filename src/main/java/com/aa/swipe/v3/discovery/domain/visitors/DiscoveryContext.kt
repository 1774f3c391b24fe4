/*
 * Deck operations the item visitor invokes: removing and looking up profiles by id, advancing,
 * starting a timer and loading an ad.
 */
package com.aa.swipe.v3.discovery.domain.visitors

import com.aa.swipe.v3.discovery.domain.model.Identifiable

interface DiscoveryContext {
    fun removeProfile(id : String)
    fun getProfileById(id : String): Identifiable?
    fun advance()
    fun startTimer(timerEndMilli: Long)
    suspend fun loadAd(adId: String)
}
