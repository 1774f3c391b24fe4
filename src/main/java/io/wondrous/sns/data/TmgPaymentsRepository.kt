/*
 * Bridges the payments HTTP API to the app's payment models. Each network call is wrapped so that
 * HTTP 409 and 422 become the app's recoverable and unrecoverable payment exceptions. Product and
 * authorization reads are joined with the economy config stream so image URLs can be built from
 * its assets base URL. Successful Google sale and recovery orders push the returned balances into
 * `SnsHostEconomy`. `confirmPurchase` chains submit and recovery: a 409 on submit triggers a
 * recovery call, and a 422 on that recovery is swallowed.
 */
package io.wondrous.sns.data

import assets.DisplayConfig
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.wondrous.sns.api.tmg.payments.TmgPaymentsApi
import io.wondrous.sns.api.tmg.payments.model.TmgOrderAuthorizationRequest
import io.wondrous.sns.api.tmg.payments.model.TmgOrderAuthorizationResponse
import io.wondrous.sns.api.tmg.payments.model.TmgProduct
import io.wondrous.sns.api.tmg.payments.model.TmgProductResponse
import io.wondrous.sns.api.tmg.payments.model.TmgRecoverOrderRequest
import io.wondrous.sns.api.tmg.payments.model.TmgSaleOrderRequest
import io.wondrous.sns.api.tmg.payments.model.TmgSaleOrderRequestLegacy
import io.wondrous.sns.data.config.EconomyConfig
import io.wondrous.sns.data.economy.SnsHostEconomy
import io.wondrous.sns.data.exception.IAPRecoverablePaymentException
import io.wondrous.sns.data.exception.IAPUnrecoverablePaymentException
import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.data.model.SnsIapPurchaseConfirmRequest
import io.wondrous.sns.data.model.SnsIapSaleOrderRecoveryRequest
import io.wondrous.sns.data.model.SnsIapSaleOrderRequest
import io.wondrous.sns.data.model.payments.PaymentProductAuthorization
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.data.tmg.converter.TmgConverter
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException

/**
 * Holds no mutable state of its own besides `converter`, which is a public `var` and is read at
 * the moment each order succeeds, so reassigning it affects later balance conversions.
 */
@Singleton
class TmgPaymentsRepository @Inject constructor(
    private val paymentsApi: TmgPaymentsApi,
    private val economy: SnsHostEconomy,
    var converter: TmgConverter,
    private val config: ConfigRepository,
    private val imageSize: DisplayConfig
) : PaymentsRepository {

    /**
     * Only `PaymentType.IAP` and `GOOGLE` are accepted here, because `paymentTypeKey` throws for
     * any other type.
     */
    override fun authorizeOrder(orderId: String, productId: String, type: PaymentType): Observable<PaymentProductAuthorization> {
        // Deferring builds the request at subscribe time, so the exception that `paymentTypeKey`
        // throws for an unsupported type reaches the subscriber as an `onError` instead of
        // escaping the call.
        return Observable.defer {
            // The result re-emits whenever `economyConfig` emits after the API response arrives,
            // each time rebuilding the authorization with the current assets base URL.
            Observable.combineLatest(
                paymentsApi
                    .authorizeOrder(paymentTypeKey(type), orderId, TmgOrderAuthorizationRequest(productId))
                    .toObservable(),
                config.economyConfig,
                BiFunction<TmgOrderAuthorizationResponse, EconomyConfig, PaymentProductAuthorization> { product, config -> paymentProductAuthorization(product, config.paymentProductAssetsBaseUrl, imageSize) })
        }
    }

    // Recovers the order quietly when the sale order fails with `IAPRecoverablePaymentException`.
    override fun confirmPurchase(request: SnsIapPurchaseConfirmRequest): Completable =
        submitOrder(request.saleOrderRequest)
            .onErrorResumeNext {
                // The exception seen here has already gone through `PaymentErrorsMapper`, so an
                // HTTP 409 on submit arrives as `IAPRecoverablePaymentException`.
                when (it) {
                    is IAPRecoverablePaymentException -> {
                        // Recovery reuses the same sale order and adds the store SKU and
                        // signature; its 422 outcome is treated as completion by
                        // `recoverOrderQuietly`.
                        recoverOrderQuietly(SnsIapSaleOrderRecoveryRequest(
                            saleOrderRequest = request.saleOrderRequest,
                            storeSku = request.storeSku,
                            signature = request.signature
                        ))
                    }

                    else -> {
                        // Any other failure, including unmapped HTTP errors, fails the purchase
                        // confirmation unchanged.
                        Completable.error(it)
                    }
                }
            }

    /**
     * Deferred so that an unsupported payment type fails on subscription rather than when the
     * method is called; unlike the order calls, errors are not mapped or retried.
     */
    override fun deauthorizeOrder(orderId: String, type: PaymentType): Completable = Completable.defer {
        paymentsApi.deauthorizeOrder(paymentTypeKey(type), orderId)
    }

    /**
     * An unrecoverable (HTTP 422) recovery result completes normally, so `confirmPurchase`
     * succeeds in that case; other recovery errors still propagate.
     */
    private fun recoverOrderQuietly(request: SnsIapSaleOrderRecoveryRequest): Completable =
            recoverOrder(request).onErrorResumeNext {
                when (it) {
                    is IAPUnrecoverablePaymentException -> Completable.complete()
                    else -> Completable.error(it)
                }
            }

    /**
     * The catalog accepts more payment types than `paymentTypeKey`, using its own key mapping; for
     * any unlisted type it returns an error stream without calling the API.
     */
    override fun getPaymentCatalog(type: PaymentType, limit: Int, cursor: String): Observable<Page<PaymentProduct>> {
        val typeString = when (type) {
            PaymentType.CREDIT_CARD -> "credit-card"
            PaymentType.PAYPAL -> "paypal"
            PaymentType.GOOGLE -> "google"
            PaymentType.IAP -> "iap"
            else -> return Observable.error(IllegalArgumentException("Unable to handle type $type"))
        }
        // Each `economyConfig` emission after the page arrives yields a new `Page` rebuilt from
        // the same response, with `cursor` passed through from `nextCursor`.
        return Observable.combineLatest(
            paymentsApi.getPaymentCatalog(typeString, limit, cursor).toObservable(),
            config.economyConfig,
            BiFunction<TmgProductResponse, EconomyConfig, Page<PaymentProduct>> { catalog, config ->
                Page(
                    items = catalog.items.map { paymentProduct(it, config.paymentProductAssetsBaseUrl, imageSize) },
                    cursor = catalog.nextCursor
                )
            }
        )
    }

    /**
     * Like the catalog, this is not deferred, and it re-emits on every config change once the
     * product has loaded.
     */
    override fun getPaymentProduct(productId: String): Observable<PaymentProduct> =
        Observable.combineLatest(
            paymentsApi.getPaymentProduct(productId).toObservable(),
            config.economyConfig,
            BiFunction<TmgProduct, EconomyConfig, PaymentProduct> { product, config -> paymentProduct(product, config.paymentProductAssetsBaseUrl, imageSize) }
        )

    /**
     * Used as the retry predicate before errors are mapped, so it sees the raw `HttpException`.
     */
    private fun isRetryableError(throwable: Throwable): Boolean {
        // 2xx and 4xx responses are not retried; any other error (like 5xx or network errors)
        // may be the result of a transient problem.
        return when (throwable) {
            is HttpException -> {
                // Integer division gives the status class, for example 503 / 100 = 5, which is
                // retried, and 409 / 100 = 4, which is not.
                val statusClass = throwable.code() / 100

                // A 3xx code gives class 3 and is therefore retried as well.
                statusClass != 4 && statusClass != 2
            }

            else -> true
        }
    }

    /**
     * With `retry(2)`, a transient failure allows at most three attempts in total; 409 and 422 are
     * 4xx and fail immediately, then are mapped by `PaymentErrorsMapper`.
     */
    override fun recoverOrder(orderRequest: SnsIapSaleOrderRecoveryRequest): Completable {
        return Completable.defer {
            // The product type is always the Google key here, whatever payment type the original
            // sale order carried.
            paymentsApi
                    .recoverOrder(
                            productType = paymentTypeKey(PaymentType.GOOGLE),
                            orderBody = TmgRecoverOrderRequest(
                                    orderId = orderRequest.saleOrderRequest.tmgOrderId,
                                    receiptId = orderRequest.saleOrderRequest.googleReceiptId,
                                    receipt = orderRequest.saleOrderRequest.googleReceipt,
                                    storeSku = orderRequest.storeSku,
                                    appPackageName = orderRequest.saleOrderRequest.appPackageName,
                                    signature = orderRequest.signature
                            )
                    )
                    // Retry transient errors
                    .retry(2) { isRetryableError(it) }
                    .doOnSuccess { response -> economy.updateBalances(converter.convertCurrencyBalances(response.balances)) }
                    .ignoreElement()
                    .onErrorResumeNext(PaymentErrorsMapper())
        }
    }

    /**
     * Sends the older body shape, which carries the product ID and a receipt typed by
     * `receiptType`; it has no retry and does not update balances.
     */
    override fun submitOrder(type: PaymentType, orderId: String, productId: String, receiptType: PaymentType, receipt: String): Completable =
        Completable.defer {
            // Both `type` and `receiptType` go through `paymentTypeKey`, so each must be `IAP` or
            // `GOOGLE`, or the deferred stream errors.
            val body = TmgSaleOrderRequestLegacy(productId, paymentTypeKey(receiptType), receipt)
            paymentsApi
                .submitOrder(
                    productType = paymentTypeKey(type),
                    orderId = orderId,
                    orderBody = body
                )
                .onErrorResumeNext(PaymentErrorsMapper())
        }

    /**
     * Balances are updated only on success, after any retries, and before the response is
     * discarded with `ignoreElement`.
     */
    override fun submitOrder(saleOrderRequest: SnsIapSaleOrderRequest): Completable {
        return Completable.defer {
            paymentsApi
                    .submitOrder(
                            productType = paymentTypeKey(saleOrderRequest.paymentType),
                            orderId = saleOrderRequest.tmgOrderId,
                            orderBody = TmgSaleOrderRequest(
                                    googleReceiptId = saleOrderRequest.googleReceiptId,
                                    googleReceipt = saleOrderRequest.googleReceipt,
                                    appPackageName = saleOrderRequest.appPackageName
                            )
                    )
                    // Retry transient errors
                    .retry(2) { isRetryableError(it) }
                    .doOnSuccess { response -> economy.updateBalances(converter.convertCurrencyBalances(response.balances)) }
                    .ignoreElement()
                    .onErrorResumeNext(PaymentErrorsMapper())
        }
    }

    /**
     * Passed to `onErrorResumeNext` so that every order call shares the same
     * HTTP-to-payment-exception translation; errors that are not `HttpException` pass through
     * unchanged.
     */
    class PaymentErrorsMapper : Function<Throwable, CompletableSource> {
        override fun apply(t: Throwable): CompletableSource {
            val newError = when (t) {
                is HttpException -> {
                    mapHttpException(t)
                }
                else -> {
                    t
                }
            }
            return Completable.error(newError)
        }
    }

    companion object {
        /**
         * Only the status code decides the mapping; for example, a 409 carries the HTTP status
         * message into `IAPRecoverablePaymentException`, while a 500 is returned as the original
         * `HttpException`.
         */
        private fun mapHttpException(err: HttpException): Exception {
            return when (err.code()) {
                409 -> {
                    IAPRecoverablePaymentException(err.message())
                }
                422 -> {
                    IAPUnrecoverablePaymentException(err.message())
                }
                else -> err
            }
        }
    }
}
