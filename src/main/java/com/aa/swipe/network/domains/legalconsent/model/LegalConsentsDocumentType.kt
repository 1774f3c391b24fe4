/*
 * Lists legal consent documents per app as integer codes, and serializes each one as its plain
 * integer.
 */
package com.aa.swipe.network.domains.legalconsent.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = LegalConsentsDocumentTypeSerializer::class)
enum class LegalConsentsDocumentType(
    val value: Int,
) {
    UpwardAppConsent(8),
    UpwardCommunitiesConsent(9),

    ChispaLiveStreamingConsent(10),
    ChispaAppConsent(11),

    BlkLiveStreamingConsent(14),
    BlkAppConsent(15),
    BlkCommunitiesConsent(16),

    SalamsAppConsent(26),
    SalamsCommunitiesConsent(27),
    ;

    /**
     * Codes are sparse: 12, 13 and 17 to 25 match no entry, so fromValue(12) yields BlkAppConsent.
     */
    companion object {
        // Unknown values fall back to BlkAppConsent.
        fun fromValue(value: Int): LegalConsentsDocumentType =
            values().find { it.value == value } ?: BlkAppConsent
    }
}
