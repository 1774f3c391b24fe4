/*
 * Request body reporting that a set of product rates was viewed, with a tracking id, site area,
 * the viewed rates, a view type and a payment method; every field defaults to null, so any subset
 * may be sent.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.ProductPurchasesViewPaymentMethodType
import com.e2p.network._openapigen.billingpresentation._enum.ProductPurchasesViewType
import com.e2p.network._openapigen.okcupidpresentation._enum.SiteAssetAreaId
import kotlinx.serialization.Serializable

@Serializable
public data class OkCupidProductPurchasesTrackViewsRequest @JvmOverloads constructor(
    public val productRatesTrackingId: String? = null,
    public val areaId: SiteAssetAreaId? = null,
    public val productRates: List<ProductPurchasesViewProductRate>? = null,
    public val productPurchasesViewType: ProductPurchasesViewType? = null,
    public val paymentMethodType: ProductPurchasesViewPaymentMethodType? = null,
)
