/*
 * A base recharge fragment that binds a billing service when its view is created, shows the
 * formatted balance, and turns a selected product into a purchase flow. Subclasses build the buy
 * bundle and handle the case where billing is unavailable. startPurchase either launches the
 * purchase intent, queries a previous purchase, or reports a store error. selectedProduct tracks
 * the product whose purchase is under way and is cleared on cancel or failure. Dependencies are
 * injected in onAttach and the economy manager is checked in onCreate, so both must run before any
 * other member is used.
 */
package io.wondrous.sns.economy

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.meetme.util.android.InAppBillings
import io.reactivex.disposables.CompositeDisposable
import components.ComponentLocator
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.PaymentsRepository
import io.wondrous.sns.data.economy.SnsHostEconomy
import io.wondrous.sns.data.model.Product
import io.wondrous.sns.logger.SnsLogger
import tracking.Tracker
import javax.inject.Inject

/**
 * Base class for a recharge fragment. Subclasses are expected to implement the billing api for their
 * specific platform
 */
@Deprecated(message = "This class is deprecated and will be deleted.")
abstract class RechargeFragment : RechargeLegacyFragmentAbs(), ServiceConnection, InAppBillings.InAppBillingListener {

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var mEconomyManager: EconomyManager

    @Inject
    lateinit var imageLoader: SnsImageLoader

    @Inject
    lateinit var dataSource: GiftsRepository

    @Inject
    lateinit var mEconomyViewModel: EconomyViewModel

    @Inject
    lateinit var paymentsRepository: PaymentsRepository

    @Inject
    lateinit var hostEconomy: SnsHostEconomy

    @Inject
    lateinit var billingHelper: Tracker

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var rechargeViewModel: RechargeFragmentViewModel

    /**
     * Set on selection and again when a purchase starts. It is null when no purchase is pending.
     */
    var selectedProduct: Product? = null

    @Inject
    lateinit var logger: SnsLogger

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Creates a BUY_INTENT bundle for querying Play
     */
    abstract fun createBuyIntentBundle(product: Product): Bundle?

    override fun onProductSelected(product: Product) {
        selectedProduct = product
        startPurchase(product)
    }

    /**
     * Returns true only when a flow has started. A null bundle, a response code of 0 without a
     * BUY_INTENT, any code other than 0 or 7, and a SendIntentException all reach the failure path
     * below.
     */
    open fun startPurchase(product: Product): Boolean {
        try {
            val buyIntentBundle = createBuyIntentBundle(product)

            buyIntentBundle?.let {
                val response = InAppBillings.getResponseCodeFromBundle(it)
                if (response == 0) {
                    val buyIntent = it.getParcelable<PendingIntent>("BUY_INTENT")
                    if (buyIntent != null) {
                        selectedProduct = product
                        // The result comes back in onActivityResult, which passes it on without
                        // checking requestCode().
                        startIntentSenderForResult(buyIntent.intentSender, requestCode(), Intent(), 0, 0, 0, it)
                        return true
                    }
                } else if (response == 7) {
                    selectedProduct = product
                    // For code 7, the product id is queried as an "inapp" purchase, with this
                    // fragment as the listener.
                    InAppBillings.queryPreviousPurchase(product.id, "inapp", this)
                    return true
                }
            }
        } catch (e: IntentSender.SendIntentException) {
            // do nothing, it's handled later
        }

        // The shared failure path for every case that did not return above.
        selectedProduct = null
        onPurchaseStoreError()
        return false
    }

    // =========================================================================
    // Fragment Overrides
    // =========================================================================

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // getCurrencyCount() is never reached without a view.
        mEconomyViewModel.formattedBalance.observe(viewLifecycleOwner, Observer {
            getCurrencyCount().text = it
        })

        // A failed bind is reported to the subclass as a NameNotFoundException and is not thrown.
        if (!InAppBillings.bindBillingService(requireContext(), this)) {
            onBillingUnavailable(PackageManager.NameNotFoundException("Could not find billing service"))
        }
    }

    override fun onPurchaseCanceled() {
        selectedProduct = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        InAppBillings.handleActivityResult(this, resultCode, data)
    }

    override fun onAttach(context: Context) {
        // Injection must run first: each @Inject field is lateinit and throws if read before it is
        // set, and onCreate reads mEconomyManager.
        ComponentLocator.from(requireContext())
                .fragmentComponentBuilder()
                .fragment(this)
                .build()
                .rechargeComponent()
                .inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fails fast when the economy is disabled, so no recharge screen runs without an economy
        // manager.
        if (mEconomyManager == EconomyManager.DISABLED) {
            throw UnsupportedOperationException("SnsAppSpecifics.EconomyManager must be implemented.")
        }
    }

    abstract fun onBillingUnavailable(ex: Exception?)
    /**
     * The default request code for the purchase intent. Subclasses may override it.
     */
    open fun requestCode(): Int = 1

}
