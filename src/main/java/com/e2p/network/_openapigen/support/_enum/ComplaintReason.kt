package com.e2p.network._openapigen.support._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Travels as its int value. No generated file held this enum: the entries are the codes the report
 * dialog's reasons give (ReportReasonProvider.buildConcern), named after their ReportType; a code
 * not listed decodes to null.
 */
@Serializable(with = ComplaintReason.Serializer::class)
enum class ComplaintReason(override val value: Int) : IntEnum {
    NotInterestedInPerson(-1),
    InappropriateMessage(1),
    InappropriateBio(2),
    InappropriatePhoto(4),
    FakeProfileSpam(1024),
    Other(2048),
    UnderageUser(4096),
    SomeoneIsInDanger(32768),
    ;

    object Serializer : KSerializer<ComplaintReason?> by IntEnumSerializer.serializer<ComplaintReason>()
}
