/*
 * Wraps the Google Play Billing client so the app can connect, query products and purchases, run
 * purchase flows and provision purchased items through BillingRepository, publishing each outcome
 * as one PurchaseResult state flow. Every public entry point starts from connectionFlow, which
 * connects on demand, and then does its work in the I/O scope from the scope provider. Failures in
 * that chain become a null or empty value passed to a callback, or a Failure state. Library
 * callbacks are turned into suspend calls with CompletableDeferred or suspendCancellableCoroutine.
 * launchPurchaseFlow stores a PurchaseRequest before opening the billing UI, because the purchase
 * result arrives later on the shared listener, which reads that request to provision the purchase.
 */
package com.aa.swipe.billing.client

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.QueryPurchasesParams
import com.aa.swipe.R
import com.aa.swipe.billing.repository.BillingRepository
import com.elvodex.network.id.SessionStore
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import billing.types.ProductTypeCode
import purchase.BillingResponseCode
import purchase.PurchaseResult
import purchase.PurchaseType
import com.aa.swipe.billing.PurchaseRequest
import app.coroutine.scope.CoroutineScopeProvider
import java.io.Serializable

/**
 * PurchaseClient backed by one billing client built at construction with a single listener, so
 * purchase updates from every flow go through handlePurchasesUpdated; clientFactory lets the
 * client be swapped.
 */
class BillingClientImpl(
    private val applicationContext: Context,
    private val userIdProvider: SessionStore,
    private val billingRepository: BillingRepository,
    private val coroutineScopeManager: CoroutineScopeProvider,
    clientFactory: BillingClientFactory = BillingClientFactory.Default,
) : PurchaseClient {

    /**
     * Keeps the response code next to the list so callers can tell a failed query apart from a
     * successful query that found nothing.
     */
    private data class PurchasesQueryResult(
        val billingResult: BillingResult,
        val purchasesList: List<Purchase>,
    )

    // Holds the most recent purchase request for a product, used to link purchase results with their request
    private var purchaseRequest: PurchaseRequest? = null

    // Purchase state of any in progress purchase flow
    private val _purchaseState = MutableStateFlow<PurchaseResult?>(null)
    /**
     * Read-only view exposed through purchaseUpdates; null means no outcome has been published
     * since the last reset.
     */
    private val purchaseState: StateFlow<PurchaseResult?> = _purchaseState.asStateFlow()

    // Product id used for the currency check query
    private val currencyCheckSku by lazy {
        // Lazy, so the string resource is read only when setTokenCallback first runs its query.
        applicationContext.getString(R.string.iap_products_purchase_currency_check)
    }

    /**
     * Declared before client because property initializers run top to bottom, so the listener
     * already exists when the factory receives it.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        handlePurchasesUpdated(billingResult, purchases)
    }

    /**
     * Created but not connected here; connectionFlow starts the connection the first time a public
     * call needs it.
     */
    private val client = clientFactory.createClient(applicationContext, purchasesUpdatedListener)

    // region Completion callbacks

    /**
     * Completes the deferred with the first returned product details and, when none were
     * returned, logs with context (requested ids, response code, debug message, and any
     * unfetched products).
     */
    private fun logMissingProductDetails(
        deferred: CompletableDeferred<ProductDetails?>,
        productId: String,
        productType: String,
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>,
    ) {
        val fallback = productDetailsList.firstOrNull()
        // complete returns false when the deferred already holds a value, so a repeated library
        // callback neither replaces the first result nor logs a second time.
        if (!deferred.complete(fallback)) return

        if (fallback == null) {
            // Should normally be non-null; log with context if not
            Logger.error(
                "BillingClient",
                BillingClientException("No product details returned"),
                "No product details for productId=${productId}, " +
                    "productType=$productType, responseCode=${billingResult.responseCode}, " +
                    "debugMessage=${billingResult.debugMessage}",
            )
        }
    }

    private fun completePurchasesQuery(
        deferred: CompletableDeferred<PurchasesQueryResult>,
        billingResult: BillingResult,
        purchases: List<Purchase>,
    ) {
        // Like the product-details callback, a second completion is ignored and the first result
        // stays.
        deferred.complete(PurchasesQueryResult(billingResult, purchases))
    }

    // endregion

    // region Completion handlers

    private fun handlePurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?,
    ) {
        Logger.debug(
            "BillingClient",
            "New purchases recieved: ${purchases?.joinToString()}}"
        )
        // Branches are checked in order: OK with purchases goes on to provisioning, OK with none
        // becomes Failure, USER_CANCELED becomes Cancelled, and any other code becomes Failure
        // carrying that code. For example, OK with two purchases clears the state and passes both
        // to handlePurchases.
        when {
            billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                !purchases.isNullOrEmpty() -> {
                // Cleared before provisioning starts. StateFlow skips a value equal to the current
                // one, so the reset makes a later Success a visible change even when the previous
                // outcome was also Success.
                _purchaseState.value = null
                handlePurchases(
                    purchases,
                    billingResult
                )
            }
            billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                purchases.isNullOrEmpty() -> {
                Logger.error(
                    "BillingClient",
                    BillingClientException("Purchase update returned OK with no purchases"),
                    "No Purchases"
                )
                _purchaseState.value =
                    PurchaseResult.Failure.Unknown("No Purchases")
            }
            billingResult.responseCode ==
                BillingClient.BillingResponseCode.USER_CANCELED -> {
                _purchaseState.value = PurchaseResult.Failure.Cancelled
            }
            else -> {
                Logger.error(
                    "BillingClient",
                    BillingClientException("Purchase update failed with Google responseCode: ${billingResult.responseCode}, debugMessage: ${billingResult.debugMessage}"),
                    "Unknown resultCode: ${billingResult.responseCode}"
                )
                _purchaseState.value =
                    PurchaseResult.Failure.Unknown("Unknown resultCode: ${billingResult.responseCode}")
            }
        }
    }

    private fun handlePurchases(
        purchases: List<Purchase>,
        billingResult: BillingResult
    ) {
        // Purchase state 1 is the purchased state
        val completedPurchases = purchases
            .filter { it.purchaseState == 1 }
        // Read into a local once so the null check and the field reads below use the same request
        // even if launchPurchaseFlow replaces purchaseRequest meanwhile.
        val pendingPurchaseRequest = purchaseRequest
        // When no item is in the purchased state, nothing is provisioned; the other states are
        // only logged and the outcome is reported as pending.
        if (completedPurchases.isEmpty()) {
            val purchaseStates = purchases.map { it.purchaseState }
            Logger.debug(
                "BillingClient",
                "No PURCHASED items to provision. Purchase states: $purchaseStates"
            )
            _purchaseState.value = PurchaseResult.Failure.Unknown("Purchase is pending")
            return
        }

        if (pendingPurchaseRequest == null) {
            Logger.debug(
                "BillingClient",
                "${
                    completedPurchases.joinToString {
                        it.purchaseToken
                    }
                } is not linked to a valid purchase request"
            )
            _purchaseState.value = PurchaseResult.Failure.Unknown("Purchase request not found")
            return
        }

        val appRateCardKey = pendingPurchaseRequest.appRateCardKey
        val rateCardRefId = pendingPurchaseRequest.rateCardRefId
        val promoId = pendingPurchaseRequest.promoId
        // Any request that is not consumable, upgrades included, is provisioned as a renewable
        // subscription.
        val productType = if (pendingPurchaseRequest.isConsumable) ProductTypeCode.UnitProduct else ProductTypeCode.RenewableSubscription

        // Each purchased item is provisioned in its own coroutine, so they run concurrently and
        // each writes _purchaseState. With several items, whichever finishes last sets the final
        // state: if the first succeeds and the second fails later, the result is Failure
        // "Provisioning Failed".
        completedPurchases.forEach { purchase ->
            coroutineScopeManager.ioScope.launch {
                val result = billingRepository.provisionGooglePlayPurchase(
                    purchase,
                    appRateCardKey,
                    rateCardRefId,
                    productType,
                    promoId,
                )

                if (result.isSuccessful) {
                    _purchaseState.value = PurchaseResult.Success
                } else {
                    // Looks up the app enum entry whose code equals the update's response code.
                    // handlePurchases is only reached on OK, so this is the entry for OK if the
                    // enum has one; with no match, an empty name is reported.
                    val googleResponseCode = BillingResponseCode.values()
                        .find { it.code == billingResult.responseCode }
                    billingRepository.reportGooglePlayFailure(
                        purchase.products.firstOrNull().orEmpty(),
                        result.error?.message,
                        googleResponseCode?.name.orEmpty()
                    )
                    _purchaseState.value = PurchaseResult.Failure.Unknown("Provisioning Failed")
                }
            }
        }
    }

    // endregion

    // region Operations

    private suspend fun fetchActiveSubscriptions(): List<Purchase> {
        // The query's response code is not checked here; only the returned list is passed on.
        val result = queryPurchasesByType(BillingClient.ProductType.SUBS)
        return result.purchasesList
    }

    /**
     * Provisions the purchases one at a time, since each suspend call finishes before the next
     * starts. It returns one Boolean per purchase in input order, so [p1, p2] with p2 failing
     * gives [true, false]. Rate card and promo values are null because these purchases have no
     * PurchaseRequest.
     */
    private suspend fun restoreAndVerifyPurchases(
        purchases: List<Purchase>,
        isConsumable: Boolean,
    ): List<Boolean> {
        if (purchases.isEmpty()) return emptyList()

        val productType = if (isConsumable) ProductTypeCode.UnitProduct else ProductTypeCode.RenewableSubscription
        val restoreResults = mutableListOf<Boolean>()

        purchases.forEach { purchase ->
            Logger.debug("BillingClient", "Restoring purchase: ${purchase.purchaseToken}")

            val result = billingRepository.provisionGooglePlayPurchase(
                purchase,
                null,
                null,
                productType,
                null,
            )

            if (result.isSuccessful) {
                Logger.debug(
                    "BillingClient",
                    "Successfully restored purchase: ${purchase.purchaseToken}"
                )
                restoreResults.add(true)
            } else {
                Logger.error(
                    "BillingClient",
                    Exception("Restore failed: ${result.error?.message}"),
                    "Failed to restore purchase: ${purchase.purchaseToken}"
                )
                restoreResults.add(false)
            }
        }

        return restoreResults
    }

    /**
     * Suspends until the library callback completes the deferred, turning the async query into a
     * value the caller can use directly.
     */
    private suspend fun queryPurchasesByType(productType: String): PurchasesQueryResult {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(productType)
            .build()

        val deferred = CompletableDeferred<PurchasesQueryResult>()
        client.queryPurchasesAsync(params) { result, purchases ->
            completePurchasesQuery(deferred, result, purchases)
        }
        return deferred.await()
    }

    /**
     * Queries exactly one product. When the library returns no details, the deferred holds null
     * and BillingSetupException is thrown, which each caller's catch turns into its failure path.
     */
    private suspend fun queryProductDetails(productType: String, productId: String): ProductDetails {
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(productType)
                        .build(),
                ),
            )
            .build()

        val deferred = CompletableDeferred<ProductDetails?>()
        client.queryProductDetailsAsync(queryProductDetailsParams) { result, details ->
            logMissingProductDetails(deferred, productId, productType, result, details)
        }
        return deferred.await() ?: throw BillingSetupException()
    }

    /**
     * Consumables need no feature check; every other type, including upgrades, needs the
     * SUBSCRIPTIONS feature to answer OK.
     */
    private fun isPurchaseTypeSupported(purchaseType: PurchaseType): Boolean {
        if (purchaseType == PurchaseType.CONSUMABLE) {
            return true
        }

        val responseCode = client.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).responseCode
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            Exception("areSubscriptionsSupported() got an error response: $responseCode")
                .let { log -> Logger.error("SwipeApplication", log, log.message.orEmpty()) }
        }
        return responseCode == BillingClient.BillingResponseCode.OK
    }

    private suspend fun startBillingFlow(
        activity: Activity,
        purchaseType: PurchaseType,
        productDetails: ProductDetails,
        offerToken: String?
    ) {
        // The offer token is set only when one exists, for example when a subscription offer
        // matched the request's offer tag.
        val productDetailsParamsList = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .apply {
                offerToken?.let { setOfferToken(it) }
            }
            .build()

        // Only upgrades look up the current subscription. If that lookup throws, the exception
        // reaches the catch in launchPurchaseFlow and no billing UI opens.
        val upgradeDetails = if (purchaseType == PurchaseType.UPGRADE) {
            queryUpgradeToken()
        } else {
            null
        }

        // The current auth flow's user id is attached as the account id so the resulting purchase
        // can be tied to this user.
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParamsList))
            .setObfuscatedAccountId(userIdProvider.getAuthFlow().value.id)
            .apply {
                upgradeDetails?.let { setSubscriptionUpdateParams(it) }
            }
            .build()

        // This only opens the billing UI. The outcome of the purchase arrives later through
        // purchasesUpdatedListener, so this method handles only an immediate rejection.
        val result = client.launchBillingFlow(activity, billingFlowParams)

        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            val statusCode = result.responseCode
            val message = result.debugMessage
            val logMessage = "launchBillingFlow rejected for purchaseType: $purchaseType, " +
                "responseCode: $statusCode, debugMessage: $message"
            Logger.error("BillingClient", BillingClientException(logMessage), "Error Initiating Purchase Flow With Code: ${result.responseCode}")
            _purchaseState.value =
                PurchaseResult.Failure.Unknown("Error Initiating Purchase Flow With Code: ${result.responseCode}\"")
        }
    }

    /**
     * Throws if active subscriptions cannot be read. It returns null when the user has none, and
     * then the flow launches without replacement parameters. With several subscriptions, only the
     * first one's token is used.
     */
    private suspend fun queryUpgradeToken(): BillingFlowParams.SubscriptionUpdateParams? {
        val activeSubscriptions = queryPurchasesByType(BillingClient.ProductType.SUBS)
        if (activeSubscriptions.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            throw BillingClientException(
                "Could not read active subscriptions to upgrade from, " +
                    "responseCode: ${activeSubscriptions.billingResult.responseCode}, " +
                    "debugMessage: ${activeSubscriptions.billingResult.debugMessage}"
            )
        }
        return activeSubscriptions.purchasesList.firstOrNull()?.let {
            BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                .setOldPurchaseToken(it.purchaseToken)
                // Replacement mode
                .setSubscriptionReplacementMode(2)
                .build()
        }
    }

    // endregion

    // region Utilities

    private fun <T> emitResult(continuation: CancellableContinuation<in T>, data: T) {
        // A Throwable resumes the coroutine with that exception and anything else resumes it with
        // the value. A continuation that is no longer active is only logged, so a late or repeated
        // library callback does not resume it a second time.
        when {
            // Only resume while the continuation is still active
            continuation.isActive -> {
                when (data) {
                    is Throwable -> continuation.resumeWith(
                        Result.failure(
                            data
                        )
                    )
                    else -> continuation.resume(data, null)
                }
            }
            else -> Logger.debug(
                "BillingClient",
                "$data not emitted. $continuation has already been cancelled"
            )
        }
    }

    /**
     * Emits one value and completes. It emits true at once when the client is ready, otherwise it
     * suspends until setup finishes. A setup error resumes with an exception, so downstream onEach
     * never runs and each caller's catch takes over: BILLING_UNAVAILABLE raises
     * BillingServiceException, and launchPurchaseFlow maps that to Failure.Unavailable.
     */
    private fun connectionFlow(): Flow<Serializable> = flow {
        if (client.isReady) {
            emit(true)
            return@flow
        }

        val result = suspendCancellableCoroutine<Serializable> { continuation ->
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(
                    billingResult: BillingResult,
                ) {
                    Logger.debug(
                        "BillingClient",
                        "BillingResponseCode: ${billingResult.responseCode}"
                    )
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            Logger.debug("BillingClient", "Billing service connected")
                            emitResult(continuation, true)
                        }

                        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                            emitResult(continuation, BillingServiceException())
                        }

                        else -> {
                            emitResult(continuation, BillingConnectionException())
                        }
                    }
                }

                // Only logs; the next public call sees isReady false and starts a new connection.
                override fun onBillingServiceDisconnected() {
                    Logger.debug("BillingClient", "Billing service disconnected")
                }
            })
        }
        emit(result)
    }

    // endregion

    override val purchaseUpdates: StateFlow<PurchaseResult?>
        get() = purchaseState

    override fun setPurchasesCallback(onComplete: suspend (List<Purchase>) -> Unit) {
        // Passes the active subscriptions to onComplete once connected. catch also covers
        // exceptions thrown by onComplete inside map, and in that case onComplete runs again with
        // an empty list.
        connectionFlow()
            .map {
                onComplete.invoke(fetchActiveSubscriptions())
            }
            .catch { onComplete.invoke(emptyList()) }
            .launchIn(coroutineScopeManager.ioScope)
    }

    override fun setTokenCallback(onComplete: suspend (purchaseToken: String?) -> Unit) {
        connectionFlow()
            .onEach {
                // Fetch product details for the currency check SKU
                val productDetails = queryProductDetails(BillingClient.ProductType.INAPP, currencyCheckSku)

                // TODO need to handle case where details are not available
                onComplete.invoke(productDetails.oneTimePurchaseOfferDetails?.priceCurrencyCode)
            }
            .catch {
                // Reached on a connection failure, on missing product details, or on any other
                // exception thrown upstream; a product without a one-time offer instead yields a
                // null currency code above.
                onComplete.invoke(null)
            }
            .launchIn(coroutineScopeManager.ioScope)
    }

    override fun launchPurchaseFlow(
        activity: Activity,
        purchaseType: PurchaseType,
        sku: String,
        appRateCardKey: Int?,
        rateCardRefId: String?,
        offerTag: String?,
        promoId: String?
    ) {
        // Cleared first so collectors do not take an outcome from an earlier flow as the result of
        // this one.
        _purchaseState.value = null
        connectionFlow()
            .onEach {
                // An unsupported type ends this collection with a Failure state before any product
                // query is made.
                if (!isPurchaseTypeSupported(purchaseType)) {
                    val errorMessage =
                        BillingClientException("$purchaseType not supported for sku: $sku")
                    Logger.error(
                        "BillingClient",
                        errorMessage, "$purchaseType are not supported"
                    )
                    _purchaseState.value = PurchaseResult.Failure.Unknown("$purchaseType are not supported")
                    return@onEach
                }

                val productDetails = queryProductDetails(purchaseType.productType, sku)
                // Stored before startBillingFlow because handlePurchases reads this field when the
                // purchase result arrives on the listener.
                purchaseRequest = if (purchaseType == PurchaseType.CONSUMABLE) {
                    PurchaseRequest.forConsumable(
                        productDetails,
                        appRateCardKey,
                        rateCardRefId,
                        promoId,
                    )
                } else {
                    PurchaseRequest.forSubscription(
                        productDetails,
                        offerTag,
                        appRateCardKey,
                        rateCardRefId,
                        promoId,
                        purchaseType == PurchaseType.UPGRADE,
                    )
                }

                // The offer token comes from the request just built, so for subscriptions it
                // reflects the offerTag passed in.
                startBillingFlow(
                    activity,
                    purchaseType,
                    productDetails,
                    purchaseRequest?.offerToken
                )
            }
            .catch { throwable ->
                Logger.error(
                    "BillingClient",
                    throwable,
                    "Purchase flow failed for sku: $sku, purchaseType: $purchaseType"
                )
                // Only BillingServiceException, raised when setup reports BILLING_UNAVAILABLE,
                // becomes Unavailable; every other error, such as a missing product or a rejected
                // upgrade lookup, becomes Unknown with its message.
                val type = when (throwable) {
                    is BillingServiceException -> PurchaseResult.Failure.Unavailable(throwable.message)
                    else -> PurchaseResult.Failure.Unknown(throwable.message)
                }
                _purchaseState.value = type
            }
            .launchIn(coroutineScopeManager.ioScope)
    }

    override fun setErrorCallback(onComplete: suspend (debugMessage: String?) -> Unit) {
        connectionFlow()
            .onEach {
                // Passes the country code from the billing config to onComplete; a null config
                // gives null, and any exception goes to catch, which also passes null.
                val result = suspendCancellableCoroutine<String?> { continuation ->
                    client.getBillingConfigAsync(
                        GetBillingConfigParams.newBuilder().build(),
                    ) { _, purchaseTokenResponse ->
                        emitResult(continuation, purchaseTokenResponse?.countryCode)
                    }
                }
                onComplete.invoke(result)
            }
            .catch { onComplete.invoke(null) }
            .launchIn(coroutineScopeManager.ioScope)
    }

    /**
     * Connects, queries both in-app items and subscriptions, provisions purchased items that are
     * not yet acknowledged, and publishes Success or Failure; the connection stays open.
     */
    override fun endConnection() {
        _purchaseState.value = null
        connectionFlow()
            .onEach {
                // Query both InApp and Subscription purchases
                val inAppResult = queryPurchasesByType(BillingClient.ProductType.INAPP)
                val subscriptionResult = queryPurchasesByType(BillingClient.ProductType.SUBS)

                // These flags mean the query succeeded, not that any purchases were found.
                val hasInAppPurchases = inAppResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK
                val hasSubscriptionPurchases = subscriptionResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK

                // Fails only when both queries fail; if just one fails, that type is treated as
                // having no purchases.
                if (!hasInAppPurchases && !hasSubscriptionPurchases) {
                    _purchaseState.value = PurchaseResult.Failure.Unknown("Failed to query purchases")
                    return@onEach
                }

                // Purchase state 1 is the purchased state
                val unacknowledgedInApp = if (hasInAppPurchases) {
                    inAppResult.purchasesList.filter {
                        it.purchaseState == 1 && !it.isAcknowledged
                    }
                } else {
                    emptyList()
                }

                val unacknowledgedSubs = if (hasSubscriptionPurchases) {
                    subscriptionResult.purchasesList.filter {
                        it.purchaseState == 1 && !it.isAcknowledged
                    }
                } else {
                    emptyList()
                }

                if (unacknowledgedInApp.isEmpty() && unacknowledgedSubs.isEmpty()) {
                    // With nothing to restore, a Failure with no message is published rather than
                    // Success.
                    _purchaseState.value = PurchaseResult.Failure.Unknown(null)
                    return@onEach
                }

                Logger.debug(
                    "BillingClient",
                    "Restoring purchases - InApp: ${unacknowledgedInApp.size}, Subs: ${unacknowledgedSubs.size}"
                )

                // Restore both In-App and Subscription purchases via API call
                val inAppResults = restoreAndVerifyPurchases(unacknowledgedInApp, isConsumable = true)
                // In-app items are restored first, then subscriptions, one after another.
                val subsResults = restoreAndVerifyPurchases(unacknowledgedSubs, isConsumable = false)

                // Success if at least one purchase was restored
                if (inAppResults.any { it } || subsResults.any { it }) {
                    _purchaseState.value = PurchaseResult.Success
                } else {
                    _purchaseState.value = PurchaseResult.Failure.Unknown("Restore Failed")
                }
            }
            .catch {
                // Any exception from connection, the queries or provisioning ends up here as a
                // Failure carrying its message.
                _purchaseState.value = PurchaseResult.Failure.Unknown(it.message)
            }
            .launchIn(coroutineScopeManager.ioScope)
    }
}
