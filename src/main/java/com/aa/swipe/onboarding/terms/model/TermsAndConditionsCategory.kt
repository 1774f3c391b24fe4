/*
 * Lists the terms categories, each tied to its serialized string, and is encoded and decoded
 * through a custom string serializer.
 */
package com.aa.swipe.onboarding.terms.model

import kotlinx.serialization.Serializable

@Serializable(with = TermsAndConditionsCategorySerializer::class)
enum class TermsAndConditionsCategory(
    val value: String,
) {
    Unknown(value = "Unknown"),
    App(value = "App"),
    LiveStreaming(value = "LiveStreaming"),
    Community(value = "Community"),
    ;

    companion object {
        // Case-insensitive lookup; unmatched values fall back to Unknown
        fun fromValue(value: String): TermsAndConditionsCategory {
            // Both sides are lowercased, so "LIVESTREAMING" resolves to LiveStreaming.
            val s = value.lowercase()
            return values().firstOrNull { it.value.lowercase() == s } ?: Unknown
        }
    }
}
