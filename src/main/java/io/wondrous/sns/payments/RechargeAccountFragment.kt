/*
 * Hosts a tabbed recharge screen whose tabs come from the view model's tab configuration, each tab
 * tagged with the PaymentScreen it shows. Selecting a tab records its payment type in the view
 * model, sets the continue button label and swaps that screen's child fragment into the container.
 * The selected type is restored in onViewCreated from the arguments, then saved state, then the
 * stored preference, and populateTabs selects the matching tab when the configuration arrives.
 * onResume re-reads the selected tab and onPause persists it, while the chosen product id is kept
 * through onProductSelected and instance state.
 */
package io.wondrous.sns.payments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.meetme.util.android.Bundles
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.economy.EconomyViewModel
import io.wondrous.sns.economy.RechargeFragmentListener
import io.wondrous.sns.economy.ConsumablesScreenType
import io.wondrous.sns.fragment.SnsFragment
import javax.inject.Inject
import com.aa.swipe.R
import app.ui.res.ViewUtils

class RechargeAccountFragment : SnsFragment(), ProductSelectedCallback, RechargeFragmentListener {
    private var suppressTabSelection = true
    /**
     * Keyed by payment type. An entry is added whenever onTabSelected loads a fragment.
     */
    private val fragmentsByType = mutableMapOf<PaymentType, Fragment>()
    private lateinit var rechargeMenuSource: ConsumablesScreenType
    private lateinit var tabLayout: TabLayout
    private lateinit var continueButton: Button
    private lateinit var toolbar: Toolbar
    private lateinit var credits: TextView
    /**
     * Empty when no saved state holds a product, and replaced by each onProductSelected call.
     */
    private lateinit var selectedProductId: String

    @Inject
    lateinit var paymentScreenFactory: PaymentScreen.Factory

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @ViewModel
    @Inject
    lateinit var rechargeAccountViewModel: RechargeAccountViewModel

    @ViewModel
    @Inject
    lateinit var economyViewModel: EconomyViewModel

    @Inject
    lateinit var economyManager: EconomyManager

    /**
     * Position -1 means no tab is selected, for example before the first configuration has
     * populated the tabs.
     */
    override fun onResume() {
        super.onResume()
        // get the last selected tab from tab layout, and write it to the view model
        if (tabLayout.selectedTabPosition > -1) {
            rechargeAccountViewModel.selectedPaymentType =
                    (tabLayout.getTabAt(tabLayout.selectedTabPosition)?.tag as PaymentScreen).type()
        }
    }

    /**
     * onViewCreated reads this key back only when the arguments carry no payment type.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        //get the current payment type, set it for use when the tab layout is restored
        outState.putSerializable("stateCurrentTab", rechargeAccountViewModel.selectedPaymentType)
        outState.putString("stateSelectedProduct", selectedProductId)
        super.onSaveInstanceState(outState)
    }

    /**
     * Persisting here lets restoreSelectedPaymentType fall back to the preference when the screen
     * is opened again without a type.
     */
    override fun onPause() {
        rechargeAccountViewModel.saveSelectedPaymentType()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments must hold a ConsumablesScreenType under this key, because the non-null
        // cast fails otherwise.
        rechargeMenuSource = arguments?.getSerializable("RechargeMenuSource") as ConsumablesScreenType
        selectedProductId = savedInstanceState?.getString("stateSelectedProduct").orEmpty()
        tabLayout = view.findViewById(R.id.sns_tabbed_recharge_tab_layout)!!
        continueButton = view.findViewById(R.id.sns_recharge_continue)!!
        // Continue is delegated to the selected tab's child fragment, and only fragments
        // implementing PurchaseFlow start a purchase.
        ViewUtils.setOnClickListener(continueButton) { _ ->
            if (tabLayout.selectedTabPosition > -1) {
                val fragment = fragmentsByType[(tabLayout.getTabAt(tabLayout.selectedTabPosition)?.tag as PaymentScreen).type()]
                if (fragment is PurchaseFlow) {
                    fragment.onStartPurchaseFlow()
                } else if (appSpecifics.isDebugging()) {
                    Log.i(
                            javaClass.simpleName,
                            "setOnClickListener: something else is selected"
                    )
                }
            }
        }

        toolbar = view.findViewById<Toolbar>(R.id.sns_tabbed_recharge_toolbar)!!.apply {
            setNavigationOnClickListener { requireActivity().finish() }
        }
        credits = view.findViewById(R.id.sns_tabbed_recharge_currency_count)!!
        // The explicit argument wins over saved state; if both are null, the view model falls back
        // to the stored preference.
        var restoredPaymentType = arguments?.getSerializable("SelectedPaymentType") as PaymentType?
        if (restoredPaymentType == null) {
            // if savedInstanceState is null, that will be handled in the method
            restoredPaymentType = Bundles.getSerializable(savedInstanceState, "stateCurrentTab") as PaymentType?
        }
        // This runs before the observer is registered, so populateTabs sees the restored type when
        // the configuration is delivered.
        rechargeAccountViewModel.restoreSelectedPaymentType(restoredPaymentType)
        // Each configuration emission clears and rebuilds every tab.
        rechargeAccountViewModel.paymentTypeTabConfig.observe(viewLifecycleOwner, Observer {
            populateTabs(it)
        })
        // Null balances are skipped, leaving the previous text and icon in place.
        economyViewModel.formattedBalance.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                credits.text = it
                credits.setCompoundDrawablesWithIntrinsicBounds(economyManager.currencyDrawableRes, 0, 0, 0)
            }
        })
    }

    override fun onProductSelected(product: PaymentProduct) {
        selectedProductId = product.id
    }

    override fun onSpecialOfferShown() {
        // right now we don't need to do anything here
    }

    /**
     * The activity finishes with RESULT_OK whatever the flag's value.
     */
    override fun onRechargeFragmentDismissed(wasShowingSpecialOffer: Boolean) {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    override fun onAttach(context: Context) {
        // Injection happens here so the injected fields are set before onViewCreated uses them.
        buildFragmentComponent().rechargeComponent().inject(this)
        super.onAttach(context)
    }

    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        // Reselecting reruns the full selection, which replaces the container fragment again and
        // adds another back stack entry.
        override fun onTabReselected(tab: TabLayout.Tab) {
            onTabSelected(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // nothing to do here
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            val screen = tab.tag as PaymentScreen
            rechargeAccountViewModel.selectedPaymentType = screen.type()
            val continueRes = screen.continueTextId()
            // A continue text id of -1 means the screen has no continue button; otherwise the
            // tab's own label is passed as the format argument of the button text.
            if (continueRes == -1) {
                continueButton.visibility = View.GONE
            } else {
                continueButton.text = getString(continueRes, getString(screen.tabTextId()))
                continueButton.visibility = View.VISIBLE
            }

            // A child fragment already registered under the screen's tag, for example after
            // recreation, is reused instead of a new one being created.
            val screenFragment = (childFragmentManager.findFragmentByTag(screen.fragmentTag())
                    ?: screen.createFragment())
                    .also { fragmentsByType[screen.type()] = it }

            childFragmentManager.beginTransaction()
                    .replace(R.id.sns_recharge_fragment_container, screenFragment, screen.fragmentTag())
                    .addToBackStack(null)
                    .commit()
        }
    }

    private fun populateTabs(paymentTypeTabConfig: PaymentTypeTabConfig) {
        tabLayout.removeAllTabs()
        // Payment types for which the factory returns null get no tab, so the tab count can be
        // lower than the configured list's size.
        paymentTypeTabConfig.paymentTypesOrder.forEach { paymentType ->
            val screen = paymentScreenFactory.create(paymentType)
            if (screen != null) {
                tabLayout.addTab(
                        tabLayout.newTab()
                                .setText(screen.tabTextId())
                                .setIcon(screen.tabIconId())
                                .setTag(screen)
                )
            }
        }

        // The listener is attached before selecting, so the select() calls below run onTabSelected
        // and load the fragment.
        tabLayout.addOnTabSelectedListener(onTabSelectedListener)
        // A type already held by the view model takes precedence over the configuration's default.
        val currentTab: PaymentType? =
                rechargeAccountViewModel.selectedPaymentType ?: paymentTypeTabConfig.paymentTypeDefaultSelected
        suppressTabSelection = false
        if (currentTab != null) {
            // The fold returns true once any tab's screen type equals currentTab and selects that
            // tab; with three tabs and a match on the third, the first two leave acc false and the
            // third yields true.
            val wasTabSet = 0.until(tabLayout.tabCount)
                    .fold(false) { acc: Boolean, i: Int ->
                        val tab = tabLayout.getTabAt(i)
                        with((tab?.tag as PaymentScreen)) {
                            if (this.type() == currentTab) {
                                tab?.select()

                                return@fold true
                            }
                        }

                        return@fold acc || false
                    }
            //if we didn't actually set the tab, just select the first
            if (!wasTabSet) {
                tabLayout.getTabAt(0)?.select()
            }
        } else { // default to the first tab
            tabLayout.getTabAt(0)?.select()
        }
        suppressTabSelection = true
        // With a single configured type the bar is hidden, but its tab was still selected above,
        // so its fragment is shown.
        if (paymentTypeTabConfig.paymentTypesOrder.size == 1) {
            // Hide TabLayout when it's unnecessary
            tabLayout.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.sns_recharge_tabbed_fragment, container, false)

    companion object {
        // The arguments must contain RechargeMenuSource and may contain SelectedPaymentType.
        fun newInstance(args: Bundle) = RechargeAccountFragment().apply {
            arguments = args
        }
    }
}
