/*
 * Wraps the Play BillingClient to buy, recover and restore in-app products and subscriptions,
 * reporting progress both to an Rx Observable and to a coroutine Flow. A launch method or one of
 * the two init methods creates a BillingTransactionModel. Play's answer then arrives in
 * onPurchasesUpdated or in the purchase queries. Each PURCHASED item is posted to the backend as
 * an order, and an accepted order is then consumed or acknowledged. Once the transaction reports
 * finished, its billingResult is emitted. Every client call goes through runWhenConnected, and SKU
 * details travel through their own subject and channel.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.aa.swipe.billing

import android.app.Activity
import android.content.Context
import com.aa.swipe.data.DataRequest
import com.aa.swipe.data.request.PurchaseOrderRequest
import com.aa.swipe.data.request.RestoreOrderRequest
import com.aa.swipe.rate_card.PackageType
import com.aa.swipe.util.Constants
import com.aa.swipe.util.FlowUtil
import com.aa.swipe.util.sendAsync
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import io.reactivex.disposables.Disposable
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import io.reactivex.Observable
import network.ApiClient
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.EmptyResponse
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import com.aa.swipe.analytics.domain.EventTrackingManager
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsKeys
import logging.Logger

/** Billing 3's single SKU of a purchase; since billing 4 a purchase lists its products (one here). */
private val Purchase.sku: String get() = products.first()

/**
 * Implements both Play listeners itself, so the client built in init and every
 * querySkuDetailsAsync call report back to this instance; flowScope is the scope passed to
 * FlowUtil on every emit.
 */
@FlowPreview
@ExperimentalCoroutinesApi
class BillingManager(context: Context, private val dataProviderManager: ApiClient, private val eventTrackingManager: EventTrackingManager, var flowScope: CoroutineScope = CoroutineScope(Dispatchers.IO)) :
    PurchasesUpdatedListener, SkuDetailsResponseListener {

    // Fully qualified class name, sent as the ORIGIN value of every tracked event.
    private val TAG = BillingManager::class.java.name
    // Value held by billingClientResponseCode until the first setup result is stored.
    private val BILLING_MANAGER_NOT_INITIALIZED = -1
    // Set true on a good setup result and false on disconnect; runWhenConnected reads it to decide
    // whether to connect before running a call.
    private var isServiceConnected = false
    // Chooses consume or acknowledge in handlePurchaseResponse; with UNKNOWN the purchase token is
    // looked up in inAppList and subsList instead.
    var packageType: PackageType = PackageType.UNKNOWN
    // Codes counted as success for consume or acknowledge when the transaction is not a purchase;
    // a purchase transaction accepts only OK. For example, ITEM_NOT_OWNED during a restore is
    // still recorded as a consumption success.
    private val allowedGoogleServerResponseCodesForRestores = listOf(
        BillingClient.BillingResponseCode.OK,
        BillingClient.BillingResponseCode.ITEM_NOT_OWNED,
        BillingClient.BillingResponseCode.DEVELOPER_ERROR
    )

    // Last setup response code written by startConnection; starts at
    // BILLING_MANAGER_NOT_INITIALIZED.
    private var billingClientResponseCode: Int = BILLING_MANAGER_NOT_INITIALIZED

    // Built in init and set to null by disposeBilling, after which every billingClient?. call is
    // skipped.
    private var billingClient: BillingClient? = null
    // The single transaction in flight. Every launch and init method returns early while it exists
    // and is not finished, so a second one started before the first ends is dropped without any
    // event.
    private var billingTransaction: BillingTransactionModel? = null
    // Conflated channel for SKU details; replaced by a new one seeded with null once the old one
    // is closed for send.
    private var skuDetailsChannel: ConflatedBroadcastChannel<SkuDetailsResult?>? = null
    // Rx target for SKU details; created on demand by getItemSkuDetailsObservable and set back to
    // null after each response, so a later Rx query gets a new subject.
    private var skuDetailsSubject: PublishSubject<SkuDetailsResult>? = null

    // A PublishSubject, so Rx observers only see results emitted after they subscribe.
    private var billingUpdatesSubject: PublishSubject<SwipeBillingResult> = PublishSubject.create()
    // Conflated channel seeded with null: each new subscriber first gets the latest value, null
    // until something is sent, then the later ones.
    private var billingUpdatesChannel: ConflatedBroadcastChannel<SwipeBillingResult?> = ConflatedBroadcastChannel(null)

    // Holds only the latest order request; each submitPurchase overwrites it, and disposeBilling
    // disposes what it holds.
    private var submitPurchaseDisposable: Disposable? = null

    // Purchases found by the in-app query of the current transaction; cleared at the start of each
    // query and when a consume or a failed order leaves the transaction finished.
    private val inAppList = mutableListOf<Purchase>()
    // Subscription purchases found by the query chain; cleared at the same points, and when an
    // acknowledge leaves the transaction finished.
    private val subsList = mutableListOf<Purchase>()

    init {
        // Uses the application context so the client does not keep the passed-in one, and
        // registers this object as the purchase listener, so billing flow results arrive in
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context.applicationContext)
            .enablePendingPurchases()
            .setListener(this)
            .build()
    }

    // Returns the shared subject itself; it is assigned only at its declaration, so every caller
    // observes the same stream.
    fun getBillingUpdatesObservable(): Observable<SwipeBillingResult> {
        return billingUpdatesSubject
    }

    // Swaps in a fresh channel first if the current one is closed, then wraps it in a cold flow:
    // each collection opens its own subscription, which starts with the channel's latest value,
    // null before any update.
    fun getBillingUpdatesFlow(): Flow<SwipeBillingResult?> {
        billingUpdatesChannel = getOrCreateBillingUpdatesChannel()
        return billingUpdatesChannel.let { channel -> flow { emitAll(channel.openSubscription()) } }
    }

    @Deprecated("Being replaced with flows", ReplaceWith("getConsumableSkuDetailsFlow(skuList)"))
    fun getItemSkuDetailsRx(skuList: List<String>): Observable<SkuDetailsResult> {
        return getItemSkuDetailsObservable(BillingClient.SkuType.INAPP, skuList)
    }

    // Queries in-app product details; the query is sent when this is called, not when the flow is
    // collected.
    fun getConsumableSkuDetailsFlow(skuList: List<String>): Flow<SkuDetailsResult?> {
        return getItemSkuDetailsFlow(BillingClient.SkuType.INAPP, skuList)
    }

    // Same as getConsumableSkuDetailsFlow, but queries the SUBS product type.
    fun getSubscriptionSkuDetailsFlow(skuList: List<String>): Flow<SkuDetailsResult?> {
        return getItemSkuDetailsFlow(BillingClient.SkuType.SUBS, skuList)
    }

    // Passes an exception to FlowUtil.fail if consumables are not reported as supported. Unless a
    // transaction is still open, it then starts one for the request and opens the Play purchase
    // screen.
    fun launchInAppPurchase(activity: Activity, purchaseRequest: PurchaseRequest, skuDetails: SkuDetails) {
        if (!areConsumablesSupported()) {
            FlowUtil.fail(flowScope, billingUpdatesSubject, billingUpdatesChannel, Exception("Consumables Not Supported"))
        }
        // An open transaction turns this call into a no-op, so the first launch keeps control
        // until it finishes.
        if (billingTransaction != null && !billingTransaction!!.isFinished()) return
        // The request kept here later supplies price, currency and impression id when the matching
        // purchase is ordered in processPurchases.
        billingTransaction = BillingTransactionModel.createForRequest(purchaseRequest)
        launchBillingFlow(activity, skuDetails, BillingClient.SkuType.INAPP)
    }

    // Same sequence as launchInAppPurchase, but checked against subscription support and launched
    // as a SUBS flow.
    fun launchSubscriptionPurchase(activity: Activity, purchaseRequest: PurchaseRequest, skuDetails: SkuDetails) {
        if (!areSubscriptionsSupported()) {
            FlowUtil.fail(flowScope, billingUpdatesSubject, billingUpdatesChannel, Exception("Subscriptions Not Supported"))
        }
        if (billingTransaction != null && !billingTransaction!!.isFinished()) return
        billingTransaction = BillingTransactionModel.createForRequest(purchaseRequest)
        launchBillingFlow(activity, skuDetails, BillingClient.SkuType.SUBS)
    }

    // Replaces the subscription in replaceSub with the one in skuDetails; the old product id and
    // token are read from replaceSub and go into the flow's update params.
    fun launchSubscriptionUpgrade(activity: Activity, purchaseRequest: PurchaseRequest, replaceSub: Purchase?, skuDetails: SkuDetails) {
        if (!areSubscriptionsSupported()) {
            FlowUtil.fail(flowScope, billingUpdatesSubject, billingUpdatesChannel, Exception("Subscriptions Not Supported"))
        }
        val currentSkuId = replaceSub?.sku
        val currentPurchaseToken = replaceSub?.purchaseToken
        // Both values must be non-empty. launchBillingFlow adds the replacement params only under
        // the same test, so without them the flow carries no update params.
        if (currentSkuId.isNullOrEmpty() || currentPurchaseToken.isNullOrEmpty()) {
            FlowUtil.fail(flowScope, billingUpdatesSubject, billingUpdatesChannel, Exception("Current Sku Required For Upgrade"))
        }

        if (billingTransaction != null && !billingTransaction!!.isFinished()) return
        billingTransaction = BillingTransactionModel.createForRequest(purchaseRequest)
        launchBillingFlow(activity, skuDetails, BillingClient.SkuType.SUBS, replaceSub)
    }

    // Recovers purchases paid for but never acknowledged. It reads the client's current purchases,
    // keeps the unacknowledged PURCHASED ones, and runs them through the order and consume path.
    fun initPendingPurchases() {
        if (billingTransaction != null && !billingTransaction!!.isFinished()) return
        billingTransaction = BillingTransactionModel.createPurchase()
        queryInAppPurchases(true)
    }

    // Reads the purchase history instead; every PURCHASED record from both history queries reaches
    // processPurchases, with no acknowledged filter.
    fun initPurchaseHistory() {
        if (billingTransaction != null && !billingTransaction!!.isFinished()) return
        billingTransaction = BillingTransactionModel.createRestore()
        queryInAppPurchases(false)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        Logger.debug("onPurchasesUpdated() - responseCode = ${billingResult.responseCode}")
        when {
            // A purchase came back: PROCESSING is emitted before the orders are sent, and the
            // final result follows once the transaction finishes.
            billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                purchases != null && purchases.size > 0 -> {
                // Passes null for the subject, unlike the other emits, leaving only the channel as
                // a target for PROCESSING.
                FlowUtil.emit(flowScope, null, billingUpdatesChannel, SwipeBillingResult.PROCESSING)
                processPurchases(purchases)
            }
            // OK with a null or empty list completes the transaction and reports NO_PURCHASES.
            billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                (purchases == null || purchases.isEmpty()) -> {
                billingTransaction?.completeTransaction()
                FlowUtil.emit(flowScope, billingUpdatesSubject, billingUpdatesChannel, SwipeBillingResult.NO_PURCHASES)
            }
            billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
                Logger.debug("onPurchasesUpdated() - user cancelled the purchase flow - skipping")
                // A user cancel cancels the transaction instead of failing it, and is reported as
                // USER_CANCELED.
                billingTransaction?.cancelTransaction()
                FlowUtil.emit(flowScope, billingUpdatesSubject, billingUpdatesChannel, SwipeBillingResult.USER_CANCELED)
            }
            else -> {
                // Any other code, such as ITEM_ALREADY_OWNED or SERVICE_UNAVAILABLE, fails the
                // transaction and passes FlowUtil.fail an exception that names the code.
                Logger.debug("onPurchasesUpdated() got unknown resultCode: ${billingResult.responseCode}")
                billingTransaction?.failTransaction()
                FlowUtil.fail(flowScope, billingUpdatesSubject, billingUpdatesChannel, Exception("Unknown resultCode: ${billingResult.responseCode}"))
            }
        }
    }

    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?) {
        // Callback for querySkuDetailsAsync, shared by the Rx and flow forms. A result needs OK
        // and a non-null list; an empty list still counts as a result.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
            FlowUtil.emit(flowScope, skuDetailsSubject, skuDetailsChannel, SkuDetailsResult(billingResult.responseCode, skuDetailsList))
        } else {
            FlowUtil.fail(flowScope, skuDetailsSubject, skuDetailsChannel, Exception("Sku Details Returned Code: ${billingResult.responseCode}"))
        }

        // After every response the subject goes to FlowUtil.complete and is dropped, and the
        // channel is sent null, so the next Rx query creates a new subject.
        FlowUtil.complete(flowScope, skuDetailsSubject, null)
        skuDetailsChannel?.sendAsync(flowScope, null)
        skuDetailsSubject = null
    }

    // Runs once connected. Adds replacement params with CHARGE_PRORATED_PRICE only when the old
    // purchase has both a product id and a token. Tags the flow with a hash of the stored user id
    // rather than the id itself.
    fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails, billingSkuType: String, currentSubscriptionPurchase: Purchase? = null) {
        runWhenConnected {
            val flowParamsBuilder = BillingFlowParams.newBuilder().setSkuDetails(skuDetails)
            val currentSkuId = currentSubscriptionPurchase?.sku.orEmpty()
            val currentPurchaseToken = currentSubscriptionPurchase?.purchaseToken.orEmpty()
            if (currentSkuId.isNotEmpty() && currentPurchaseToken.isNotEmpty()) {
                flowParamsBuilder.setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(currentPurchaseToken)
                        .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_PRORATED_PRICE)
                        .build()
                )
            }

            val userId = Constants.prefsUserId
            if (!userId.isNullOrEmpty()) {
                flowParamsBuilder.setObfuscatedAccountId(hashUserId(userId))
            }

            // Play's returned result only reports whether the purchase screen opened; the purchase
            // itself arrives later in onPurchasesUpdated.
            handlePurchaseFlowResult(billingClient?.launchBillingFlow(activity, flowParamsBuilder.build()))
        }
    }

    fun handlePurchaseFlowResult(billingResult: BillingResult?) {
        // Anything but OK fails the transaction and goes to FlowUtil.fail; a null result, as when
        // billingClient is null, also counts because null is not OK.
        if (billingResult?.responseCode != BillingClient.BillingResponseCode.OK) {
            Logger.error("onPurchaseFlowInitiated() got an error response: ${billingResult?.responseCode}")
            billingTransaction?.failTransaction()
            val exception = Exception("Error Initiating Purchase Flow With Code: ${billingResult?.responseCode}")
            FlowUtil.fail(flowScope, billingUpdatesSubject, billingUpdatesChannel, exception)
        }
    }

    fun processPurchases(purchases: List<Purchase>?) {
        // Keeps only PURCHASED items, so PENDING ones are skipped. startOrder runs inside the
        // second filter for each item that passes, before any request is submitted; an item for
        // which isOrderPending reports true is dropped.
        purchases
            ?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            ?.filter {
                if (billingTransaction?.isOrderPending(it.sku) == true) {
                    Logger.info("Purchase was already scheduled to be ordered - skipping...")
                    return@filter false
                }
                billingTransaction?.startOrder(it.sku)
                true
            }?.forEach {
                // Price, currency and impression id come from the launching request only in a
                // purchase transaction and only when its sku equals the purchase's; otherwise, as
                // in a restore, all three are null.
                val purchaseRequest = if (billingTransaction?.isPurchase() == true) {
                    billingTransaction?.purchaseRequest
                        ?.takeIf { request -> request.sku == it.sku }
                } else {
                    null
                }
                submitPurchase(it, purchaseRequest?.price, purchaseRequest?.currency, purchaseRequest?.impressionId)
            }
    }

    fun consumePurchase(purchaseToken: String, sku: String, additionalInfo: String?) {
        // The token is marked as started before the client call, so a repeated call with the same
        // token is skipped while isConsumptionPending holds.
        if (billingTransaction?.isConsumptionPending(purchaseToken) == true) {
            Logger.info("Token was already scheduled to be consumed - skipping...")
            return
        }

        billingTransaction?.startConsumption(purchaseToken)

        // The listener uses the token Play returns with the result, not the one passed in.
        val listener = ConsumeResponseListener { billingResult, token -> handleConsumeResult(token, billingResult) }
        runWhenConnected {
            trackEvent(AnalyticsEvent.IAB_ACKNOWLEDGMENT_STARTED, "Trying to acknowledge for SKU : $sku" + " and original Json : $additionalInfo", AnalyticsKeys.VALUE_CONSUMABLE, purchaseToken)
            billingClient?.consumeAsync(
                ConsumeParams.newBuilder()
                    .setPurchaseToken(purchaseToken)
                    .build(),
                listener
            )
        }
    }

    fun handleConsumeResult(purchaseToken: String, billingResult: BillingResult) {
        // Without a transaction the result is ignored; otherwise success depends on the
        // transaction type, as set out in allowedGoogleServerResponseCodesForRestores.
        if (billingTransaction == null) return

        if ((billingTransaction?.isPurchase() == true && billingResult.responseCode == BillingClient.BillingResponseCode.OK) ||
            (billingTransaction?.isPurchase() == false && allowedGoogleServerResponseCodesForRestores.contains(billingResult.responseCode))
        ) {
            trackEvent(AnalyticsEvent.IAB_ACKNOWLEDGMENT_SUCCESS, "Acknowledge with Google Success", AnalyticsKeys.VALUE_CONSUMABLE, purchaseToken)
            billingTransaction?.recordConsumptionSuccess(purchaseToken)
        } else {
            var logMsg = "Error code - " + billingResult.responseCode
            if (billingResult.debugMessage.isNullOrEmpty().not()) {
                logMsg += ".." + billingResult.debugMessage
            }
            trackEvent(AnalyticsEvent.IAB_ACKNOWLEDGMENT_FAILURE, logMsg, AnalyticsKeys.VALUE_CONSUMABLE, purchaseToken)
            billingTransaction?.recordConsumptionFailure(purchaseToken, "Consumption failed with code: ${billingResult.responseCode}")
        }

        // Earlier results only update the transaction. Once it reports finished, its billingResult
        // is emitted and inAppList is cleared.
        if (billingTransaction?.isFinished() == true) {
            FlowUtil.emit(flowScope, billingUpdatesSubject, billingUpdatesChannel, billingTransaction!!.billingResult)
            inAppList.clear()
        }
    }

    // Subscription counterpart of consumePurchase, with the same duplicate check and bookkeeping.
    // Here the client acknowledges the purchase, and the listener uses the token passed in.
    fun acknowledgePurchase(purchaseToken: String, sku: String, additionalInfo: String?) {
        if (billingTransaction?.isConsumptionPending(purchaseToken) == true) {
            Logger.info("Token was already scheduled to be acknowledgement - skipping...")
            return
        }

        billingTransaction?.startConsumption(purchaseToken)

        val listener = AcknowledgePurchaseResponseListener { billingResult -> handleAcknowledgeResult(purchaseToken, billingResult) }
        runWhenConnected {
            trackEvent(AnalyticsEvent.IAB_ACKNOWLEDGMENT_STARTED, "Trying to acknowledge for SKU : $sku" + "  and original Json : $additionalInfo", AnalyticsKeys.VALUE_SUBSCRIPTION, purchaseToken)
            billingClient?.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchaseToken)
                    .build(),
                listener
            )
        }
    }

    // Same rules as handleConsumeResult, tracked as subscription events; on finish it clears
    // subsList instead of inAppList.
    fun handleAcknowledgeResult(purchaseToken: String, billingResult: BillingResult) {
        if (billingTransaction == null) return

        if ((billingTransaction?.isPurchase() == true && billingResult.responseCode == BillingClient.BillingResponseCode.OK) ||
            (billingTransaction?.isPurchase() == false && allowedGoogleServerResponseCodesForRestores.contains(billingResult.responseCode))
        ) {
            trackEvent(AnalyticsEvent.IAB_ACKNOWLEDGMENT_SUCCESS, "Acknowledge with Google Success", AnalyticsKeys.VALUE_SUBSCRIPTION, purchaseToken)
            billingTransaction?.recordConsumptionSuccess(purchaseToken)
        } else {
            var logMsg = "Error code - " + billingResult.responseCode
            if (billingResult.debugMessage.isNullOrEmpty().not()) {
                logMsg += ".." + billingResult.debugMessage
            }
            trackEvent(AnalyticsEvent.IAB_ACKNOWLEDGMENT_FAILURE, logMsg, AnalyticsKeys.VALUE_SUBSCRIPTION, purchaseToken)
            billingTransaction?.recordConsumptionFailure(purchaseToken, "Subscription failed with code: $billingResult ")
        }

        if (billingTransaction?.isFinished() == true) {
            FlowUtil.emit(flowScope, billingUpdatesSubject, billingUpdatesChannel, billingTransaction!!.billingResult)
            subsList.clear()
        }
    }

    // Posts the purchase to the backend. A purchase transaction sends an order with price data;
    // otherwise a restore carries only product id, order id, token and time. A null orderId is
    // sent as an empty string.
    fun submitPurchase(purchase: Purchase, amount: Double?, currencyCode: String?, impressionId: String?) {
        val purchaseRequest: DataRequest<EmptyResponse>
        if (billingTransaction?.isPurchase() == true) {
            purchaseRequest = PurchaseOrderRequest(
                purchase.sku,
                purchase.orderId.orEmpty(),
                purchase.purchaseToken,
                purchase.purchaseTime,
                amount,
                currencyCode,
                impressionId
            )

        } else {
            purchaseRequest = RestoreOrderRequest(purchase.sku, purchase.orderId.orEmpty(), purchase.purchaseToken, purchase.purchaseTime)
        }

        // The response is handled on an io thread. An error is only logged: nothing is recorded on
        // the transaction and nothing is emitted.
        submitPurchaseDisposable = dataProviderManager.execute(purchaseRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                {
                    handlePurchaseResponse(it, purchase)
                },
                { throwable ->
                    Logger.error("initiateOrder error -- ${throwable.message}")
                }
            )
    }

    fun handlePurchaseResponse(dataResponse: ApiResponse<EmptyResponse>, purchase: Purchase) {
        // A missing transaction also takes the success branch, where the safe call skips
        // recordOrderSuccess.
        if (billingTransaction == null || dataResponse.isSuccess) {
            billingTransaction?.recordOrderSuccess(purchase.sku)

            // With UNKNOWN the token decides: one found in inAppList is consumed, one in subsList
            // is acknowledged. Only the query chain fills those lists, so a purchase from the
            // billing flow matches neither and just logs an error.
            when (packageType) {
                PackageType.CONSUMABLE -> {
                    consumePurchase(purchase.purchaseToken, purchase.sku, purchase.originalJson)
                }
                PackageType.SUBSCRIPTION -> {
                    acknowledgePurchase(purchase.purchaseToken, purchase.sku, purchase.originalJson)
                }
                else -> {
                    val consumablePurchase = inAppList.filter { it.purchaseToken == purchase.purchaseToken }
                    val subPurchase = subsList.filter { it.purchaseToken == purchase.purchaseToken }

                    when {
                        consumablePurchase.isNotEmpty() -> {
                            consumePurchase(purchase.purchaseToken, purchase.sku, purchase.originalJson)
                        }
                        subPurchase.isNotEmpty() -> {
                            acknowledgePurchase(purchase.purchaseToken, purchase.sku, purchase.originalJson)
                        }
                        else -> {
                            Logger.error("Unknown package type in purchase/restore flow. Can't initiate the acknowledge.")
                        }
                    }
                }
            }
        } else {
            // A rejected order is recorded against the product id; if that finishes the
            // transaction, its result is emitted and both lists are cleared.
            billingTransaction?.recordOrderFailure(purchase.sku, dataResponse.message.orEmpty())
            trackEvent(AnalyticsEvent.PURCHASE_FAILED, "API failed with error message: ${dataResponse.message}")
            if (billingTransaction?.isFinished() == true) {
                FlowUtil.emit(flowScope, billingUpdatesSubject, billingUpdatesChannel, billingTransaction!!.billingResult)
                inAppList.clear()
                subsList.clear()
            }
        }
    }

    /**
     * Reads the client's current subscription purchases. It returns null after disposeBilling or
     * when the list is empty.
     */
    suspend fun getFirstSubscription(): Purchase? = billingClient
        ?.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build())
        ?.purchasesList?.firstOrNull()

    fun trackEvent(type: AnalyticsEvent, message: String?, purchaseType: String? = null, token: String? = null) {
        // Purchase type, token and message are added only when non-null; ORIGIN always carries
        // TAG.
        val data = HashMap<String, String>()
        purchaseType?.let { data[AnalyticsKeys.PURCHASE_TYPE] = purchaseType }
        token?.let { data[AnalyticsKeys.PURCHASE_TOKEN] = token }
        message?.let { data[AnalyticsKeys.INFO] = message }
        data[AnalyticsKeys.ORIGIN] = TAG
        eventTrackingManager.track(AnalyticsEventBuilder().setEvent(type).setParams(data).build())
    }

    private fun areConsumablesSupported(): Boolean {
        // Play Billing 7 has no in-app feature type to ask about: every connected client sells in-app
        // products, so a live client answers OK.
        val responseCode: Int? = billingClient?.let { BillingClient.BillingResponseCode.OK }
        // After disposeBilling the client is null, so responseCode is null and false is returned.
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            Logger.warn("areConsumablesSupported() got an error response: $responseCode")
        }
        return responseCode == BillingClient.BillingResponseCode.OK
    }

    private fun areSubscriptionsSupported(): Boolean {
        // Asks the live client about subscriptions; a null client gives a null code, which is
        // logged and reported as false.
        val responseCode: Int? = billingClient?.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)?.responseCode
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            Logger.error("areSubscriptionsSupported() got an error response: $responseCode")
        }
        return responseCode == BillingClient.BillingResponseCode.OK
    }

    private fun getItemSkuDetailsFlow(skuType: String, skuList: List<String>): Flow<SkuDetailsResult?> {
        // Reuses the current channel unless it is closed, sends the query, then returns the flow.
        // The channel is conflated, so a collector that subscribes after the answer still gets the
        // latest value held.
        skuDetailsChannel = getOrCreateSkuDetailsChannel()
        querySkuDetailsAsync(skuType, skuList, this)
        return skuDetailsChannel!!.let { channel -> flow { emitAll(channel.openSubscription()) } }
    }

    private fun getItemSkuDetailsObservable(skuType: String, skuList: List<String>): Observable<SkuDetailsResult> {
        // Reuses a waiting subject, so two calls made before a response share one subject, which
        // the first response completes.
        val subject = skuDetailsSubject ?: PublishSubject.create()
        skuDetailsSubject = subject
        querySkuDetailsAsync(skuType, skuList, this)
        return subject
    }

    private fun getOrCreateSkuDetailsChannel(): ConflatedBroadcastChannel<SkuDetailsResult?> {
        // A channel closed for send cannot take values, so a new one seeded with null replaces it;
        // otherwise the current one is kept.
        return if (skuDetailsChannel == null || skuDetailsChannel!!.isClosedForSend) ConflatedBroadcastChannel(null) else skuDetailsChannel!!
    }

    private fun getOrCreateBillingUpdatesChannel(): ConflatedBroadcastChannel<SwipeBillingResult?> {
        // Same rule as getOrCreateSkuDetailsChannel, for the billing updates channel.
        return if (billingUpdatesChannel.isClosedForSend) ConflatedBroadcastChannel(null) else billingUpdatesChannel
    }

    // Disposes the latest order request, ends the connection if the client is ready, and drops the
    // client. Both the update and SKU targets then go to FlowUtil.complete.
    fun disposeBilling() {
        if (submitPurchaseDisposable != null && !submitPurchaseDisposable!!.isDisposed) {
            submitPurchaseDisposable!!.dispose()
            submitPurchaseDisposable = null
        }

        if (billingClient != null && billingClient!!.isReady) {
            billingClient!!.endConnection()
        }
        billingClient = null

        FlowUtil.complete(flowScope, billingUpdatesSubject, billingUpdatesChannel)
        FlowUtil.complete(flowScope, skuDetailsSubject, skuDetailsChannel)
    }

    private fun queryInAppPurchases(onlyPendingPurchases: Boolean) {
        // First step of the query chain: clears both lists and reads in-app purchases, current or
        // historical. It then calls querySubscriptionPurchases whatever the result code.
        runWhenConnected {
            subsList.clear()
            inAppList.clear()
            if (onlyPendingPurchases) {
                billingClient?.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()) { result, purchases ->
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        // Only unacknowledged PURCHASED items need recovery; acknowledged or
                        // PENDING ones are left out.
                        inAppList.addAll(purchases.filter { !it.isAcknowledged && it.purchaseState == Purchase.PurchaseState.PURCHASED })
                        Logger.debug("queryInAppPurchaseHistory() inAppList after " + inAppList.size)
                    }
                    querySubscriptionPurchases(onlyPendingPurchases)
                }
            } else {
                billingClient?.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP) { billingResult, list ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null && list.isNotEmpty()) {
                        Logger.info("queryInAppPurchaseHistory()" + " result OK and " + "Purchase list size " + list.size)
                        for (purchaseHistoryRecord in list) {
                            // History records are rebuilt as Purchase objects from their JSON and
                            // signature, so later steps handle them like live purchases.
                            val purchase = Purchase(purchaseHistoryRecord.originalJson, purchaseHistoryRecord.signature)
                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                inAppList.add(purchase)
                            }
                        }
                    } else if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                        Logger.error("queryInAppPurchaseHistory()" + " Billing client was null or result code ( " + billingResult.responseCode + ") was bad - quitting")
                    }
                    querySubscriptionPurchases(onlyPendingPurchases)
                }
            }
        }
    }

    private fun querySubscriptionPurchases(onlyPendingPurchases: Boolean) {
        // Second step: fills subsList the same way. Every branch, including unsupported
        // subscriptions, ends in onQueryPurchasesFinished, so both lists are complete before they
        // are merged.
        runWhenConnected {
            if (areSubscriptionsSupported()) {
                var billingResult: BillingResult? = null
                if (onlyPendingPurchases) {
                    billingClient?.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()) { result, purchases ->
                        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                            subsList.addAll(purchases.filter { !it.isAcknowledged && it.purchaseState == Purchase.PurchaseState.PURCHASED })
                            Logger.debug("querySubscriptionPurchaseHistory() subsList after " + subsList.size)
                        }
                        // Recovery tracking fires only when something is waiting; for example, 1
                        // in-app item plus 2 subscriptions reports 3.
                        if (inAppList.isNotEmpty() || subsList.isNotEmpty()) {
                            trackEvent(AnalyticsEvent.IAB_RECOVERY_STARTED, "No of items we are trying to acknowledge: ${(inAppList.size + subsList.size)}")
                        }
                        onQueryPurchasesFinished()
                    }
                } else {
                    billingClient?.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS) { result, list ->
                        billingResult = result
                        if (result.responseCode == BillingClient.BillingResponseCode.OK && list != null && list.isNotEmpty()) {
                            Logger.error("querySubscriptionPurchaseHistory() result OK and " + " Purchase list size " + list.size)
                            for (purchaseHistoryRecord in list) {
                                val purchase = Purchase(purchaseHistoryRecord.originalJson, purchaseHistoryRecord.signature)
                                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                    subsList.add(purchase)
                                }
                            }
                        } else if (billingResult?.responseCode != BillingClient.BillingResponseCode.OK) {
                            Logger.error("querySubscriptionPurchaseHistory() Billing client was null or result code ( " + billingResult?.responseCode + ") was bad - quitting")
                        }
                        onQueryPurchasesFinished()
                    }
                }
            } else {
                onQueryPurchasesFinished()
            }
        }
    }

    private fun onQueryPurchasesFinished() {
        // Merges in-app items first, then subscriptions, and orders them all; with nothing found
        // the transaction is cancelled and NO_PURCHASES emitted.
        val keyItems = ArrayList<Purchase>(0)
        keyItems.addAll(inAppList)
        keyItems.addAll(subsList)
        if (keyItems.isEmpty() || keyItems.size <= 0) {
            Logger.info("onQueryPurchaseHistoryFinished() inAppList and subsList are null or empty.")
            billingTransaction?.cancelTransaction()
            FlowUtil.emit(flowScope, billingUpdatesSubject, billingUpdatesChannel, SwipeBillingResult.NO_PURCHASES)
            return
        }
        processPurchases(keyItems)
        Logger.debug("onQueryPurchaseHistoryFinished() Query inventory was successful.")
    }

    private fun querySkuDetailsAsync(skuType: String, skuList: List<String>, listener: SkuDetailsResponseListener) {
        // Sends the query once connected; here the listener is always this object, so the answer
        // lands in onSkuDetailsResponse.
        runWhenConnected {
            val skuDetailsParams = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(skuType).build()
            billingClient?.querySkuDetailsAsync(skuDetailsParams, listener)
        }
    }

    // SHA-256 of the user id, written out with a custom 16-character alphabet
    fun hashUserId(userId: String): String {
        // Hashes the bytes of userId in the platform's default charset; SHA-256 gives 32 bytes, so
        // the result is 64 characters.
        val digest = MessageDigest.getInstance("SHA-256").digest(userId.toByteArray())
        val chars = "76543210EXAMPLES"
        val result = StringBuilder(digest.size * 2)
        digest.forEach {
            // Bytes are signed, so i is negative for bytes from 0x80 up; the 0x0f mask keeps only
            // the wanted four bits. For byte 0xAB, i is -85, the high index is 10 and the low
            // index 11.
            val i = it.toInt()
            result.append(chars[i shr 4 and 0x0f])
            result.append(chars[i and 0x0f])
        }
        return result.toString()
    }

    private fun runWhenConnected(runnable: Runnable) {
        // Runs at once when connected; otherwise it connects and runs the call only after a good
        // setup. A failed setup drops the call and goes to FlowUtil.fail on the billing update
        // targets, even for SKU queries.
        if (isServiceConnected) {
            runnable.run()
        } else {
            startConnection(runnable)
        }
    }

    private fun startConnection(executeOnSuccess: Runnable) {
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                // After a disconnect, the next runWhenConnected call starts a new connection.
                isServiceConnected = false
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Logger.debug("Setup finished. Response code:  " + billingResult.responseCode)
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    isServiceConnected = true
                    executeOnSuccess.run()
                } else {
                    FlowUtil.fail(flowScope, billingUpdatesSubject, billingUpdatesChannel, UnsupportedOperationException("Billing Manager setup failed with error code: ${billingResult.responseCode}"))
                }
                // Stored for every setup result, good or bad.
                billingClientResponseCode = billingResult.responseCode
            }
        })
    }
}
