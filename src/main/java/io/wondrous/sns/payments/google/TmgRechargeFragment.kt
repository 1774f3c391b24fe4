/*
 * Runs an in-app currency recharge screen against a bound billing service, with a view model
 * holding the catalog, authorization and order state. When the service connects, the fragment
 * checks billing support and pages through owned purchases; if that query succeeds, it submits any
 * pending purchases to the view model. Loaded catalog products are either shown as a lone special
 * offer or filtered, enriched with store SKU details and displayed. A purchase first asks the view
 * model to authorize the product, and only a successful authorization reaches the superclass
 * purchase flow, which builds its buy intent here. Completed, recovered or restored orders yield
 * purchase tokens, which are consumed with the store and announced with a toast.
 */
package io.wondrous.sns.payments.google

import android.content.ComponentName
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import app.common.util.ui.Toasts
import com.android.vending.billing.IInAppBillingService
import com.meetme.util.android.InAppBillings
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.data.model.Product
import io.wondrous.sns.economy.RechargeFragment
import io.wondrous.sns.model.paging.ItemCollection
import res.Strings
import io.wondrous.sns.tracking.RechargeSource
import org.json.JSONException
import java.util.ArrayList
import java.util.Currency
import java.util.Locale
import java.util.UUID

@Deprecated("This class is deprecated and will be deleted.")
class TmgRechargeFragment : RechargeFragment() {

    companion object {

        private val tag = TmgRechargeFragment::class.java.simpleName
        /**
         * Argument key for the recharge source, prefixed with the class simple name so it stays
         * distinct from other bundle keys.
         */
        private val sourceKey = "$tag.source"

        @JvmStatic
        fun newInstance(source: RechargeSource?) = TmgRechargeFragment().apply {
            arguments = Bundle().apply {
                putSerializable(sourceKey, source)
            }
        }
    }

    /**
     * Set in onServiceConnected and cleared on disconnect or in B0. While it is null, billing
     * calls made through it return null, -1 or false, or do nothing.
     */
    var billingService: IInAppBillingService? = null
    private var source: RechargeSource? = null
    /**
     * Assigned in w0; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var packageName: String

    override fun w0(savedInstanceState: Bundle?) {
        super.w0(savedInstanceState)
        packageName = requireContext().packageName
    }

    override fun B0() {
        super.B0()

        // Unbinds only when a service is held, passing this fragment as the connection. Clearing
        // the field keeps later billing calls off the unbound binder.
        billingService?.let {
            requireContext().unbindService(this)
            billingService = null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the view model persist its own state, which W0 reads back through restoreState.
        viewModel.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(view) {
            // The view must hold focus to receive key events. Back closes the screen and consumes
            // the event; every other key falls through.
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    close()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        }

        val arguments = arguments
        if (arguments != null) {
            source = arguments.getSerializable(sourceKey) as RechargeSource?
        }

        viewModel.productCatalog.observe(viewLifecycleOwner, Observer { result ->
            if (result.isSuccess()) {
                onProductsLoaded(result.data)
            } else {
                showCatalogError(result.error)
            }
        })

        // On success, the view model records the flow start with the store SKU (empty if missing),
        // price and currency code. The superclass flow is then called directly, because the
        // override startPurchaseFlow would only request authorization again.
        observeEvents(viewModel.productAuthorization, viewLifecycleOwner) { result ->
            if (result.isSuccess()) {
                val paymentProduct = result.data.paymentProduct
                viewModel.onPurchaseFlowStarted(
                    paymentProduct.id,
                    paymentProduct.storeSku.orEmpty(),
                    paymentProduct.realWorldCost,
                    paymentProduct.currency.currencyCode
                )
                super.startPurchaseFlow(paymentProduct)
            } else {
                showPurchaseError(result.error)
            }
        }

        // A completed sale with a token is consumed and the screen closes; a completed sale
        // without a token leaves the screen open.
        observeEvents(viewModel.saleOrderResult, viewLifecycleOwner) { result ->
            if (result.isCompleted()) {
                result.purchaseToken?.let {
                    consumeAndNotify(it)
                    close()
                }
            }
        }

        // Recovered orders are consumed without closing the screen, and a recovered result with no
        // token does nothing. Any result that is not recovered is only logged.
        observeEvents(viewModel.orderRecoveryResult, viewLifecycleOwner) { result ->
            if (result.isRecovered()) {
                result.recoveredToken?.let(::consumeAndNotify)
            } else {
                onRecoverOrderError()
            }
        }

        observeEvents(viewModel.restoredSaleOrderResult, viewLifecycleOwner) { result ->
            if (result.isCompleted()) {
                result.purchaseToken?.let(::consumeAndNotify)
            }
        }
    }

    override fun W0(savedInstanceState: Bundle?) {
        super.W0(savedInstanceState)
        viewModel.restoreState(savedInstanceState)
    }

    override fun createBuyIntent(product: Product): Bundle? {
        // Returns null when no service is bound, when no SKU can be found, or when the service
        // call throws.
        val service = billingService ?: return null
        val buyIntentBundle = try {
            // Picks the store SKU if it is non-empty, else the product SKU; a product that isn't a
            // PaymentProduct gets an empty SKU. Example: storeSku "" and productSku "abc" give
            // "abc".
            val sku = (product as? PaymentProduct)?.let {
                it.storeSku.orEmpty().takeIf(String::isNotEmpty)
                    ?: it.productSku.orEmpty()
            }.orEmpty()
            if (sku.isNotEmpty()) {
                // The developer payload is the UUID set by the latest startPurchaseFlow call.
                service.getBuyIntent(3, packageName, sku, "inapp", viewModel.developerPayload)
            } else {
                logWarning("Unable to get sku for product: $product")
                null
            }
        } catch (e: RemoteException) {
            // The handler closes the screen; null is still returned to the caller.
            handlePurchaseException(e)
            null
        }

        return buyIntentBundle
    }

    override fun handlePurchaseException(error: Exception?) {
        // A null error is not tracked, but the toast and close still happen.
        if (error != null) {
            tracker.trackException(error)
        }
        Toasts.show(context, Strings.error_unexpected)
        close()
    }

    override fun startPurchaseFlow(product: Product): Boolean {
        logDebug("startPurchaseFlow...")
        // A fresh payload is generated for each attempt before authorization is requested, so
        // createBuyIntent sends the payload of this attempt.
        viewModel.developerPayload = UUID.randomUUID().toString()
        viewModel.authorizeProduct(product.id)
        return false
    }

    /**
     * Gets all previous In-App Billing purchases
     *
     * @param itemType Type of data to be retrieved
     * @param continuationToken Continuation Token to Get the Next Set of Owned Purchases
     */
    override fun getPreviousInAppPurchases(itemType: String, continuationToken: String?): Bundle? {
        return try {
            // Response code 0 returns the bundle unchanged. Any other code is tracked as an
            // IllegalStateException and gives null, as do a missing service and a RemoteException.
            billingService?.getPurchases(3, packageName, itemType, continuationToken)?.let {
                val responseCode = InAppBillings.getResponseCode(it)
                if (responseCode == 0) {
                    it
                } else {
                    tracker.trackException(
                        IllegalStateException(
                            "Error getting purchases, response code: $responseCode"
                        )
                    )
                    null
                }
            }
        } catch (e: RemoteException) {
            tracker.trackException(e)
            null
        }
    }

    private fun processProducts(products: List<PaymentProduct>) {
        // The special offer is shown only when it is the sole product and both checks hold.
        // Otherwise the list is filtered, enriched and shown, even when it holds one product.
        if (products.size == 1) {
            val product = products[0]
            if (canShowSpecialOffer(product) && product.isSpecialOffer) {
                showSpecialOffer(product)
                return
            }
        }
        showProducts(fetchSkuDetails(filterProducts(products)))
    }

    private fun restorePurchases() {
        billingService?.let {
            // Pending purchases are submitted only when the owned-item query returns 0 and the
            // view model reports pending purchases.
            if (queryOwnedItems(it, "inapp") == 0 && viewModel.hasPendingPurchases()) {
                viewModel.submitPendingPurchases()
            }
        }
    }

    private fun fetchSkuDetails(products: List<PaymentProduct>): List<PaymentProduct> {
        try {
            val querySkus = requestSkuDetailsBundle(products)
            // Details are applied only when RESPONSE_CODE is 0 and a DETAILS_LIST is present. Any
            // other outcome, or a JSONException while parsing, returns the products unchanged.
            // When two details share a SKU, associateBy keeps the last one.
            if (querySkus != null && querySkus.get("RESPONSE_CODE") == 0) {
                val details = querySkus.getStringArrayList("DETAILS_LIST")
                if (details != null) {
                    val iapSkuDetails = details.map { IapSkuDetails("inapp", it, tracker) }
                        .associateBy { it.sku }
                    return applySkuDetailsToProducts(products, iapSkuDetails)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return products
    }

    private fun queryOwnedItems(
        service: IInAppBillingService,
        type: String
    ): Int {
        // The token parsed from each page is passed to the next getPurchases call. Paging
        // continues only while the token is non-empty and the status is -1004. The result is 0
        // when the last page's status is -1004, else -1003. Example: pages ("t1", -1004) and then
        // (null, -1004) take two calls and return 0.
        var continuationToken: String? = null
        while (true) {
            try {
                val ownedItems = service.getPurchases(3, packageName, type, continuationToken)
                val model = viewModel
                val paged = model.parseOwnedItems(ownedItems)
                continuationToken = paged.first

                // another page of owned items follows
                if (!continuationToken.isNullOrEmpty() && paged.second == -1004) {
                    continue
                }
                return if (paged.second == -1004) 0 else -1003
            } catch (e: RemoteException) {
                tracker.trackException(e)
                // A RemoteException on any page is tracked and ends paging with -1003.
                return -1003
            }
        }
    }

    private fun consumePurchase(purchaseToken: String): Int {
        // A null service yields -1, so a missing binding is logged like a failed consumption.
        val response = billingService?.consumePurchase(3, packageName, purchaseToken) ?: -1
        if (response != 0) {
            logWarning("Purchase was not consumed: $response")
        }
        return response
    }

    private fun applySkuDetails(
        product: PaymentProduct,
        skuDetails: IapSkuDetails
    ): PaymentProduct {
        // Only currency and productSku change; copy keeps every other field, including storeSku.
        return product.copy(
            currency = resolveCurrency(skuDetails.priceCurrencyCode),
            productSku = skuDetails.productSku
        )
    }

    private fun resolveCurrency(priceCurrencyCode: String): Currency {
        return if (priceCurrencyCode.isNotEmpty()) {
            // Currency.getInstance throws IllegalArgumentException for a code it doesn't
            // recognize; an empty code falls back to the US currency.
            Currency.getInstance(priceCurrencyCode)
        } else {
            Currency.getInstance(Locale.US)
        }
    }

    private fun applySkuDetailsToProducts(
        products: List<PaymentProduct>,
        skuDetailsMap: Map<String, IapSkuDetails>
    ): List<PaymentProduct> {
        // Products are matched by storeSku, and the list order is kept. A product with no matching
        // detail passes through unchanged.
        return products
            .map { product ->
                skuDetailsMap[product.storeSku]?.let {
                    applySkuDetails(
                        product,
                        it
                    )
                } ?: product
            }
    }

    private fun requestSkuDetailsBundle(products: List<PaymentProduct>): Bundle? {
        val bundle = Bundle().apply {
            // Products without a store SKU are left out of the query list.
            val list = products.mapNotNull { it.storeSku }
            putStringArrayList("ITEM_ID_LIST", ArrayList(list))
        }
        return try {
            // Uses the context's package name rather than the cached field, and gives null when no
            // service is bound.
            billingService?.getSkuDetails(3, context?.packageName, "inapp", bundle)
        } catch (e: RemoteException) {
            e.printStackTrace()
            bundle
        }
    }

    override fun onPurchaseCanceled() {
        // Tracks the cancellation with the purchase origin before handing off to the superclass.
        viewModel.trackPurchaseCanceled(purchaseOrigin)
        super.onPurchaseCanceled()
    }

    override fun onPurchaseComplete(purchaseData: String?, dataSignature: String?) {
        try {
            val purchase = TmgGooglePurchase("inapp", purchaseData, tracker, dataSignature)
            val orderId = purchase.orderId
                ?: throw IllegalArgumentException("Unable to parse orderId from payload.")
            viewModel.completePurchase(orderId, purchase, purchaseOrigin)
        } catch (e: IllegalArgumentException) {
            handlePurchaseException(e)
        }
    }

    override fun onPurchaseStoreError() {
        // Tracks the failure and shows a toast but leaves the screen open, unlike
        // handlePurchaseException.
        viewModel.trackPurchaseFailed(purchaseOrigin)
        Toasts.show(context, Strings.sns_app_currency_purchase_failed)
    }

    private fun consumeAndNotify(token: String) {
        // The consume result is ignored, so the completion toast shows whatever the store
        // returned.
        consumePurchase(token)
        Toasts.showText(context, S(Strings.sns_app_currency_purchase_complete, R(virtualCurrency.nameRes)))
    }

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        // Ignores the connection when d0() is false or k0() is true.
        if (!d0() || k0()) {
            return
        }

        // isBillingSupported and restorePurchases read this field, so it must be assigned before
        // either runs.
        billingService = IInAppBillingService.Stub.asInterface(service)

        if (!isBillingSupported()) {
            logWarning("In App Billing is unsupported")
            Toasts.show(context, Strings.sns_billing_not_supported_message)
            close()
        }
        restorePurchases()
    }

    override fun onServiceDisconnected(name: ComponentName) {
        // Clearing the field makes B0 skip unbindService and turns later billing calls into
        // no-ops.
        billingService = null
    }

    private fun isBillingSupported(): Boolean {
        return billingService?.run {
            try {
                // Only a response of 0 counts as supported. A RemoteException is tracked and
                // counts as unsupported, as does a missing service.
                isBillingSupported(3, packageName, "inapp") == 0
            } catch (e: RemoteException) {
                tracker.trackException(e)
                false
            }
        } ?: false
    }

    private fun logDebug(msg: String) {
        // Debug lines depend on the config flag, while warnings and errors are always logged.
        if (config.isDebugLoggingEnabled) {
            Log.d(tag, "IAP debug: $msg")
        }
    }

    fun logError(msg: String) {
        Log.e(tag, "IAP error: $msg")
    }

    private fun logWarning(msg: String) {
        Log.w(tag, "IAP warning: $msg")
    }

    private fun showCatalogError(error: Throwable) {
        // Tracks a fixed IllegalStateException and shows the catalog-unavailable toast.
        tracker.trackException(IllegalStateException("Unable to load product catalog"))
        Toasts.show(requireContext(), Strings.sns_currency_recharge_product_catalog_unavailable_error)
    }

    private fun showPurchaseError(t: Throwable) {
        tracker.trackException(t)
        Toasts.show(requireContext(), Strings.sns_currency_recharge_product_catalog_purchase_error)
    }

    private fun onProductsLoaded(paymentProducts: ItemCollection<PaymentProduct>) {
        paymentProducts.items.let {
            // An empty catalog shows the same toast as a load failure but tracks nothing.
            if (it.isNotEmpty()) {
                processProducts(it)
            } else {
                Toasts.show(requireContext(), Strings.sns_currency_recharge_product_catalog_unavailable_error)
            }
        }
    }

    private fun onRecoverOrderError() {
        // A recovery failure is only logged at error level; no toast is shown and the screen stays
        // open.
        logError("onRecoverOrderError()")
    }
}
