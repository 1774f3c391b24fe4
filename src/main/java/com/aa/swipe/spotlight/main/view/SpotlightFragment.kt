/*
 * Hosts the Spotlight standouts screen as a Compose view, turns its callbacks into SpotlightAction
 * dispatches on an activity-scoped SpotlightViewModel, and carries out the SpotlightCommand values
 * that the view model sends back to handleCommand. Commands open the learn-more page, a super-like
 * rate card, the attention modal, a profile view, the swiper tab, an error dialog or the app
 * settings page. A profile decision returns either as an activity result through the launcher
 * registered in onAttach or as a fragment result registered in onViewCreated, chosen by the
 * phase-1 feature flag. The isFromSingleUserActivity field links these paths, because activity
 * results set it and later super-like clicks read it. Each onResume checks location permission
 * before starting the view model.
 */
package com.aa.swipe.spotlight.main.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import com.aa.swipe.R
import com.aa.swipe.core.BaseSwipeActivity
import com.aa.swipe.image.ImageLoader
import com.aa.swipe.location.LocationClient
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.nav.NavViewModel
import com.app.swipe.nav.option.NavItemBase
import com.app.swipe.nav.option.NavMenuId
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.elvodex.spotlight.main.compose.StandoutsScreenWrapper
import com.aa.swipe.spotlight.main.model.SpotlightAction
import com.aa.swipe.spotlight.main.model.SpotlightCommand
import com.aa.swipe.spotlight.main.viewmodel.SpotlightViewModel
import com.app.swipe.swiper.view.SwiperUserCard
import com.aa.swipe.swiper.view.single.SingleUserActivity
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.v25.wrapper.profile.ProfileWrapperFragment
import com.aa.swipe.v3.attention.presentation.AttentionActivity
import com.aa.swipe.v3.attention.presentation.rememberActivityResultForAttention
import dagger.hilt.android.AndroidEntryPoint
import app.featureflags.PhoenixFeatureProvider
import javax.inject.Inject
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceOrigin

/**
 * Hilt fills the lateinit fields during super.onAttach, so they can be read only after attachment.
 */
@AndroidEntryPoint
class SpotlightFragment : LegacySpotlightFragmentBase() {

    @Inject
    lateinit var memberManager: MemberBalanceManager
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var locationClient: LocationClient
    @Inject lateinit var swiperUserUtilFactory: SwiperUserCard.Factory
    @Inject lateinit var interactionsRepo: InteractionsRepository
    @Inject lateinit var phoenixFeatureProvider: PhoenixFeatureProvider

    private val navId = NavMenuId.Spotlight
    /**
     * Reports the Spotlight menu id to the base class, so this fragment is tied to that navigation
     * entry.
     */
    override val navigationOption: NavMenuId get() = navId

    override val TAG: String = "SpotlightFragment"
    /**
     * The view model is scoped to the activity, so its state outlives this fragment's view and is
     * shared with other fragments in the same activity.
     */
    private val viewModel: SpotlightViewModel by activityViewModels()
    override fun getViewModels(): List<MviViewModel<*>> = listOf(viewModel)
    private val navViewModel: NavViewModel by activityViewModels()

    /**
     * The launcher opens SingleUserActivity, and its results are delivered to onAttentionResult.
     * It stays null until onAttach runs.
     */
    private var launcher: androidx.activity.result.ActivityResultLauncher<Intent>? = null

    // Track if the user is coming back from a single user activity
    private var isFromSingleUserActivity: Boolean = false

    companion object {
        /**
         * Builds an instance with no arguments, because the fragment reads no arguments.
         */
        fun create(): SpotlightFragment {
            return SpotlightFragment()
        }
    }

    /**
     * The composable supplies this callback through onShowSuperLikeAnimation. A
     * ShowSuperLikeAnimation command that arrives before then is dropped without effect.
     */
    private var onShowSuperLikeAnimation: (() -> Unit)? = null

    override fun onAttach(context: Context) {
        // Registration happens here because registerForActivityResult must be called before the
        // fragment is created. Calling it later, for example on a click, would throw
        // IllegalStateException.
        launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                onAttentionResult(result)
            }
        // Nothing in the result callback runs before super.onAttach, so the injected
        // phoenixFeatureProvider is already set by the time onAttentionResult reads it.
        super.onAttach(context)
    }

    /**
     * Nothing happens here because StandoutsScreenWrapper reads state from the view model
     * directly.
     */
    override fun handleState(state: MviState) { /* no-op */
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built only in Compose, so no layout file is inflated and onViewCreated
        // receives this ComposeView.
        return ComposeView(requireContext()).apply {
            setContent {
                SwipeTheme {
                    // Create launcher once and remember it
                    val attentionLauncher = rememberActivityResultForAttention { result ->
                        viewModel.dispatchAction(SpotlightAction.AttentionModalFinished(result))
                    }

                    // Store the launcher in the fragment for use in handleCommand
                    attentionResult = attentionLauncher

                    // Each UI callback becomes a single view model action. onSuperLikeClicked
                    // reads isFromSingleUserActivity at the moment of the click, so it uses
                    // whatever the last OK activity result stored.
                    StandoutsScreenWrapper(
                        viewModel = viewModel,
                        onUserClick = { user ->
                            viewModel.dispatchAction(SpotlightAction.CardClicked(user))
                        },
                        onBuySuperLikeClicked = { sourceOrigin ->
                            viewModel.dispatchAction(
                                SpotlightAction.OpenSuperLikeRateCard(sourceOrigin)
                            )
                        },
                        onSuperLikeClicked = { user ->
                            viewModel.dispatchAction(
                                SpotlightAction.SendSuperLikeClicked(
                                    user,
                                    isFromSingleUserActivity
                                )
                            )
                        },
                        onLearnMoreClicked = {
                            viewModel.dispatchAction(SpotlightAction.LearnMoreClicked)
                        },
                        onShowSuperLikeAnimation = { callback ->
                            onShowSuperLikeAnimation = callback
                        },
                        onCtaCardViewed = { user ->
                            viewModel.dispatchAction(SpotlightAction.CTACardViewed(user))
                        }
                    )
                }
            }
        }
    }

    /**
     * Only delegates to the base class. attentionResult and onShowSuperLikeAnimation keep their
     * last values after the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The branches cover the SpotlightCommand cases shown here. Any other MviCommand matches no
     * branch and is ignored.
     */
    override fun handleCommand(command: MviCommand) {
        when (command) {
            is SpotlightCommand.ShowLearnMorePage -> {
                // Navigate to Learn More fragment
                val fragmentManager = requireActivity().supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                // The fragment is added on top of the activity's content root rather than
                // replacing anything, so Spotlight stays underneath. Popping the back stack entry
                // removes the learn-more page.
                transaction.add(
                    android.R.id.content,
                    LearnMoreFragment(),
                    "SpotlightLearnMoreFragment"
                )
                transaction.addToBackStack("SpotlightLearnMoreFragment")
                transaction.commit()
            }

            is SpotlightCommand.ShowSuperLikeRateCard -> {
                // Opens the super-like rate card with STANDOUTS as origin. It passes on the source
                // and user carried by the command and offers both promotion and no-offer details.
                RateCardType2.SuperLike.launch(
                    context = requireContext(),
                    sourceOrigin = SourceOrigin.STANDOUTS,
                    sourceEvent = command.source,
                    user = command.user,
                    offerDetailsType = listOf(OfferType.Promotion, OfferType.None)
                )
            }

            is SpotlightCommand.ShowAttentionModal -> {
                // The result of this modal goes to the Compose launcher, which dispatches
                // AttentionModalFinished, not to onAttentionResult. If the composable has not run
                // yet, attentionResult is null and the launch is skipped, though the blur may
                // already have been added.
                val intent = AttentionActivity.newIntent(requireContext())
                // Trigger any UI blur effect if hosted in BaseSwipeActivity.
                (requireActivity() as? BaseSwipeActivity)?.addBlur()
                // Launch the AttentionModal using the ActivityResultLauncher
                attentionResult?.launch(intent)
            }

            is SpotlightCommand.ShowSuperLikeAnimation -> {
                onShowSuperLikeAnimation?.invoke()
            }

            is SpotlightCommand.ShowExtendedProfile -> {

                val user = command.user
                // The flag picks the profile path. With it on, the profile is an in-activity
                // fragment that answers through "profile_wrapper_result". With it off,
                // SingleUserActivity answers through the launcher.
                if (phoenixFeatureProvider.isPhase1Enabled()){
                    val fragment = ProfileWrapperFragment.newInstance(
                        user.id,
                        0,
                        "STANDOUTS"
                    )
                    // replace swaps the contents of the activity's singleUserFragment container,
                    // and the back stack entry lets back navigation restore them.
                    requireActivity().supportFragmentManager
                        .beginTransaction()
                        .replace(
                            R.id.singleUserFragment,
                            fragment,
                            "ProfilePreviewWrapperFragment"
                        )
                        .addToBackStack("ProfilePreviewWrapperFragment")
                        .commit()
                }
                else {
                    // Opens the single-user screen for this user with super-like visible and
                    // STANDOUTS as origin.
                    val swipersIntent = SingleUserActivity.createUserIdIntentWithSuperLike(
                        requireContext(),
                        user.id,
                        SourceOrigin.STANDOUTS,
                        superLikeVisibility = true
                    )
                    // If the fragment was never attached, the launcher is null and nothing opens,
                    // but the transition below is still applied.
                    launcher?.launch(swipersIntent)
                    // Called right after the launch, so the slide-up animations apply to that
                    // activity change.
                    requireActivity().overridePendingTransition(
                        R.anim.slide_up_enter,
                        R.anim.slide_up_exit
                    )
                }
            }

            is SpotlightCommand.GoToSwiper -> {
                // Switches the bottom navigation to the swiper tab through the shared
                // NavViewModel.
                navViewModel.navigateWithDefaults(NavItemBase.SwiperNavItem.id)
            }

            is SpotlightCommand.ShowErrorDialog -> {
                // Shows a generic error with a single OK button, which only dismisses the dialog.
                androidx.appcompat.app.AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.error_general_title))
                    .setMessage(getString(R.string.error_general_message))
                    .setPositiveButton(android.R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }

            is SpotlightCommand.OpenLocationSettings -> {
                openAppSettings()
            }
        }
    }

    /**
     * Opens the app's settings screen for location permission
     */
    private fun openAppSettings() {
        // Any exception, such as a missing settings activity, is treated as a denial. The view
        // model then receives the same action that onResume sends when permission is denied.
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // If the fragment is detached, context is null and the package part of the URI is
            // null.
            intent.data = Uri.fromParts("package", context?.packageName, null)
            startActivity(intent)
        } catch (e: Exception) {
            // If there's an error opening settings, report the location permission as denied
            viewModel.dispatchAction(SpotlightAction.LocationPermissionDenied)
        }
    }

    // ActivityResultLauncher for AttentionModal
    private var attentionResult: ManagedActivityResultLauncher<Intent, ActivityResult>? = null

    /**
     * Handles results from the SingleUserActivity launcher. The extra keys depend on the phase-1
     * flag, and results other than RESULT_OK and code 3, such as a cancel, are ignored. For
     * example, with the flag on, ARG_RESPONSE_USER_ID "a", ARG_RESPONSE_DECISION "b" and
     * ARG_RESPONSE_SINGLE_USER true lead to dispatching DecisionMade("a", "b", true).
     */
    private fun onAttentionResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val isPhase1Enabled = phoenixFeatureProvider.isPhase1Enabled()
            val userId =
                when (isPhase1Enabled) {
                    true -> result.data?.getStringExtra("ARG_RESPONSE_USER_ID")
                    false -> result.data?.getStringExtra("USER_ID_EXTRA")
                }
            val decision =
                when (isPhase1Enabled) {
                    true -> result.data?.getStringExtra("ARG_RESPONSE_DECISION")
                    false -> result.data?.getStringExtra("decision")
                }

            // The field is overwritten on every OK result, even when no decision is dispatched
            // below, and falls back to false when the data or the extra is missing.
            isFromSingleUserActivity =
                when (isPhase1Enabled) {
                    true -> result.data?.getBooleanExtra("ARG_RESPONSE_SINGLE_USER", false) ?: false
                    false -> result.data?.getBooleanExtra("isFromSingleUser", false) ?: false
                }

            // A decision is dispatched only when both the user id and the decision are present.
            if (userId != null && decision != null) {
                viewModel.dispatchAction(
                    SpotlightAction.DecisionMade(
                        userId,
                        decision,
                        isFromSingleUserActivity
                    )
                )
            }
        } else if (result.resultCode == 3) {
            // Error result from the launched screen
            androidx.appcompat.app.AlertDialog.Builder(requireContext())
                .setTitle(R.string.error_general_title)
                .setMessage(R.string.error_general_message)
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    /**
     * Runs on every resume, including the return from settings or SingleUserActivity. If
     * permission is denied, only the denial is reported. Otherwise the verify action is dispatched
     * before Start.
     */
    override fun onResume() {
        super.onResume()
        if (locationClient.isLocationPermissionDenied(activity)) {
            viewModel.dispatchAction(SpotlightAction.LocationPermissionDenied)
        } else {
            viewModel.dispatchAction(
                SpotlightAction.VerifyLocationPermission(requireContext())
            )
            viewModel.dispatchAction(SpotlightAction.Start)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // registering the result listener for the profile wrapper in phase 1
        if (phoenixFeatureProvider.isPhase1Enabled()) {
            // The listener is registered only if the flag is on when the view is created, and it
            // is registered again each time the view is recreated.
            setFragmentResultListener(
                "profile_wrapper_result"
            ) { _, result ->
                onProfileWrapperResult(result)
            }
        }
    }

    /**
     * Decisions from the profile wrapper are always dispatched with isFromSingleUserActivity set
     * to false, and the stored field is left unchanged.
     */
    private fun onProfileWrapperResult(result: Bundle) {
        val userId = result.getString("ARG_RESPONSE_USER_ID")
        val decision = result.getString("ARG_RESPONSE_DECISION")

        if (userId != null && decision != null) {
            viewModel.dispatchAction(
                SpotlightAction.DecisionMade(userId, decision, isFromSingleUserActivity = false)
            )
        }
    }
}
