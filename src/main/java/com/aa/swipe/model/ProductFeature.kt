/*
 * Lists product features, each carrying a string that equals its kotlinx.serialization name, so
 * the serialized form and the lookup key coincide. Two companion lookups map a nullable constant
 * or a nullable string back to a constant and return null when nothing matches.
 */
package com.aa.swipe.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ProductFeature(val value: String) {
    @SerialName("")
    UNDEFINED(""),

    @SerialName("Spotlight")
    SPOTLIGHT("Spotlight"),

    @SerialName("Unknown")
    UNKNOWN("Unknown"),

    @SerialName("BaseProfile")
    BASE_PROFILE("BaseProfile"),

    @SerialName("Preferences")
    PREFERENCES("Preferences"),

    @SerialName("Stickers")
    STICKERS("Stickers"),

    @SerialName("VoicePrompt")
    VOICE_PROMPT("VoicePrompt"),

    @SerialName("TextPrompt")
    TEXT_PROMPT("TextPrompt"),

    @SerialName("CommunityIdentity")
    COMMUNITY_IDENTITY("CommunityIdentity"),

    @SerialName("Portals")
    PORTALS("Portals"),

    @SerialName("SeeWhoLikedYouConsumable")
    SEE_WHO_LIKED_YOU_CONSUMABLE("SeeWhoLikedYouConsumable");


    companion object {
        @JvmStatic
        fun forValue(value: ProductFeature?): ProductFeature? {
            for (e in values()) {
                if (e.value == value?.value) return e
            }
            return null
        }

        @JvmStatic
        fun forValue(value: String?): ProductFeature? {
            for (e in values()) {
                if (e.value.equals(value, ignoreCase = true)) return e
            }
            return null
        }
    }

}
