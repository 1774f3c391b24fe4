/*
 * Carries the request parameters for fetching discounts as a kotlinx.serialization data class that
 * callers construct and the serializer encodes.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.billingpresentation._enum.CatalogSource
import com.e2p.network._openapigen.billingpresentation._enum.CatalogType
import kotlinx.serialization.Serializable

@Serializable
public data class GetDiscountsRequest @JvmOverloads constructor(
    val catalogSource: CatalogSource? = null,
    val catalogType: CatalogType? = null,
    val webCheckoutEnabled: Boolean,
    val isoCurrencyCode: String? = null,
    val countryCode: String? = null,
    val currencySymbol: String? = null,
    val appleEncodedReceipt: String? = null,
    val maxResults: Int? = null,
    val darkModeEnabled: Boolean,
)
