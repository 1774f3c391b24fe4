/*
 * Shows a recharge screen that either lists purchasable products or presents a single special
 * offer, driven by a view model's state and side-effect flows. onCreateView inflates the binding
 * and attaches the lazily built adapter to the recycler view, and onViewCreated wires the back
 * button, the title and a clickable terms link. Between onStart and onStop two coroutines collect
 * state and side effects. Product taps go through purchaseProduct to the view model, and a
 * completed purchase or a back tap reports dismissal to the recharge listener.
 */
package com.aa.swipe.tmg.ui.recharge.view

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.aa.swipe.WebViewActivity
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.tmg.models.SnsProduct
import com.aa.swipe.tmg.ui.recharge.viewmodel.SnsPurchaseCompletedSideEffect
import com.aa.swipe.tmg.ui.recharge.viewmodel.SnsRechargeSideEffect
import com.aa.swipe.tmg.ui.recharge.viewmodel.SnsRechargeState
import com.aa.swipe.tmg.ui.recharge.viewmodel.SnsRechargeStateLoading
import com.aa.swipe.tmg.ui.recharge.viewmodel.SnsRechargeStatePresentProducts
import com.aa.swipe.tmg.ui.recharge.viewmodel.SnsRechargeViewModel
import com.aa.swipe.location.LocationClient
import com.elvodex.util.CarePageUrls
import com.aa.swipe.R
import dagger.hilt.android.AndroidEntryPoint
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.Product
import io.wondrous.sns.economy.ConsumablesScreenType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import util.ViewUtils
import com.aa.swipe.databinding.SnsRechargeBinding
import javax.inject.Inject

/**
 * Fields marked with Inject are filled by Hilt when the fragment attaches, so they must not be
 * read before that.
 */
@AndroidEntryPoint
@ExperimentalCoroutinesApi
@FlowPreview
class SnsRechargeFragment : Hilt_SnsRechargeFragment(), SnsRechargeAdapter.SnsRechargeClickListener {
    @Inject
    lateinit var locationHelper: LocationClient

    @Inject
    lateinit var scope: CoroutineScopeManager

    @Inject
    lateinit var snsImageLoader: SnsImageLoader
    /**
     * Assigned only in onCreateView; notifyDismissed, showSpecialOffer and the setup methods all
     * read it and must run after inflation.
     */
    private lateinit var binding: SnsRechargeBinding
    private val viewModel: SnsRechargeViewModel by viewModels()
    /**
     * Kept so onStop can cancel each collector; null means nothing is collecting.
     */
    private var stateJob: Job? = null
    private var sideEffectJob: Job? = null

    /**
     * Read from resources on every access, so it needs an attached context.
     */
    override val currencyName: String get() = getString(R.string.currency_name)

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        locationHelper.handlePermissionsResult(
            requireActivity(),
            requestCode, permissions, grantResults
        )
    }

    /**
     * The flag is true only once showSpecialOffer has made the offer view visible, so the listener
     * can tell which of the two layouts was closed.
     */
    private fun notifyDismissed() {
        getRechargeListener().onRechargeFragmentDismissed(
            binding.rechargeSpecialOffer.visibility == View.VISIBLE
        )
    }

    companion object {

        private val TAG = SnsRechargeFragment::class.java.simpleName
        /**
         * Prefixed with the class's simple name, giving "SnsRechargeFragment.source".
         */
        private val KEY_SOURCE = "$TAG.source"

        @JvmStatic
        fun newInstance(source: ConsumablesScreenType?) = SnsRechargeFragment().apply {
            arguments = bundleOf(KEY_SOURCE to source)
        }
    }

    /**
     * Purchases happen only when the host is an AppCompatActivity and the product is an
     * SnsProduct; any other combination is dropped without feedback.
     */
    override fun purchaseProduct(product: Product) {
        val activity = requireActivity()
        if (activity is AppCompatActivity && product is SnsProduct) {
            viewModel.productSelected(activity, product)
        }
    }


    override fun onStart() {
        super.onStart()
        // Launched on each start so updates reach the screen only while it is started; onStop
        // cancels both jobs and the next start launches new ones.
        stateJob = lifecycleScope.launch {
            viewModel.state.collect { state -> handleState(state) }
        }
        sideEffectJob = lifecycleScope.launch {
            viewModel.sideEffect.collect { sideEffect -> handleSideEffect(sideEffect) }
        }
    }

    /**
     * Lazy and held by the fragment rather than the view, so the same adapter instance is
     * reattached if the view is recreated.
     */
    private val adapter by lazy {
        SnsRechargeAdapter(viewModel, this)
    }

    override fun onStop() {
        // Both collectors are cancelled and cleared before super.onStop so no state or side effect
        // is handled after the fragment stops.
        stateJob?.cancel()
        stateJob = null
        sideEffectJob?.cancel()
        sideEffectJob = null
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setupTermsText()
    }

    private fun setupClickListeners() {
        ViewUtils.setSafeOnClickListener(binding.rechargeBackBtn) { notifyDismissed() }
        ViewUtils.setSafeOnClickListener(binding.rechargeTitle) { notifyDismissed() }
    }

    private fun setupTermsText() {
        val termsOfUse = getString(R.string.terms_of_use)
        val hint = getString(R.string.livestreaming_recharge_disclaimer)

        val ss = SpannableString(hint)
        // The span covers the first case-insensitive match of the terms string in the disclaimer;
        // for "By buying you accept the Terms of Use" and "terms of use", start is 25 and end is
        // 25 + 12 = 37.
        ss.setSpan(
            termsSpan, hint.indexOf(termsOfUse, ignoreCase = true),
            hint.indexOf(termsOfUse, ignoreCase = true) + termsOfUse.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.rechargeCreditDisclaimer.text = ss
        // Without LinkMovementMethod the TextView does not deliver taps to ClickableSpan.
        binding.rechargeCreditDisclaimer.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun submitProducts(enabledProducts: List<SnsProduct>) {
        adapter.setEnabledProducts(enabledProducts)
    }

    /**
     * Only a completed purchase is handled, and it closes the screen the same way the back button
     * does.
     */
    private fun handleSideEffect(sideEffect: SnsRechargeSideEffect) {
        when (sideEffect) {
            is SnsPurchaseCompletedSideEffect -> {
                notifyDismissed()
            }
        }
    }

    private fun handleState(state: SnsRechargeState) {
        when (state) {
            is SnsRechargeStateLoading -> {}
            is SnsRechargeStatePresentProducts -> {
                // A lone enabled special offer is offered on its own; otherwise the enabled products are listed
                if (isPurchaseAllowed(state.products)) {
                    submitProducts(filterEnabledProducts(state.products))
                } else {
                    showSpecialOffer(state.products.first())
                }
            }
        }
    }

    /**
     * Hiding the product list and the toolbar leaves the offer as the only content, and its
     * visibility is what notifyDismissed later reports.
     */
    private fun showSpecialOffer(product: Product) {
        binding.rechargeSpecialOffer.bind(product, currencyName)
        binding.rechargeSpecialOffer.isVisible = true
        binding.rechargeProductsContainer.isVisible = false
        binding.rechargeToolbarContainer.isVisible = false
        getRechargeListener().onSpecialOfferShown()
    }

    /**
     * Built when the fragment is constructed, before setupTermsText attaches it to the disclaimer.
     */
    private val termsSpan = object : ClickableSpan() {
        override fun onClick(textView: View) {
            openTerms()
        }
    }

    private fun openTerms() {
        // Opens an in-app web page titled with the terms string, at the URL CarePageUrls builds
        // from the terms path resource.
        val intent = WebViewActivity.createIntent(
            context,
            getString(R.string.terms_of_use),
            CarePageUrls.getUrl(
                requireContext(),
                R.string.url_path_terms
            )
        )
        startActivity(intent)
    }

    override fun onClick(product: SnsProduct) {
        purchaseProduct(product)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SnsRechargeBinding.inflate(inflater, container, false).also {
            // Using the view's lifecycle ties data-bound observers to the view, not to the
            // longer-lived fragment.
            it.lifecycleOwner = viewLifecycleOwner
            with(it.rechargeRecyclerView) {
                // The qualified this selects the fragment's adapter; inside with, a bare adapter
                // would refer to the RecyclerView's own property.
                adapter = this@SnsRechargeFragment.adapter
                // The themed context makes the divider use AppTheme's styling between vertically
                // stacked rows.
                addItemDecoration(
                    DividerItemDecoration(
                        ContextThemeWrapper(context, R.style.AppTheme),
                        LinearLayout.VERTICAL
                    )
                )
            }
        }
        return binding.root
    }
}
