/*
 * Photo URI kinds as an enum carrying explicit Int codes via IntEnum, with kotlinx serialization
 * going through the nested Serializer.
 */
package com.e2p.network._openapigen.eepresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = MatchApiCommonDomainPhotoUriType.Serializer::class)
enum class MatchApiCommonDomainPhotoUriType(override val value: Int) :
    IntEnum {
    Universal(1), // Универсальное изображение пользователя
    /**
     * Codes start at 1, so value never equals ordinal here.
     */
    Silhouette(2),

    ;

    object Serializer :
        KSerializer<MatchApiCommonDomainPhotoUriType?> by IntEnumSerializer.serializer<MatchApiCommonDomainPhotoUriType>()

}
