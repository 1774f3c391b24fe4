/*
 * Keeps a Play Billing client connected for a lifecycle owner and turns its product-detail and
 * purchase callbacks into StateFlows and SharedFlows for callers. Callers request details per
 * provision type with queryProductDetailsByType. Each OK answer is stored in productDetailsByType,
 * mapped to a catalog, emitted, and then followed by a purchases query for that billing type.
 * Purchase lists from query responses and from onPurchasesUpdated both go through
 * processPurchases. That method splits each list into subscription, add-on and consumable results,
 * acknowledges unacknowledged purchases through apiProductsRepository, and emits them. onCreate
 * must run before any query because it assigns the lateinit billingClient; failed or lost
 * connections are retried on coroutineScope with a growing delay.
 */
package app.billing

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.billing.impl.BillingClientConfig
import app.billing.impl.BillingConnectionCallback
import app.billing.impl.Purchase
import io.wondrous.sns.api.tmg.shoutouts.response.PurchaseListener
import io.wondrous.sns.api.tmg.shoutouts.response.PurchasesQueryParams
import app.billing.impl.QueryListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchaseHistory
import com.e2p.network._openapigen.subscription._enum.ClientPurchaseState
import com.e2p.network._openapigen.subscription._enum.ProvisionProductType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import model.ApiProduct
import model.ApiProductList
import model.PaymentResultCode
import model.ProductDetailsState
import com.aa.swipe.model.ProductType
import model.PurchaseEvent
import model.PurchaseRecord
import model.PurchaseResult
import repository.ApiProductsRepository
import repository.GoogleBillingRepository
import repository.ProductRepository
import java.util.concurrent.TimeUnit

/**
 * The same object is handed to the billing client as its purchase-update listener, its connection
 * callback and its purchases-query listener, so every billing answer comes back into this class.
 */
class ProductStore(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val apiProductsRepository: ApiProductsRepository,
    private val subscriptionProductDetailsMapper: ProductMapper,
    private val consumableProductDetailsMapper: ConnectionUiMapper
) : GoogleBillingRepository, BillingConnectionCallback, QueryListener, PurchaseListener,
    ProductRepository, DefaultLifecycleObserver {

    /**
     * Delay before the next reconnect attempt. It starts at one minute and doubles after each
     * retry, capped at fifteen minutes: 1, 2, 4, 8, then 15 minutes.
     */
    private var backoffMs = INITIAL_BACKOFF_MS

    /**
     * Stays an empty ApiProductList until the first OK subscription details query produces a
     * catalog.
     */
    private val _subscriptionProducts = MutableStateFlow(ApiProductList())

    private val _upgradeProducts = MutableStateFlow(ApiProductList())

    private val _addonProducts = MutableStateFlow(ApiProductList())

    /**
     * Besides feeding the UI, the product IDs in its entries are the set of known consumables that
     * toPurchaseResult and toPurchaseResultForType use to sort purchases by kind.
     */
    private val _consumableProducts = MutableStateFlow(ProductDetailsState())
    override suspend fun consumableProductDetails(): StateFlow<ProductDetailsState> = _consumableProducts.asStateFlow()

    /**
     * Latest result per kind, written on each processPurchases round that has content for that
     * kind; null until then.
     */
    private val _subscriptionPurchaseResult = MutableStateFlow<PurchaseResult<ProductType>?>(null)
    private val _addonPurchaseResult = MutableStateFlow<PurchaseResult<ProductType>?>(null)
    private val _consumablePurchaseResult = MutableStateFlow<PurchaseResult<ProductType>?>(null)

    /**
     * Created with default settings, so there is no replay and no buffer. emit waits until every
     * current collector has taken a result, and a result emitted while nobody collects is lost.
     */
    private val _purchaseResults = MutableSharedFlow<PurchaseResult<ProductType>>()
    override suspend fun purchaseResults(): SharedFlow<PurchaseResult<ProductType>> = _purchaseResults.asSharedFlow()

    private val _purchaseEvents = MutableSharedFlow<PurchaseEvent>()
    override suspend fun purchaseEvents(): SharedFlow<PurchaseEvent> = _purchaseEvents.asSharedFlow()


    /**
     * Assigned in onCreate; any query or callback that touches it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Provision type of the purchase flow in progress. An updated result is forwarded to
     * _purchaseResults only for the type that matches it. Null means nothing is pending, and
     * sendErrorResult then emits nothing.
     */
    private var lastPurchaseProductType: ProvisionProductType? = null
    /**
     * Read only as addStateFound when consumables are acknowledged, where only an exact true
     * counts; it is cleared together with lastPurchaseProductType.
     */
    private var lastPurchaseUpdated: Boolean? = null
    /**
     * Last details list per type, replaced on every OK query, including with an empty list when
     * the store returned none.
     */
    private val productDetailsByType = mutableMapOf<ProvisionProductType, List<ProductDetails>>()

    /**
     * A success with zero records counts as empty, so nothing is emitted for that kind. An error
     * always counts as content.
     */
    private fun PurchaseResult<ProductType>.hasContent(): Boolean = when (this) {
        is PurchaseResult.SuccessResult -> this.purchases.isNotEmpty()
        is PurchaseResult.ErrorResult -> true
        else -> false
    }

    /**
     * Subscriptions and add-ons are both SUBS products on the billing side; only unit products are
     * INAPP.
     */
    private fun ProvisionProductType.toBillingProductType(): String = when (this) {
        ProvisionProductType.RenewableSubscription,
        ProvisionProductType.NonRenewableAddOn -> BillingClient.ProductType.SUBS
        ProvisionProductType.UnitProduct -> BillingClient.ProductType.INAPP
    }

    private fun ProvisionProductType.toProductType(): ProductType = when (this) {
        ProvisionProductType.RenewableSubscription -> ProductType.Subscription
        ProvisionProductType.NonRenewableAddOn -> ProductType.Addon
        ProvisionProductType.UnitProduct -> ProductType.UnitPurchase
    }

    /**
     * The answer arrives in onQueryPurchasesResponse, which runs processPurchases with updated
     * left false.
     */
    private fun queryInAppPurchases() {
        if (!billingClient.isReady) {
            Logger.writer.error("querySubscriptionPurchases: Billing client is not ready")
            billingClient.startConnection(this)
        }
        billingClient.queryPurchasesAsync(
            PurchasesQueryParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build(),
            this
        )
    }

    /**
     * Used after both subscription and add-on catalogs are built, since both live under the SUBS
     * billing type.
     */
    private fun querySubscriptionPurchases() {
        if (!billingClient.isReady) {
            Logger.writer.error("querySubscriptionPurchases: Billing client is not ready")
            billingClient.startConnection(this)
        }
        billingClient.queryPurchasesAsync(
            PurchasesQueryParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            this
        )
    }

    /**
     * A non-OK code is only logged, so every flow keeps its previous value.
     */
    private suspend fun processProductDetails(
        apiProductType: ProvisionProductType,
        apiProductList: List<ApiProduct>,
        queryResult: ProductDetailsResult
    ) {
        val code = PaymentResultCode.fromResponseCode(queryResult.billingResult.responseCode)
        val msg = queryResult.billingResult.debugMessage

        if (code == PaymentResultCode.Ok) {
            Logger.writer.info("processProductDetails ok response - $code $msg")
            val expected = apiProductList.size
            val returnedList = queryResult.productDetailsList
            // A null or empty list is turned into an empty list, so the mappers and
            // productDetailsByType always receive a non-null list.
            val finalList = if (returnedList.isNullOrEmpty()) {
                Logger.writer.info("processProductDetails: Expected $expected, Found null ProductDetails. Check to see if the products requested are correctly published in the Google Play Console.")
                emptyList<ProductDetails>()
            } else {
                returnedList
            }

            when (apiProductType) {
                ProvisionProductType.RenewableSubscription -> {
                    Logger.writer.info("\n\nprocessProductDetails - posted to _subscriptionProducts -\n" +
                            finalList.joinToString("\n")
                    )
                    // Stored before mapping, so the details are kept even when the mapper returns
                    // no catalog.
                    productDetailsByType[ProvisionProductType.RenewableSubscription] = finalList

                    // The suspending history query blocks this coroutine until the records arrive;
                    // the record list it returns may be null.
                    val pastPurchases = billingClient.queryPurchaseHistory(
                        QueryPurchaseHistoryParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
                    ).purchaseHistoryRecordList

                    // A null catalog skips both the emit and the purchases query, so purchases are
                    // refreshed only after a catalog exists.
                    subscriptionProductDetailsMapper.buildCatalog(finalList, pastPurchases, apiProductList)
                        ?.let {
                            _subscriptionProducts.emit(it)
                            querySubscriptionPurchases()
                        }

                    // The upgrade catalog is built whether or not the main catalog was null.
                    subscriptionProductDetailsMapper.buildUpgradeCatalog(apiProductList, finalList)
                        ?.let { _upgradeProducts.emit(it) }
                }

                // Follows the subscription branch with the same mapper and the same SUBS history,
                // but builds no upgrade catalog.
                ProvisionProductType.NonRenewableAddOn -> {
                    Logger.writer.info("\n\nprocessProductDetails - posted to _addonProducts -\n" +
                            finalList.joinToString("\n")
                    )
                    productDetailsByType[ProvisionProductType.NonRenewableAddOn] = finalList

                    val pastPurchases = billingClient.queryPurchaseHistory(
                        QueryPurchaseHistoryParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
                    ).purchaseHistoryRecordList

                    subscriptionProductDetailsMapper.buildCatalog(finalList, pastPurchases, apiProductList)
                        ?.let {
                            _addonProducts.emit(it)
                            querySubscriptionPurchases()
                        }
                }

                ProvisionProductType.UnitProduct -> {
                    Logger.writer.info("\n\nprocessProductDetails - posted to _consumableProducts -\n" +
                            finalList.joinToString("\n")
                    )
                    productDetailsByType[ProvisionProductType.UnitProduct] = finalList

                    // The mapper here returns a non-null state, so consumables are always emitted.
                    // This happens before queryInAppPurchases, so the known consumable IDs are in
                    // place when the purchase answer is sorted.
                    val state = consumableProductDetailsMapper.map(finalList, apiProductList)
                    _consumableProducts.emit(state)

                    queryInAppPurchases()
                }
            }

        } else {
            Logger.writer.error("processProductDetails error - $code $msg")
        }
    }

    /**
     * updated is false for query responses and true for live purchase updates. The work runs in a
     * coroutine so the billing callback returns at once.
     */
    private fun processPurchases(
        resultCode: PaymentResultCode,
        purchaseList: List<Purchase>?,
        errorMessage: String = "",
        updated: Boolean = false,
    ) {
        Logger.writer.info("processPurchases: ${purchaseList?.size} purchase(s)")
        coroutineScope.launch {
            // A live update with no purchases ends the flow as an error. For example, an Ok code
            // with an empty list emits ErrorResult(Ok, pending type, "") through sendErrorResult.
            if (updated && (purchaseList.isNullOrEmpty())) {
                sendErrorResult(resultCode, errorMessage)
                return@launch
            }
            // A query response with a null list produces nothing.
            purchaseList ?: return@launch

           Logger.writer.info("processPurchases: lastPurchaseProductType : $lastPurchaseProductType")


                    // The same list passes through three filters. In a query response, a
                    // non-consumable purchase lands in both the subscription and the add-on
                    // result. In a live update, only the type equal to lastPurchaseProductType
                    // keeps records. A non-Ok code yields an ErrorResult for every kind.
                    toPurchaseResultForType(
                        ProvisionProductType.RenewableSubscription,
                        purchaseList, resultCode, updated
                    ).takeIf { it.hasContent() }
                        ?.let {
                            val result = handleSubscriptionPurchases(it, ProvisionProductType.RenewableSubscription)
                            _subscriptionPurchaseResult.emit(result)

                            // Only a live purchase for the type being bought reaches the shared
                            // result stream; query responses update the per-kind state alone.
                            if (updated && (lastPurchaseProductType == ProvisionProductType.RenewableSubscription)) {
                                Logger.writer.info("processPurchases: emitting _subscriptionPurchaseResult : $result")
                                _purchaseResults.emit(result)
                            }
                        }

                    toPurchaseResultForType(
                        ProvisionProductType.NonRenewableAddOn,
                        purchaseList, resultCode, updated
                    ).takeIf { it.hasContent() }
                        ?.let {
                            val result = handleSubscriptionPurchases(it, ProvisionProductType.NonRenewableAddOn)
                            _addonPurchaseResult.emit(result)

                            if (updated && (lastPurchaseProductType == ProvisionProductType.NonRenewableAddOn)) {
                                Logger.writer.info("processPurchases: emitting _addonPurchaseResult : $result")
                                _purchaseResults.emit(result)
                            }
                        }

                    // The consumable filter ignores lastPurchaseProductType. Consumable purchases
                    // in a live update are therefore still acknowledged, but they are forwarded
                    // only when a unit product was being bought.
                    toPurchaseResult(
                        purchaseList, resultCode
                    )
                        .takeIf { it.hasContent() }
                        ?.let {
                            val result = handleConsumablePurchases(it)
                            _consumablePurchaseResult.emit(result)

                            if (updated && (lastPurchaseProductType == ProvisionProductType.UnitProduct)) {
                                Logger.writer.info("processPurchases: emitting _consumablePurchaseResult : $result")
                                _purchaseResults.emit(result)
                            }
                        }


            // Clears the pending purchase after a live round, so the next flow starts without the
            // previous type.
            if (updated) {
                lastPurchaseProductType = null
                lastPurchaseUpdated = null
            }
        }
    }


    /**
     * Errors pass through unchanged. A success is returned as it is when every purchase is already
     * acknowledged, or when the repository acknowledges the rest. A failed acknowledgement becomes
     * an ErrorResult with no message.
     */
    private suspend fun handleConsumablePurchases(value: PurchaseResult<ProductType>): PurchaseResult<ProductType> {
        return when (value) {
            is PurchaseResult.ErrorResult -> value
            is PurchaseResult.SuccessResult -> {
                val unacknowledgedPurchases = value.purchases
                    .filter { !it.acknowledged }

                Logger.writer.info(
                    "LogUnacknowledgedPurchases - Logging ${unacknowledgedPurchases.size} unacknowledged " +
                            "consumable purchase(s)"
                )

                if (unacknowledgedPurchases.isEmpty()) {
                    value
                } else {
                    if (apiProductsRepository.acknowledgePurchases(
                            purchaseList = unacknowledgedPurchases,
                            productType = ProvisionProductType.UnitProduct,
                            addStateFound = (lastPurchaseUpdated == true)
                        )
                    ) {
                        value
                    } else {
                        PurchaseResult.ErrorResult(PaymentResultCode.Error, ProductType.UnitPurchase)
                    }
                }
            }
        }
    }

    /**
     * For example, with three purchases of which one is unacknowledged, only that one is sent. If
     * the repository returns true, the result still carries all three; if it returns false, it
     * becomes an ErrorResult with "Error provisioning." for the given type.
     */
    private suspend fun handleSubscriptionPurchases(
        value: PurchaseResult<ProductType>,
        apiProductType: ProvisionProductType
    ): PurchaseResult<ProductType> {
        return when (value) {
            is PurchaseResult.ErrorResult -> value
            is PurchaseResult.SuccessResult -> {
                val unacknowledgedPurchases = value.purchases
                    .filter { !it.acknowledged }

                Logger.writer.info(
                    "LogUnacknowledgedPurchases - Logging ${unacknowledgedPurchases.size} unacknowledged " +
                            "subscription purchase(s)"
                )

                if (unacknowledgedPurchases.isEmpty()) {
                    value
                } else {
                    if (apiProductsRepository.acknowledgePurchases(
                            purchaseList = unacknowledgedPurchases,
                            productType = apiProductType
                        )
                    ) {
                        value
                    } else {
                        PurchaseResult.ErrorResult(
                            PaymentResultCode.Error,
                            apiProductType.toProductType(),
                            "Error provisioning."
                        )
                    }
                }
            }
        }
    }

    /**
     * Keeps a purchase if any of its product IDs is a known consumable. With known IDs a and b, a
     * purchase of [b, c] is kept and one of [c] is dropped. Before the consumable details load,
     * the known set is empty and every purchase is dropped.
     */
    private fun toPurchaseResult(
        purchases: List<Purchase>,
        result: PaymentResultCode,
    ): PurchaseResult<ProductType> = when (result) {
        PaymentResultCode.Ok -> {
            val knownIds = _consumableProducts.value.entries.map { it.productId }
            val filtered = buildList {
                purchases.forEach { p ->
                    if (p.products.any { knownIds.contains(it) }) add(p.toPurchaseRecord())
                }
            }
            PurchaseResult.SuccessResult(filtered, ProductType.UnitPurchase)
        }

        else -> PurchaseResult.ErrorResult(result, ProductType.UnitPurchase)
    }

    // Keeps only purchases that do not belong to a known consumable product
    private fun toPurchaseResultForType(
        apiProductType: ProvisionProductType,
        purchases: List<Purchase>,
        result: PaymentResultCode,
        updated: Boolean,
    ): PurchaseResult<ProductType> = when (result) {
        PaymentResultCode.Ok -> {
            // In a live update, a type other than the one being bought gets an empty success,
            // which hasContent then filters out.
            if (updated && lastPurchaseProductType != apiProductType) {
                PurchaseResult.SuccessResult(emptyList(), apiProductType.toProductType())
            } else {
                // With an empty known set, none matches nothing, so every purchase is kept.
                val knownIds = _consumableProducts.value.entries.map { it.productId }
                val filtered = buildList {
                    purchases.forEach { p ->
                        if (p.products.none { knownIds.contains(it) }) add(p.toPurchaseRecord())
                    }
                }
                PurchaseResult.SuccessResult(filtered, apiProductType.toProductType())
            }
        }

        else -> PurchaseResult.ErrorResult(result, apiProductType.toProductType())
    }

    /**
     * The purchase state is looked up by matching ClientPurchaseState.value, giving null when no
     * entry matches. Missing accountIdentifiers leaves both account fields null.
     */
    private fun Purchase.toPurchaseRecord(): PurchaseRecord = PurchaseRecord(
        acknowledged = this.acknowledged,
        autoRenewing = this.autoRenewing,
        obfuscatedAccountId = this.accountIdentifiers?.obfuscatedAccountId,
        obfuscatedProfileId = this.accountIdentifiers?.obfuscatedProfileId,
        orderId = this.orderId,
        developerPayload = this.developerPayload,
        package_name = this.packageName,
        purchaseTime = this.purchaseTime,
        purchaseState = ClientPurchaseState.entries.find { it.value == this.purchaseState },
        purchaseToken = this.purchaseToken,
        signature = this.signature,
        products = this.products,
        quantity = this.quantity,
    )

    /**
     * On OK this only logs and leaves backoffMs as it is. Any other code schedules another
     * connection attempt.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val code = PaymentResultCode.fromResponseCode(billingResult.responseCode)
        val msg = billingResult.debugMessage

        if (code == PaymentResultCode.Ok) {
            Logger.writer.info("ProductsStore - onBillingSetupFinished - OK - $msg")
        } else {
            Logger.writer.info("ProductsStore - onBillingSetupFinished - Error - $msg")
            retryBillingServiceConnectionWithExponentialBackoff()
        }
    }

    /**
     * A lost connection is retried through the same backoff path as a failed setup.
     */
    override fun onBillingServiceDisconnected() {
        Logger.writer.info("ProductsStore - onBillingServiceDisconnected")
        retryBillingServiceConnectionWithExponentialBackoff()
    }

    /**
     * Each call launches its own coroutine that waits the current delay, reconnects and then
     * doubles the delay. For example, 60000 ms becomes 120000 ms, and doubling from 480000 ms
     * gives 960000 ms, which is capped at 900000 ms. The outcome arrives in
     * onBillingSetupFinished, which may schedule the next attempt.
     */
    private fun retryBillingServiceConnectionWithExponentialBackoff() =
        coroutineScope.launch {
            Logger.writer.info("ProductsStore - retryBillingServiceConnectionWithExponentialBackoff")
            delay(backoffMs)
            billingClient.startConnection(this@ProductStore)
            backoffMs = minOf(backoffMs * 2, MAX_BACKOFF_MS)
        }

    /**
     * Query responses keep updated false, so they refresh the per-kind state without touching the
     * shared result stream.
     */
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        Logger.writer.info("ProductsStore - onQueryPurchasesResponse - purchases - \n ${purchases.joinToString("\n")}")

        processPurchases(
            resultCode = PaymentResultCode.fromResponseCode(billingResult.responseCode),
            purchaseList = purchases
        )
    }

    /**
     * An empty product list returns at once, with no query and no emission.
     */
    override suspend fun queryProductDetailsByType(
        apiProductType: ProvisionProductType,
        products: List<ApiProduct>
    ) {
        if (products.isEmpty()) return
        Logger.writer.info("ProductsStore - queryProductDetailsByType - $apiProductType, $products")

        // Every product in one call is queried under the billing type of apiProductType, and a
        // null productId is sent as an empty ID.
        val productList = products.map { p ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(p.productId ?: "")
                .setProductType(apiProductType.toBillingProductType())
                .build()
        }

        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        // The suspending details query waits for the store's answer and always returns a result
        // object, whose billing code processProductDetails checks first.
        val queryResult = billingClient.queryProductDetails(params)

        processProductDetails(apiProductType, products, queryResult)
    }

    override suspend fun subscriptionProducts(): StateFlow<ApiProductList> = _subscriptionProducts.asStateFlow()

    override suspend fun upgradeProducts(): StateFlow<ApiProductList> = _upgradeProducts.asStateFlow()

    override suspend fun addonProducts(): StateFlow<ApiProductList> = _addonProducts.asStateFlow()

    /**
     * With no pending type, nothing is emitted and nothing is cleared. Otherwise it emits one
     * ErrorResult for that type and clears both pending fields.
     */
    private suspend fun sendErrorResult(resultCode: PaymentResultCode, errorMessage: String?) {
        Logger.writer.info("sendErrorResult: $resultCode for purchase - ${lastPurchaseProductType.toString()}")
        lastPurchaseProductType?.let {
            PurchaseResult.ErrorResult(
                resultCode, it.toProductType(), errorMessage
            ).also { result ->
                _purchaseResults.emit(result)
                lastPurchaseProductType = null
                lastPurchaseUpdated = null
            }
        }
    }

    /**
     * Three outcomes are handled here. An Ok code with a null or empty list leads to
     * sendErrorResult with an empty message. An Ok code with purchases goes through
     * processPurchases as a live update. Any other code is reported straight away as an error for
     * the pending type.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val msg = billingResult.debugMessage
        val code = PaymentResultCode.fromResponseCode(billingResult.responseCode)

        Logger.writer.info("ProductsStore - onPurchasesUpdated - $msg - $code")

        when (code) {
            PaymentResultCode.Ok -> {
                if (purchases.isNullOrEmpty()) {
                    Logger.writer.info("ProductsStore - onPurchaseUpdated - null/empty purchase list")
                    processPurchases(
                        resultCode = code,
                        purchaseList = null,
                        errorMessage = "",
                        updated = true
                    )
                } else {
                    Logger.writer.info(
                        "ProductsStore - onPurchaseUpdated - valid purchase list - \n" +
                                "${purchases.joinToString("\n")}"
                    )
                    processPurchases(
                        resultCode = code,
                        purchaseList = purchases,
                        errorMessage = msg,
                        updated = true
                    )
                }
            }

            else -> {
                // sendErrorResult suspends, and this callback does not, so the call runs in
                // coroutineScope.
                coroutineScope.launch {
                    sendErrorResult(
                        resultCode = code,
                        errorMessage = msg
                    )
                }
            }
        }
    }

    /**
     * Builds a new client with this object as its purchase listener and with pending one-time
     * purchases enabled. The connection result is reported to onBillingSetupFinished.
     */
    override fun onCreate(owner: LifecycleOwner) {
        Logger.writer.info("ProductsStore - onCreate")
        this.billingClient =
            BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases(BillingClientConfig.builder().enableOneTimeProducts().build())
                .build()

        if (!billingClient.isReady) {
            Logger.writer.info("ProductsStore - startConnection called")
            billingClient.startConnection(this)
        }
    }

    /**
     * The connection is ended only when the client reports ready. The client stays assigned, and a
     * later onCreate replaces it with a new one.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        Logger.writer.info("ProductsStore - onDestroy")
        if (billingClient.isReady) {
            Logger.writer.info("ProductsStore - onDestroy - ending connection")
            billingClient.endConnection()
        }
    }

    /**
     * Bounds of the reconnect delay kept in backoffMs.
     */
    companion object {
        private val INITIAL_BACKOFF_MS = TimeUnit.MINUTES.toMillis(1)
        private val MAX_BACKOFF_MS = TimeUnit.MINUTES.toMillis(15)
    }
}
