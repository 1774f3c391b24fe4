/*
 * Describes one ad creative; implementers must supply only size, position and type, since every
 * other member returns an empty, zero, false or null default.
 */
package app.ads.sdk

import com.aa.swipe.v3.discovery.domain.model.AdEvent

interface AdContent {
    // --- Core creative attributes ---
    fun getPlacementId(): String = ""
    fun getCreativeId(): String = ""
    fun getSlotName(): String = ""

    fun getWidth(): Int
    fun getHeight(): Int

    // --- Video / playback attributes ---
    fun isSkippable(): Boolean = false
    fun getDuration(): Int = 0
    fun isMuted(): Boolean = false

    // --- Metadata ---
    fun getExtras(): Map<String, String> = emptyMap()

    /**
     * Returns null for every event unless overridden.
     */
    fun getEventTrackers(event: AdEvent): Collection<String>? = null

    fun position(): String

    fun type(): String
}
