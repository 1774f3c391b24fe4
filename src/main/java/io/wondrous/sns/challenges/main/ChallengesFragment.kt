/*
 * Shows the user's challenges as a list inside a multi-state container and wires two view models
 * to it. Dependencies are injected in onAttach through a lazily built injector, so they exist
 * before onViewCreated subscribes to the view model streams under the view lifecycle owner.
 * Content state switches the container panel, challenge lists feed the adapter, and onboarding
 * flags update the first row. Claiming a prize removes its row from the adapter and hands the
 * row's id to the view model. A selected challenge opens a prize-claimed toast.
 */
package io.wondrous.sns.challenges.main

import com.aa.swipe.R
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.android.showToast
import com.meetme.util.android.ui.SpaceItemDecoration
import com.meetme.util.androidx.lifecycle.observeCompletable
import com.meetme.util.androidx.lifecycle.observeObservable
import com.meetme.util.kt.Delegates
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.challenges.SnsChallengesComponent
import io.wondrous.sns.challenges.info.ChallengesInfoDialogFragment
import io.wondrous.sns.challenges.main.adapter.ChallengesAdapter
import io.wondrous.sns.bonus.ContentState
import io.wondrous.sns.challenges.onboarding.ChallengesOnboardingViewModel
import io.wondrous.sns.challenges.prizeclaimed.ChallengesPrizeClaimedToastFragment
import io.wondrous.sns.data.challenges.catalog.ChallengeGroup
import io.wondrous.sns.di.SnsInjectable
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.theme.SnsThemedFragment
import io.wondrous.sns.theme.withOverlay
import io.wondrous.sns.ui.views.multistateview.SnsMultiStateView
import javax.inject.Inject
import util.ViewUtils

class ChallengesFragment : SnsThemedFragment(), SnsInjectable<ChallengesFragment> {

    @Inject lateinit var viewModel: ChallengesViewModel

    @Inject @ViewModel lateinit var challengesOnboardingViewModel: ChallengesOnboardingViewModel

    @Inject lateinit var imageLoader: SnsImageLoader

    private lateinit var challengesAdapter: ChallengesAdapter

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit view models and image loader are
        // set before any later lifecycle callback reads them.
        injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cloned inflater applies the challenges main-menu theme overlay to this fragment's
        // views only, leaving the host context's theme unchanged.
        return inflater.cloneInContext(requireContext().withOverlay(R.style.Sns_Challenges_MainMenu_Vpaas))
            .inflate(R.layout.sns_challenges_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Refresh and nested scrolling are switched off, so the container is used only to switch
        // between the content, empty and error panels.
        val contentMultiState = view.findViewById<SnsMultiStateView>(R.id.challenges_main_multi_state_view)!!.apply {
            setRefreshEnabled(false)
            setNestedScrollEnabled(false)
        }

        ViewUtils.setSafeOnClickListener(view.findViewById<View>(R.id.challenges_main_info_button)!!) {
            ChallengesInfoDialogFragment.show(this, "javaClass")
        }

        // Each handled state shows one panel. Each time CONTENT arrives, the onboarding view model
        // is also told through notifyPrizeClaimed. Any other state leaves the container as it is.
        viewModel.contentState.observeObservable(viewLifecycleOwner) {
            when (it) {
                ContentState.CONTENT -> {
                    contentMultiState.showContent()
                    challengesOnboardingViewModel.notifyPrizeClaimed()
                }
                ContentState.EMPTY_DATA -> contentMultiState.showEmptyGeneric()
                ContentState.ERROR_NO_CONNECTION -> contentMultiState.showErrorNetwork()
                ContentState.ERROR -> contentMultiState.showErrorGeneric()
                else -> {}
            }
        }

        // The listener routes the adapter's two callbacks: a claim tap goes to claimPrizeAt by row
        // position, and the end of a progress animation goes to the onboarding view model.
        challengesAdapter = ChallengesAdapter(
            imageLoader,
            object : ChallengesAdapter.ChallengesAdapterListener {
                override fun onClaimPrize(challengePosition: Int) {
                    claimPrizeAt(challengePosition)
                }

                override fun challengeProgressAnimationEnd() {
                    challengesOnboardingViewModel.notifyChallengeAnimationEnd()
                }
            }
        )

        view.findViewById<RecyclerView>(R.id.sns_challenges_recycler_view)!!.apply {
            adapter = challengesAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // The gap between items comes from a dimension resource, so it scales with screen
            // density.
            addItemDecoration(
                SpaceItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.sns_challenges_recycler_view_item_decoration_space),
                    1
                )
            )
        }

        // Each emitted list replaces the adapter contents through submitList.
        viewModel.userChallenges.observeObservable(viewLifecycleOwner) {
            challengesAdapter.submitList(it)
        }

        viewModel.selectedChallenge.observeObservable(viewLifecycleOwner) {
            ChallengesPrizeClaimedToastFragment.show(requireActivity(), it.productImageUrl, ChallengesPrizeClaimedToastFragment::class.java.simpleName)
        }

        viewModel.claimCompleted
            .observeObservable(viewLifecycleOwner) {
                showToast(activity, R.string.sns_something_went_wrong_error)
            }

        // Only position 0 is rebound, so the onboarding flags are drawn on the first row alone.
        // The other rows keep their current binding.
        challengesOnboardingViewModel.getOnboardingChallengeOnboardingEnabled().observeObservable(viewLifecycleOwner) {
            challengesAdapter.onboardingEnabled = it
            challengesAdapter.notifyItemChanged(0)
        }

        challengesOnboardingViewModel.getAnimateOnboardingChallenge().observeObservable(viewLifecycleOwner) {
            challengesAdapter.onboardingVisible = it
            challengesAdapter.notifyItemChanged(0)
        }

        // A failed claim hides the onboarding claim-prize overlay.
        viewModel.claimFailures.observeObservable(viewLifecycleOwner) {
            challengesOnboardingViewModel.notifyClaimPrizeOverlayHidden()
        }

        // The empty callback means that this subscription, tied to the view lifecycle, is all this
        // line adds.
        viewModel.claimMessages.observeCompletable(viewLifecycleOwner) {}

        challengesOnboardingViewModel.getChallengesClaimEnabled().observeObservable(viewLifecycleOwner) {
            challengesAdapter.setOnboardingClaimEnabled(it)
        }
    }

    /**
     * The injector is created on first use. It resolves the challenges fragment component from
     * this fragment and its context, then injects through the main component.
     */
    override var injector: SnsInjector<ChallengesFragment> by
        Delegates.unsafeLazy {
            object : SnsInjector<ChallengesFragment> {
                override fun inject(it: ChallengesFragment) {
                    SnsChallengesComponent.requireFragmentComponent(this@ChallengesFragment, requireContext())
                        .mainComponent()
                        .inject(this@ChallengesFragment)
                }
            }
        }

    /**
     * The row leaves the list before claimChallenge runs, so the UI drops it without waiting for
     * the result. For example, claiming position 2 in a five-row list leaves four rows and claims
     * the id of the former third item.
     */
    private fun claimPrizeAt(position: Int) {
        challengesAdapter.removeItem(position)
            .let {
                viewModel.claimChallenge(it.id)
            }
    }

    companion object {
        private const val ARG_CHALLENGE_GROUP = "arg_challenge_group"
        private const val ARG_CHALLENGES_CATALOG_SCREEN_SOURCE = "arg_challenges_catalog_screen_source"

        /**
         * The group and source are stored in the arguments bundle under the two keys above.
         * bundleOf throws IllegalArgumentException if the group's type cannot be stored in a
         * Bundle.
         */
        @JvmStatic
        fun newInstance(group: ChallengeGroup, source: String): ChallengesFragment {
            val fragment = ChallengesFragment()
            val args = bundleOf(
                ARG_CHALLENGE_GROUP to group,
                ARG_CHALLENGES_CATALOG_SCREEN_SOURCE to source
            )
            fragment.arguments = args
            return fragment

        }

    }
}
