/*
 * Bottom sheet that lists the reward providers for one placement, fills the list from the view
 * model and tracks each provider's ad loading. When a non-empty list arrives it goes to the
 * adapter; this fragment then registers as every provider's reward listener and starts each load.
 * The available and unavailable callbacks change that provider's item flags and refresh its row.
 * An empty list dismisses the sheet instead. Tapping a row opens the provider, and a shown reward
 * is reported to the optional listener and logged by provider type.
 */
package io.wondrous.sns.rewards

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.aa.swipe.R

import com.meetme.util.android.BundleBuilder
import com.selvetor.di.viewmodel.ViewModel

import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.model.rewards.RewardType
import io.wondrous.sns.fragment.SnsBottomSheetDialogFragment
import io.wondrous.sns.logger.SnsLogger
import io.wondrous.sns.rewards.rewarditem.RewardItem

import sns.rewards.RewardProvider

import javax.inject.Inject

class RewardMenuFragment : SnsBottomSheetDialogFragment(), RewardMenuAdapter.RewardMenuListener, RewardListener {

    @Inject
    @field:ViewModel
    lateinit var viewModel: RewardsMenuViewModel

    @Inject
    lateinit var logger: SnsLogger

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    private var listener: RewardMenuListener? = null

    /**
     * Falls back to "menu" when there are no arguments or the stored name is null, which
     * createInstance allows.
     */
    private val placementName: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(ARG_PLACEMENT_NAME) ?: "menu"
    }

    /**
     * Each view lookup runs once, on first use after the view exists, and the cast throws if the
     * view is null at that moment.
     */
    private val recyclerView: RecyclerView by lazy {
        view?.findViewById<RecyclerView>(R.id.sns_reward_menu_list) as RecyclerView
    }

    private val loadingSpinner: ProgressBar by lazy {
        view?.findViewById<ProgressBar>(R.id.sns_reward_menu_loader) as ProgressBar
    }

    private val earnFreeCreditsTitle: TextView by lazy(LazyThreadSafetyMode.NONE) {
        view?.findViewById<TextView>(R.id.sns_reward_menu_earn_free_credits) as TextView
    }

    /**
     * Built lazily because viewModel and appSpecifics are only injected in onAttach.
     */
    private val adapter by lazy {
        RewardMenuAdapter(this, viewModel, placementName,
                appSpecifics.createRewardButtonTextFormatter(requireContext()))
    }

    override fun getTheme() = R.style.Theme_Sns_BottomSheetDialog

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before anything
        // reads them.
        fragmentComponent().rewardMenuComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.sns_reward_menu_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner stays visible until the first non-empty list reaches showProviderItems.
        loadingSpinner.visibility = View.VISIBLE
        recyclerView.addItemDecoration(DividerItemDecoration(context,
            DividerItemDecoration.VERTICAL))
        recyclerView.adapter = adapter
        // Observing with the view's lifecycle stops updates once the view is destroyed.
        viewModel.offerProviderItems(placementName).observe(viewLifecycleOwner, Observer(::showProviderItems))
        earnFreeCreditsTitle.text = appSpecifics.getEarnFreeCreditsLabel(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the view model release its providers when the view goes away.
        viewModel.cleanupProviders()
    }

    private fun showProviderItems(providerItems: List<Pair<RewardProvider, RewardItem>>) {
        if (providerItems.isEmpty()) {
            if (appSpecifics.isDebugging()) {
                Log.d(TAG, "Error retrieving providerItems for adapter, dismissing menu")
            }
            dismiss()
        } else {
            // Items are set before any provider starts loading, so a load callback finds its row
            // through findItem.
            adapter.setItems(providerItems)
            providerItems.forEach {
                it.first.rewardListener = this@RewardMenuFragment
                it.first.load(placementName)
            }
            loadingSpinner.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
    }

    fun setListener(listener: RewardMenuListener) {
        this.listener = listener
    }

    override fun onAdsAvailable(provider: RewardProvider) {
        updateProviderLoaded(provider, true)
    }

    override fun onAdsUnavailable(provider: RewardProvider, adUnavailabilityReason: RewardListener.AdUnavailabilityReason) {
        updateProviderLoaded(provider, false)
    }

    /**
     * Both outcomes clear available, which hides the row's spinner, and store the load result in
     * claimed. For example, an unavailable provider ends with claimed false, so its row shows the
     * disabled label.
     */
    private fun updateProviderLoaded(provider: RewardProvider, loaded: Boolean) {
        val item = adapter.findItem(provider)
        item?.let {
            it.second.available = false
            it.second.claimed = loaded
            val index = adapter.indexOfItem(it)
            if (index > -1) {
                adapter.notifyItemChanged(index)
            }
        }
    }

    @SuppressLint("DefaultLocale")
    override fun onShown(provider: RewardProvider) {
        listener?.onRewardShown()
        // Only the four listed provider types map to a logged event; any other type still notifies
        // the listener but logs nothing.
        val rewardLoggedEvent = when (provider.type) {
            RewardType.REWARDED_VIDEO -> RewardLoggedEvent.MOPUB_OFFERWALL
            RewardType.FYBER -> RewardLoggedEvent.FYBER_OFFERWALL
            RewardType.IRONSOURCE -> RewardLoggedEvent.IRONSOURCE_OFFERWALL
            RewardType.THEOREMREACH -> RewardLoggedEvent.THEOREMREACH_OFFERWALL
            else -> null
        }
        rewardLoggedEvent?.let { logger.track(rewardLoggedEvent) }
    }

    override fun onRewardClick(rewardItem: Pair<RewardProvider, RewardItem>, placementName: String) {
        // The placement name comes from the adapter, which passes the one it was built with.
        rewardItem.first.open(getString(R.string.sns_reward_video_message_title), placementName)
    }

    companion object {
        @JvmField
        val TAG = RewardMenuFragment::class.java.simpleName

        private val ARG_PLACEMENT_NAME = "${RewardMenuFragment::class.java.simpleName}:args:placementName"

        /**
         * Use this factory method to create a new instance of this fragment using the provided
         * parameters.

         *
         * @return A new instance of fragment RewardMenuFragment.
         */
        @JvmStatic
        fun createInstance(placementName: String?): RewardMenuFragment = RewardMenuFragment().apply {
            // A null placementName becomes "menu" when placementName is first read.
            arguments = BundleBuilder.newBuilder()
                .putString(ARG_PLACEMENT_NAME, placementName)
                .build()
        }
    }

    interface RewardMenuListener {
        fun onRewardShown()
    }
}
