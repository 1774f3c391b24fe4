/*
 * Hosts the recharge screen of the Google Play tab as a child fragment and forwards purchase-flow
 * starts to it. On attach it registers a listener that keeps the latest attached child
 * implementing PurchaseFlow. The view is a bare container; if that container has no fragment, the
 * IAP flag is read once from the economy config and the recharge fragment built with that flag is
 * added. Injection goes through the fragment component's payment and Google subcomponents.
 */
package io.wondrous.sns.payments.google

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import res.IdRes
import com.meetme.util.androidx.fragment.findOrAddNowFragment
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.economy.ConsumablesScreenType
import io.wondrous.sns.fragment.SnsDaggerFragment
import io.wondrous.sns.payments.PurchaseFlow
import javax.inject.Inject

class GooglePaymentSelectorFragment : SnsDaggerFragment<GooglePaymentSelectorFragment>(), PurchaseFlow {

    @Inject lateinit var configRepo: ConfigRepository
    @Inject lateinit var economyManager: EconomyManager

    /**
     * Set by the child attach listener and null until a PurchaseFlow child attaches.
     */
    private var purchaseFlow: PurchaseFlow? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child fragment survives recreation, so it is only added once
        if (childFragmentManager.findFragmentById(IdRes.sns_payment_container) == null) {
            // Only the first emitted config is used; it is fetched on the io scheduler and
            // observed against the view lifecycle rather than the fragment's.
            configRepo.economyConfig
                .map { it.isIapEnabled }
                .take(1L)
                .subscribeOn(Schedulers.io())
                .observe(viewLifecycleOwner) { showEconomyItems: Boolean ->
                    findOrAddNowFragment(IdRes.sns_payment_container) {
                        economyManager.createRechargeFragmentNonNull(ConsumablesScreenType.UNKNOWN, showEconomyItems)
                    }
                }
        }
    }

    override fun onStartPurchaseFlow() {
        // Does nothing if no PurchaseFlow child has attached yet.
        purchaseFlow?.onStartPurchaseFlow()
    }

    override fun createInjector(): SnsInjector<GooglePaymentSelectorFragment> {
        return object: SnsInjector<GooglePaymentSelectorFragment> {
            override fun inject(it: GooglePaymentSelectorFragment) {
                buildFragmentComponent()
                        .paymentComponent()
                        .googleComponent()
                        .inject(it)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach, before onViewCreated adds the child, so the new recharge
        // fragment is captured when it attaches.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is PurchaseFlow) {
                purchaseFlow = fragment
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        FragmentContainerView(inflater.context).apply {
            id = IdRes.sns_payment_container
            return this
        }
    }
}
