/*
 * Declares payment catalog lookup and order handling for in-app purchases. Products come from a
 * paged catalog per PaymentType or by product id. Orders are authorized and deauthorized by order
 * id. Purchases are finalized through confirmPurchase, which the deprecated submitOrder and
 * recoverOrder calls point to.
 */
package io.wondrous.sns.data

import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.model.SnsIapPurchaseConfirmRequest
import io.wondrous.sns.data.model.SnsIapSaleOrderRecoveryRequest
import io.wondrous.sns.data.model.SnsIapSaleOrderRequest
import io.wondrous.sns.data.model.payments.PaymentProductAuthorization
import io.wondrous.sns.data.model.payments.PaymentType
import io.reactivex.Completable
import io.reactivex.Observable

interface PaymentsRepository {

    /**
     * cursor is a non-null String here, unlike the optional cursors in other repositories.
     */
    fun getPaymentCatalog(type: PaymentType, limit: Int, cursor: String): Observable<Page<PaymentProduct>>

    fun getPaymentProduct(productId: String): Observable<PaymentProduct>

    @Deprecated(message = "Use confirmPurchase() instead")
    fun submitOrder(saleOrderRequest: SnsIapSaleOrderRequest): Completable

    fun confirmPurchase(request: SnsIapPurchaseConfirmRequest): Completable

    @Deprecated(message = "Use confirmPurchase() instead")
    fun recoverOrder(orderRequest: SnsIapSaleOrderRecoveryRequest): Completable

    fun authorizeOrder(orderId: String, productId: String, type: PaymentType): Observable<PaymentProductAuthorization>

    fun deauthorizeOrder(orderId: String, type: PaymentType): Completable

    /**
     * WARNING level still compiles. The suggested replacement,
     * submitOrder(SnsIapSaleOrderRequest), is itself deprecated in favor of confirmPurchase.
     */
    @Deprecated(message = "Will be removed in favor of submit order that accepts an SnsIapSaleOrderRequest",
            replaceWith = ReplaceWith(expression = "submitOrder(saleOrderRequest: SnsIapSaleOrderRequest)",
        "io.wondrous.sns.data.model.SnsIapSaleOrderRequest"),
            level = DeprecationLevel.WARNING)
    fun submitOrder(type: PaymentType, orderId: String, productId: String, receiptType: PaymentType, receipt: String): Completable
}
