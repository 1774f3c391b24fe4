/*
 * Runs a Google in-app purchase flow: it loads the payment catalog, authorizes orders, submits
 * sale orders and recovers failed ones. Each kind of request goes into a subject, and the matching
 * public observable switches to a repository call on the io scheduler. That observable turns the
 * outcome into a success or failure response. Submit failures go through handleRecoveryError,
 * which sends recoverable ones to the recovery subject and unrecoverable ones to the consume-only
 * subject, and tracks all others. Stored purchases whose product id matches a catalog prefix and
 * that carry a TMG order id are looked up in the catalog and fed into the same recovery subject.
 */
package io.wondrous.sns.economy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import com.meetme.utils.rxjava.addDisposable
import com.meetme.utils.rxjava.toResult
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.PaymentsRepository
import io.wondrous.sns.data.config.EconomyConfig
import io.wondrous.sns.data.exception.IAPRecoverablePaymentException
import io.wondrous.sns.data.exception.IAPUnrecoverablePaymentException
import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.data.model.SnsIapSaleOrderRecoveryRequest
import io.wondrous.sns.data.model.SnsIapSaleOrderRecoveryResponse
import io.wondrous.sns.data.model.SnsIapSaleOrderRequest
import io.wondrous.sns.data.model.SnsIapSaleOrderResponse
import io.wondrous.sns.data.model.payments.PaymentProductAuthorization
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.payments.google.TmgGooglePurchase
import javax.inject.Inject
import tracking.Tracker

/**
 * This class is deprecated and will be deleted.
 */
@Deprecated("This class is deprecated and will be deleted.")
class RechargeFragmentViewModel @Inject constructor(
    private val paymentsRepository: PaymentsRepository,
    private val tracker: Tracker,
    private val configRepository: ConfigRepository
) : RxViewModel() {

    /**
     * Keyed by product id, since findPurchasesByPrefix matches keys against the catalog prefix.
     */
    private var purchases: MutableMap<String, TmgGooglePurchase> = mutableMapOf()

    /**
     * Holds a pair of TMG order id and product id, in the order authorizeOrder takes them.
     */
    private val authorizeOrderSubject: PublishSubject<Pair<String,String>> = PublishSubject.create()
    private val recoverOrderSubject: PublishSubject<SnsIapSaleOrderRecoveryRequest> = PublishSubject.create()
    /**
     * A BehaviorSubject, so a new subscriber to submitOrderResult replays the latest request and
     * submits it again.
     */
    private val submitOrderSubject: BehaviorSubject<Triple<SnsIapSaleOrderRequest,String,String?>> = BehaviorSubject.create()
    private val consumeOnlyOrderSubject: PublishSubject<SnsIapSaleOrderResponse> = PublishSubject.create()

    /**
     * Set with postValue because recoverPurchase runs on an io thread.
     */
    internal val orderIdData: MutableLiveData<String> = MutableLiveData()

    /**
     * Requests one page of 20 Google products from cursor "0". toResult turns errors into Result
     * values, so the LiveData stream keeps going.
     */
    val productCatalog: LiveData<Result<Page<PaymentProduct>>> =
        paymentsRepository
            .getPaymentCatalog(PaymentType.GOOGLE, 20, "0")
            .subscribeOn(Schedulers.io())
            .let {
                LiveDataUtils.toLiveDataStreamFromObservable(it.toResult())
            }

    /**
     * switchMap drops the result of an earlier authorization once a newer request arrives.
     */
    val authorizationResult: Observable<Result<PaymentProductAuthorization>> =
        authorizeOrderSubject
            .observeOn(Schedulers.io())
            .switchMap { authorizeOrder(it.first, it.second) }

    /**
     * Emits success plus the Google receipt for orders whose submission failed with an
     * IAPUnrecoverablePaymentException.
     */
    val consumeOnlyOrderResult: Observable<SnsIapSaleOrderResponse> =
        consumeOnlyOrderSubject.observeOn(Schedulers.io())

    /**
     * Completion maps to success with the request's receipt. Any error is tracked and becomes
     * (false, null), so the stream never terminates on a failed order.
     */
    val submitOrderResult: Observable<SnsIapSaleOrderResponse> =
        submitOrderSubject
            .observeOn(Schedulers.io())
            .switchMap { (saleOrderRequest, storeSku, signature) ->
                submitOrder(saleOrderRequest, storeSku, signature)
                    .toSingleDefault(SnsIapSaleOrderResponse(true, saleOrderRequest.googleReceipt))
                    .onErrorReturn {
                        tracker.trackException(it)
                        SnsIapSaleOrderResponse(false, null)
                    }
                    .toObservable()
            }

    /**
     * Works like submitOrderResult, but without tracking. Failed recoveries become (false, null).
     */
    val recoverOrderResult: Observable<SnsIapSaleOrderRecoveryResponse> =
        recoverOrderSubject
            .observeOn(Schedulers.io())
            .switchMap { saleOrderRecoveryRequest ->
                recoverOrder(saleOrderRecoveryRequest)
                    .toSingleDefault(
                        SnsIapSaleOrderRecoveryResponse(true, saleOrderRecoveryRequest.saleOrderRequest.googleReceipt))
                    .onErrorReturnItem(SnsIapSaleOrderRecoveryResponse(false, null))
                    .toObservable()
            }

    private fun authorizeOrder(tmgOrderId: String, productId: String): Observable<Result<PaymentProductAuthorization>> {
        return paymentsRepository.authorizeOrder(tmgOrderId, productId, PaymentType.GOOGLE)
            .subscribeOn(Schedulers.io())
            .toResult()
    }

    /**
     * Non-recoverable errors are passed to [handleRecoveryError]; the error itself is never swallowed.
     * */
    private fun recoverOrder(request: SnsIapSaleOrderRecoveryRequest): Completable {
        // The predicate returns false, so every error still reaches the caller after the side
        // effect has run.
        return paymentsRepository
            .recoverOrder(request)
            .subscribeOn(Schedulers.io())
            .onErrorComplete { error ->
                if (error !is IAPRecoverablePaymentException) {
                    handleRecoveryError(request, error)
                }
                false
            }
    }

    /**
     * This submitOrder(..) function relies on an non-normal error-handling
     * model to drive IAPPaymentExceptions into the recoverOrder work model.
     * The error itself is never swallowed.
     * */
    private fun submitOrder(request: SnsIapSaleOrderRequest, productId: String, signature: String?): Completable {
        // handleRecoveryError runs first as a side effect. The error then passes on to
        // onErrorReturn in submitOrderResult.
        return paymentsRepository
            .submitOrder(request)
            .subscribeOn(Schedulers.io())
            .onErrorComplete {
                handleRecoveryError(
                    SnsIapSaleOrderRecoveryRequest(request, productId, signature), it)
                false
            }
    }

    private fun handleRecoveryError(request: SnsIapSaleOrderRecoveryRequest, error: Throwable) {
        // A recoverable error re-queues the request for recovery. An unrecoverable one is reported
        // as consumable. Any other error is only tracked.
        when (error) {
            is IAPRecoverablePaymentException -> {
                recoverOrderSubject.onNext(request)
            }
            is IAPUnrecoverablePaymentException -> {
                consumeOnlyOrderSubject.onNext(
                    SnsIapSaleOrderResponse(true, request.saleOrderRequest.googleReceipt)
                )
            }
            else -> tracker.trackException(error)
        }
    }

    private fun findPurchasesByPrefix(productCatalogPrefix: String?): List<TmgGooglePurchase> {
        return when {
            // A null or blank prefix, such as "  ", matches nothing.
            productCatalogPrefix.isNullOrBlank() -> emptyList()
            else -> {
                // With the prefix "coins_", a "coins_100" entry is kept and "gems_5" is not.
                // Entries without a tmgOrderId are dropped because recoverPurchase needs it.
                purchases
                    .filterKeys { productId ->
                        productId.startsWith(productCatalogPrefix)
                    }
                    .filter { (_, purchase) ->
                        purchase.tmgOrderId != null
                    }
                    .values.toList()

            }
        }
    }

    private fun consumePurchase(purchase: TmgGooglePurchase) {
        // Recovery starts only once the purchase's SKU is found in the catalog. The disposable is
        // held in disposables so it is cleared along with the view model.
        val disposable = findProductForPurchase(purchase)
            .subscribeOn(Schedulers.io())
            .flatMapCompletable {
                recoverPurchase(purchase)
            }
            .subscribe()
        disposables.addDisposable(disposable)
    }

    private fun findProductForPurchase(purchase: TmgGooglePurchase): Observable<PaymentProduct> {
        // Only the first page of 20 products is searched. If no storeSku matches, first throws
        // NoSuchElementException. switchIfEmpty covers a catalog stream that completes without a
        // page.
        return paymentsRepository.getPaymentCatalog(PaymentType.GOOGLE, 20, "0")
            .map { page ->
                page.items.first { item ->
                    item.storeSku == purchase.productId
                }
            }
            .switchIfEmpty(Observable.error(NoSuchElementException("Unable to find product")))
    }

    private fun recoverPurchase(tmgPurchase: TmgGooglePurchase): Completable {
        // Because this throws inside flatMapCompletable, the error ends that purchase's stream.
        val orderId =
            tmgPurchase.tmgOrderId ?: throw IllegalArgumentException("Unable to parse orderId from payload.")

        orderIdData.postValue(orderId)

        val recoveryRequest = SnsIapSaleOrderRecoveryRequest(
            saleOrderRequest = SnsIapSaleOrderRequest(
                tmgOrderId = orderId,
                googleReceiptId = tmgPurchase.orderId,
                googleReceipt = tmgPurchase.purchaseToken,
                appPackageName = tmgPurchase.packageName,
                paymentType = PaymentType.GOOGLE
            ),
            storeSku = tmgPurchase.productId,
            signature = tmgPurchase.signature
        )

        // Recovery itself happens through recoverOrderResult, so the Completable returned here
        // completes at once.
        recoverOrderSubject.onNext(recoveryRequest)

        return Completable.complete()
    }

    @JvmField
    internal val productCatalogPrefixFunction = Function<EconomyConfig, String?> {
        it.productCatalogPrefix
    }


    companion object

    /**
     * Does nothing when run.
     */
    private val deauthorizeOrderAction = Action {}

    /**
     * Only reports the error to the tracker.
     */
    private val deauthorizeOrderErrorConsumer = Consumer<Throwable> {
        tracker.trackException(it)
    }

    /**
     * Starts a separate catalog lookup and recovery for each matching purchase.
     */
    private val recoverTmgGooglePurchasesConsumer = Consumer<String?> {
        findPurchasesByPrefix(it).takeIf { purchases ->
            purchases.isNotEmpty()
        }?.let { purchases ->
            for (purchase in purchases) {
                consumePurchase(purchase)
            }
        }
    }

}
