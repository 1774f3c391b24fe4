package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.subscription._enum.ClientPurchaseState
import com.e2p.network._openapigen.subscription._enum.ProvisionProductType
import kotlinx.serialization.Serializable

/**
 * A Google Play purchase to provision. Enum fields travel as their int codes.
 */
@Serializable
data class GooglePlayProvisionRequest @JvmOverloads constructor(
    val obfuscatedAccountId: String? = null,
    val orderId: String? = null,
    val packageName: String? = null,
    val productId: String? = null,
    val sku: String? = null,
    val purchaseToken: String? = null,
    val signature: String? = null,
    val purchaseTime: Long,
    @Serializable(with = ClientPurchaseState.Serializer::class)
    val purchaseState: ClientPurchaseState? = null,
    val autoRenewing: Boolean? = null,
    @Serializable(with = ProvisionProductType.Serializer::class)
    val productType: ProvisionProductType? = null,
    val acknowledged: Boolean,
    val appRateCardKey: Int? = null,
    val rateCardRefId: String? = null,
    val voucherCodes: List<String>? = null,
    val promoId: String? = null,
)
