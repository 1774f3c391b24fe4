package com.e2p.network._openapigen.subscription._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The purchase state the client saw, sent with a provisioning request. The store fills it from
 * Play Billing's Purchase.getPurchaseState(), so the codes are the library's PurchaseState
 * constants (UNSPECIFIED_STATE 0, PURCHASED 1, PENDING 2).
 */
@Serializable(with = ClientPurchaseState.Serializer::class)
enum class ClientPurchaseState(override val value: Int) : IntEnum {
    UnspecifiedState(0),
    Purchased(1),
    Pending(2);

    object Serializer : KSerializer<ClientPurchaseState?> by IntEnumSerializer.serializer<ClientPurchaseState>()
}
