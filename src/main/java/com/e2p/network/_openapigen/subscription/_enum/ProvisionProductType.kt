package com.e2p.network._openapigen.subscription._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The kind of product a provisioning request is for. The entries are the ones the billing store
 * names, numbered in the order it lists them.
 */
@Serializable(with = ProvisionProductType.Serializer::class)
enum class ProvisionProductType(override val value: Int) : IntEnum {
    RenewableSubscription(0),
    NonRenewableAddOn(1),
    UnitProduct(2);

    object Serializer : KSerializer<ProvisionProductType?> by IntEnumSerializer.serializer<ProvisionProductType>()
}
