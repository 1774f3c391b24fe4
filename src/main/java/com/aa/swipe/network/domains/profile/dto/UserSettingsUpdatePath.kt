/*
 * Lists the settings paths a change can target; each path is written with a leading slash and read
 * back with or without one. The serializer hook sends both directions through jsonValue and
 * fromValue. Two entries, DisplayAds and CultureCode, set customUpdateMethod.
 */
package com.aa.swipe.network.domains.profile.dto

import kotlinx.serialization.Serializable

@Serializable(with = UserSettingsUpdatePathSerializer::class)
enum class UserSettingsUpdatePath(
    private val rawJsonValue: String,
    val customUpdateMethod: Boolean = false,
) {
    OptinForSpotlight("optinforspotlight"),
    OptinForPartnerCrossSell("optinforpartnercrosssell"),
    ProfileVisibility("ProfileVisibility"),
    TimeZoneOffsetMinutes("TimeZoneOffsetMinutes"),
    DisplayAds("displayads", customUpdateMethod = true),
    CultureCode("CultureCode", customUpdateMethod = true),
    None("");

    /**
     * For example, DisplayAds gives "/displayads" and None gives "/".
     */
    val jsonValue: String
        get() = rawJsonValue.prefixWithSlash()

    companion object {
        val map = entries.associateBy(UserSettingsUpdatePath::rawJsonValue)

        // The exact key is tried first, then the key without its leading slash, so "/CultureCode"
        // and "CultureCode" both match; any other text, including a case mismatch, gives None.
        fun fromValue(value: String): UserSettingsUpdatePath =
            map[value]
                ?: map[value.removePrefix("/")]
                ?: None

        private fun String.prefixWithSlash() = "/$this"
    }
}
