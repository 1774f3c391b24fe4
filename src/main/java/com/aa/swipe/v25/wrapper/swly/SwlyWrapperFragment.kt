/*
 * Hosts the see-who-liked-you screen as a Compose view inside a fragment and connects its view
 * model to Android navigation, dialogs and activity results. The view model emits commands, and
 * handleCommand turns them into fragment transactions, bottom sheets, a settings screen or
 * rate-card launches. Results flow back to the view model as ScreenEvents: sheet callbacks, the
 * rate-card activity result, the profile screen's fragment result and the location permission
 * check in onResume. The activity-result launcher is created during composition and kept in a
 * field, so rate cards opened from commands depend on the content having been composed first.
 */
package com.aa.swipe.v25.wrapper.swly

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import app.renmevio.ScreenEffect
import app.renmevio.ScreenEvent
import com.aa.swipe.R
import com.aa.swipe.boost.ui.active.BoostActiveBottomSheetFragment
import com.aa.swipe.boost.ui.manual.ManualBoostPopupDialogFragment
import com.aa.swipe.boost.ui.selection.BoostSelectionBottomSheet
import com.aa.swipe.location.LocationClient
import com.app.swipe.main.BoostSource
import com.aa.swipe.model.User
import com.aa.swipe.nav.NavViewModel
import com.app.swipe.nav.option.NavMenuOption
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.user.BoostActiveDialogFragment
import com.aa.swipe.v25.wrapper.profile.ProfileWrapperFragment
import com.aa.swipe.v3.common.ui.util.ProvideHideOnScrollBottomBar
import com.aa.swipe.v3.profile.presentation.routes.ProfileResult
import com.aa.swipe.v3.swly.presentation.SeeWhoLikedYouViewModel
import com.aa.swipe.v3.swly.presentation.SwlyLoadLambda
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import com.aa.swipe.mvi.vm.MviCommand
import mvi.AiSuggestionsContentView
import mvi.toActionDispatcher

class SwlyWrapperFragment : HiltFragment() {

    @Inject
    lateinit var locationClient: LocationClient

    /**
     * Null until setContent runs, then reassigned on each composition; rate-card launches pass it
     * as intentLauncher so their results reach handleRateCardResult.
     */
    private var launcher: ManagedActivityResultLauncher<Intent, ActivityResult>? = null
    /**
     * Backs the TAG override and holds the same text as the companion constant.
     */
    private val tagName = "SwlyWrapperFragment"

    private val viewModel: SeeWhoLikedYouViewModel by viewModels()
    /**
     * Scoped to the hosting activity, so navigateWithDefaults drives the app-wide navigation
     * rather than a fragment-local copy.
     */
    private val navViewModel: NavViewModel by activityViewModels()

    companion object {
        const val TAG: String = "SwlyWrapperFragment"

        fun createInstance(): SwlyWrapperFragment = SwlyWrapperFragment()
    }

    /**
     * requireActivity throws if the fragment is detached when a command arrives; commands not
     * matched below are ignored because this when is a statement.
     */
    override fun handleCommand(command: MviCommand) {
        val activity = requireActivity()
        when (command) {
            is ScreenEffect.OpenLocationSettings -> openAppSettings()

            is ScreenEffect.GoToDiscover ->
                navViewModel.navigateWithDefaults(NavMenuOption.DiscoveryOption.id)

            is ScreenEffect.GoToRateCard -> {
                // Both rate-card launches reuse the stored launcher, so purchase outcomes return
                // through handleRateCardResult.
                RateCardType2.TierTwo.launch(
                    context = activity,
                    sourceOrigin = SourceOrigin.SEE_WHO_LIKED_YOU,
                    sourceEvent = SourceEvent.SWLY_UPGRADE_BANNER_CTA,
                    intentLauncher = launcher,
                )
            }

            is ScreenEffect.GoToBoostRateCard -> {
                RateCardType2.Boost.launch(
                    context = activity,
                    sourceOrigin = SourceOrigin.SEE_WHO_LIKED_YOU,
                    sourceEvent = SourceEvent.BOOST_ZERO_STATE_CTA,
                    intentLauncher = launcher,
                    offerDetailsType = listOf(OfferType.Promotion, OfferType.None),
                )
            }

            is ScreenEffect.GoToUserProfile -> {
                // The profile's answer comes back through the "profile_wrapper_result" listener
                // registered in onCreateView.
                val fragment = ProfileWrapperFragment.newInstance(
                    userId = command.userId,
                    sortOrder = command.sortOrder,
                    sourceOrigin = "LIKES_YOU",
                )
                // Replacing the container and adding to the back stack lets back navigation return
                // to this screen.
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, fragment, "ProfilePreviewWrapperFragment")
                    .addToBackStack("ProfilePreviewWrapperFragment")
                    .commit()
            }

            is ScreenEffect.ShowBoostSelectionSheet -> {
                val manager = activity.supportFragmentManager
                // The sheet reports its rate-card outcome through onRateCardToggled.
                BoostSelectionBottomSheet.show(
                    source = BoostSource.SWLY,
                    fragmentManager = manager,
                    sourceOrigin = SourceOrigin.SETTINGS,
                    sourceEvent = SourceEvent.BOOST_DRAWER,
                    onRateCardResult = ::onRateCardToggled,
                )
            }

            is ScreenEffect.DismissBoostSelectionSheet ->
                BoostSelectionBottomSheet.dismissExisting(activity.supportFragmentManager)

            is ScreenEffect.ShowBoostActiveSheet -> {
                // The flag picks one of two separate boost-active UIs; only one is shown per
                // command.
                if (command.isRiveBoostEnabled) {
                    BoostActiveBottomSheetFragment.show(activity.supportFragmentManager)
                } else {
                    BoostActiveDialogFragment.create()
                        .show(activity.supportFragmentManager, BoostActiveDialogFragment.getTag())
                }
            }

            is ScreenEffect.ShowBoostDialog -> {
                // Dismissing the popup calls onUpgradeDismissed, which dispatches the CTA-tapped
                // event.
                ManualBoostPopupDialogFragment.show(activity.supportFragmentManager, ::onUpgradeDismissed)
            }
        }
    }

    /**
     * Callback from the boost selection sheet; forwards the rate card outcome to the view model.
     */
    private fun onRateCardToggled(isPosted: Boolean) {
        // true maps to success and false to cancelled.
        val event = if (isPosted) ScreenEvent.OnBoostRateCardSuccess else ScreenEvent.OnBoostRateCardCancelled
        viewModel.dispatch(event)
    }

    /**
     * Callback from the manual boost popup.
     */
    private fun onUpgradeDismissed() {
        viewModel.dispatch(ScreenEvent.OnManualBoostPopupCtaTapped)
    }

    private fun openAppSettings() {
        // Opens this app's details page in system settings so location can be granted there; any
        // exception while building or starting the intent dispatches LocationPermissionDenied
        // instead.
        try {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity?.packageName, null)
            )
            startActivity(intent)
        } catch (e: Exception) {
            viewModel.dispatch(ScreenEvent.LocationPermissionDenied)
        }
    }

    private fun handleRateCardResult(result: ActivityResult) {
        // Both conditions must hold: RESULT_OK and a true purchase extra; a missing data intent
        // makes the comparison null, which counts as false.
        val successfulBoostPurchase =
            result.resultCode == Activity.RESULT_OK &&
                (result.data?.getBooleanExtra("purchaseSuccessfulParameter", false) == true)

        if (successfulBoostPurchase) {
            // The extraType extra selects the event: Boost gives OnBoostRateCardSuccess, any other
            // type such as TierTwo gives OnSubscriptionRateCardSuccess.
            val rateCardType = RateCardType2.requireByName(result.data?.getStringExtra("extraType"))
            val event = if (rateCardType == RateCardType2.Boost) {
                ScreenEvent.OnBoostRateCardSuccess
            } else {
                ScreenEvent.OnSubscriptionRateCardSuccess
            }
            viewModel.dispatch(event)
        } else if (SourceEvent.fromValue(result.data?.getStringExtra("extraSourceEvent")) ==
            SourceEvent.BOOST_DRAWER
        ) {
            // Unsuccessful results dispatch a cancel only when the rate card came from the boost
            // drawer; other failures dispatch nothing.
            viewModel.dispatch(ScreenEvent.OnBoostRateCardCancelled)
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so returning from the settings screen after granting permission
        // updates the screen state.
        if (locationClient.needsLocationPermission(requireContext())) {
            viewModel.dispatch(ScreenEvent.LocationPermissionDenied)
        } else {
            viewModel.dispatch(ScreenEvent.LocationPermissionGranted)
        }
    }

    override val TAG: String
        get() = tagName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree lifecycle, which follows the
            // fragment's view rather than window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Registration has to happen inside composition; keeping it in the field lets
                // handleCommand and the fragment result listener use it.
                launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    handleRateCardResult(it)
                }

                // Read the user id passed by a push notification once and drop it from the intent.
                val superlikeUserId = remember {
                    // remember keeps the id across recompositions, and removing the bundle from
                    // the activity intent stops a later composition from reading it again.
                    activity?.intent
                        ?.getBundleExtra("extraSuperLikeFromUserBundle")
                        ?.getString("extraSuperLikeFromUser")
                        ?.also {
                            activity?.intent
                                ?.removeExtra("extraSuperLikeFromUserBundle")
                        }
                }

                // Keyed on the id, so a null id ends the effect without dispatching.
                LaunchedEffect(superlikeUserId) {
                    val userId = superlikeUserId ?: return@LaunchedEffect
                    // Suspends until the first state that is not loading, so the tap event reaches
                    // the view model after loading has finished.
                    viewModel.state.first { !it.isLoading }
                    viewModel.dispatch(ScreenEvent.OnUserTappedFromPushNotification(userId))
                }

                // Runs the load in the composition's effect scope, so it is cancelled when the
                // composition is disposed.
                LaunchedEffect(Unit) { SwlyLoadLambda(viewModel)(this) }

                LaunchedEffect(Unit) {
                    // Registered once per composition; a new registration for the same key
                    // replaces the previous listener.
                    setFragmentResultListener("profile_wrapper_result") { _, bundle ->
                        val swipeDecision = bundle.getString("ARG_RESPONSE_DECISION")?.let { key ->
                            SwipeDecision.all().firstOrNull { it.decisionKey() == key }
                        }
                        val user = bundle.getParcelable<User>("ARG_RESPONSE_USER")
                        val associatedUserId = user?.id
                        val didVote = bundle.getBoolean("ARG_RESPONSE_DID_VOTE", false)
                        // Absent flags default to false, so an empty bundle reports no vote and
                        // not the last profile.
                        val wasLastVisibleProfile = bundle.getBoolean("ARG_RESPONSE_WAS_LAST_VISIBLE_PROFILE", false)

                        viewModel.dispatch(
                            ScreenEvent.OnProfileResponse(
                                ProfileResult(swipeDecision, associatedUserId, didVote, wasLastVisibleProfile),
                            ),
                        )

                        // When the returned profile was the last one visible, the tier-two rate
                        // card opens with the SWLY_CLICK source event.
                        when {
                            wasLastVisibleProfile -> RateCardType2.TierTwo.launch(
                                context = requireActivity(),
                                sourceOrigin = SourceOrigin.SEE_WHO_LIKED_YOU,
                                sourceEvent = SourceEvent.SWLY_CLICK,
                                intentLauncher = launcher,
                            )
                        }
                    }
                }

                // The root view is null if the activity has no bottom_nav_container or the
                // fragment is detached.
                ProvideHideOnScrollBottomBar(
                    view = this@SwlyWrapperFragment.getRootView(),
                    bottomBarHeightPx = getBottomBarHeight(),
                ) {
                    // Commands from the view model are routed back into handleCommand.
                    AiSuggestionsContentView(
                        state = viewModel.state,
                        commands = viewModel.commandFlow,
                        dispatcher = viewModel.toActionDispatcher(),
                        onStart = {},
                        onCommand = ::handleCommand,
                        content = SwlyWrapperFragmentComposables.lambda1,
                    )
                }
            }
        }
    }

    private fun getRootView() = activity?.findViewById<View>(R.id.bottom_nav_container)

    /**
     * Falls back to 60dp in pixels when the dimension lookup fails: at density 2.75 that is 165,
     * and at 1.33 it is 79.8, which toInt truncates to 79.
     */
    private fun getBottomBarHeight(): Int {
        return try {
            resources.getDimensionPixelSize(R.dimen.modern_bottom_bar_height)
        } catch (e: Exception) {
            (60 * resources.displayMetrics.density).toInt()
        }
    }
}
