package com.e2p.network._openapigen.support._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Travels as its int value; a code with no entry decodes to null. No generated file held this enum:
 * the entries and their numbers are those of the app's mirror of it,
 * com.aa.swipe.network.domains.legalconsent.model.LegalConsentsDocumentType.
 */
@Serializable(with = LegalDocumentType.Serializer::class)
enum class LegalDocumentType(override val value: Int) : IntEnum {
    UpwardAppConsent(8),
    UpwardCommunitiesConsent(9),
    ChispaLiveStreamingConsent(10),
    ChispaAppConsent(11),
    BlkLiveStreamingConsent(14),
    BlkAppConsent(15),
    BlkCommunitiesConsent(16),
    SalamsAppConsent(26),
    SalamsCommunitiesConsent(27);

    object Serializer : KSerializer<LegalDocumentType?> by IntEnumSerializer.serializer<LegalDocumentType>()
}
