package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.ProductPurchasesViewPaymentMethodType
import com.e2p.network._openapigen.billingpresentation._enum.ProductPurchasesViewType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * productRates and stateTermHyperlinkShown have no defaults, so callers must pass them and
 * decoding fails when either key is absent. The nullable fields default to null and, under the
 * default Json settings, are left out of the encoded body.
 */
@Serializable
public data class ProductPurchasesTrackViewsPostRequest @JvmOverloads constructor(
    /**
     * Идентификатор из ответа запроса предложений.
     */
    @SerialName(value = "productRatesTrackingId")
    val productRatesTrackingId: String? = null,
    /**
     * Список отображенных предложений.
     */
    @SerialName(value = "productRates")
    val productRates: List<ProductPurchasesViewProductRate>,
    @SerialName(value = "productPurchasesViewType")
    val productPurchasesViewType: ProductPurchasesViewType? = null,
    @SerialName(value = "paymentMethodType")
    val paymentMethodType: ProductPurchasesViewPaymentMethodType? = null,
    /**
     * Имя состояния, в котором отображается меню выбора способа оплаты.
     */
    @SerialName(value = "stateTermHyperlinkStateName")
    val stateTermHyperlinkStateName: String? = null,
    /**
     * Признак наличия кликабельной ссылки с условиями использования в меню выбора способа оплаты.
     */
    @SerialName(value = "stateTermHyperlinkShown")
    val stateTermHyperlinkShown: Boolean,
)
