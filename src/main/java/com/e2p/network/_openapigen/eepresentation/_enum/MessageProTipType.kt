/*
 * Pro tip kinds as an enum carrying explicit Int codes via IntEnum, serialized through the nested
 * Serializer.
 */
package com.e2p.network._openapigen.eepresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

//Вид совета, тип
@Serializable(with = MessageProTipType.Serializer::class)
enum class MessageProTipType(override val value: Int) :
    IntEnum {
    ContainsContactInfo(1), // Если подозреваем, что пользователь собирается передать контактные данные

    ;

    /**
     * Delegates to IntEnumSerializer, and the nullable type parameter lets a field of this type
     * hold null.
     */
    object Serializer :
        KSerializer<MessageProTipType?> by IntEnumSerializer.serializer<MessageProTipType>()

}
