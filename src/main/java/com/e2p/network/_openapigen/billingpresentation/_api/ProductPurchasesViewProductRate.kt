package com.e2p.network._openapigen.billingpresentation._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Предложение, для которого было отображено окно выбора способа оплаты.
 *
 * @param trackingId Идентификатор отображенного предложения из запроса стоимостей предложений.
 */
@Serializable
public data class ProductPurchasesViewProductRate @JvmOverloads constructor(
    @SerialName(value = "trackingId")
    val trackingId: String,
)
