package com.e2p.network._openapigen.billingpresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * No generated file held this enum, and nothing in the tree names its entries, so it has none yet.
 * It takes the form of the other generated enums (int wire codes), so any code decodes to null.
 */
@Serializable(with = SubscriptionState.Serializer::class)
enum class SubscriptionState(override val value: Int) : IntEnum {
    ;

    object Serializer : KSerializer<SubscriptionState?> by IntEnumSerializer.serializer<SubscriptionState>()
}
