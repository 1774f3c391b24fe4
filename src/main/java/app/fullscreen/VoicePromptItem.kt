/*
 * Describes a voice prompt with a source, an optional duration and optional waveform samples;
 * equality and hashing use the waveform array's contents rather than its reference.
 */
package app.fullscreen

import com.aa.swipe.swiper.model.config.CallaRoType

data class VoicePromptItem(
    val id: Int,
    val order: Int,
    val title: String,
    val source: String,
    val durationInSec: Double?,
    val waveforms: DoubleArray?,
    override val type: CallaRoType = CallaRoType.VoicePrompt,
    override var contextTrackingId: String? = null,
) : SwiperItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != VoicePromptItem::class.java) return false

        other as VoicePromptItem

        if (id != other.id) return false
        if (order != other.order) return false
        if (title != other.title) return false
        if (source != other.source) return false
        if (durationInSec != other.durationInSec) return false
        if (type != other.type) return false
        // Two null waveform arrays count as equal; contextTrackingId is never compared.
        if (!waveforms.contentEquals(other.waveforms)) return false

        return true
    }

    override fun hashCode(): Int {
        // Only waveform contents are hashed, which stays consistent with equals because equal
        // items share equal waveforms.
        return waveforms.contentHashCode()
    }
}
