/*
 * Integer-coded enum serialized through GreenFlagDisplayTypeIntSerializer by way of the nested
 * Serializer object, so each constant travels as its numeric code.
 */
package com.e2p.network._openapigen.profile._enum

import com.e2p.network._openapigen.generics.IntEnum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(GreenFlagDisplayType.Serializer::class)
enum class GreenFlagDisplayType(override val value: Int) : IntEnum {

    /**
     * None is code 0 and a real member, so a decoded 0 is distinct from an unrecognised code,
     * which becomes null.
     */
    None(0),

    ProfileAttributeAnswer(1),

    OnlineNow(2),

    OnlineRecently(3),

    Distance(4),

    JobTitle(5),

    SelfieVerified(6),

    OnlineHoursAgo(7),

    IsNew(8);

    internal object Serializer : KSerializer<GreenFlagDisplayType?> by
    GreenFlagDisplayTypeIntSerializer()
}
