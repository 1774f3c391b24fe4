/*
 * Shows one user's profile as a Compose screen inside a fragment and turns the view model's
 * one-off commands into Android navigation, dialogs and activity launches. Arguments from
 * newInstance are read in onCreateView and sent once as an Initialize action when the content view
 * starts. Commands from the view model's command flow go through onCommand, which dispatches the
 * user's answers from dialogs back to the view model as actions. Results from the attention
 * activity and the rate card launcher are also fed back as actions. When the screen asks to go
 * back, a result bundle is set on the parent fragment manager under RESULT_KEY before the fragment
 * pops itself.
 */
package com.aa.swipe.v25.wrapper.profile

import mvi.AiSuggestionsContentView
import mvi.toActionDispatcher
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import attention.response.AttentionResponse
import com.aa.swipe.R
import com.aa.swipe.capturecurrentlyinto.view.capturecurrentlyintoview.CaptureDordaRiaFragment
import com.aa.swipe.core.BaseSwipeActivity
import com.aa.swipe.photo.PhotoActivity
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.v3.attention.presentation.AttentionActivity
import com.aa.swipe.v3.attention.presentation.rememberActivityResultForAttention
import com.aa.swipe.v3.common.ui.util.ProvideHideOnScrollBottomBar
import com.aa.swipe.v3.common.util.ActivityResultRouter
import com.aa.swipe.v3.common.util.ModerationDialogs
import com.aa.swipe.v3.onboarding.presentation.OnboardingActivity
import com.aa.swipe.v3.profile.presentation.viewmodel.ProfileEvent
import com.aa.swipe.v3.profile.presentation.viewmodel.ProfileScreenAction
import com.aa.swipe.v3.profile.presentation.viewmodel.ProfileViewModel
import com.aa.swipe.v3.profile.presentation.view.ProfileScreen
import com.aa.swipe.mvi.vm.MviCommand
import javax.inject.Inject
import com.aa.swipe.rate_card.SourceOrigin
import sticker.launchStickerDetails
import app.viewmodel.createViewModelFactory

/**
 * Hosts the profile screen in a [ComposeView] and hands the outcome back to the parent fragment
 * manager as a fragment result under [RESULT_KEY] before popping itself.
 */
class ProfileWrapperFragment : ProfileHiltFragment() {

    /**
     * Splits rate card activity results into rewind and interstitial callbacks; field-injected, so
     * it is usable only once injection has run for this fragment.
     */
    @Inject
    internal lateinit var rateCardResultHandler: ActivityResultRouter

    /**
     * Resolved through the fragment's own store; rate card callbacks dispatch through this
     * property, while the composable content uses the vm it looks up in composition.
     */
    private val viewModel: ProfileViewModel by viewModels()

    // Subscription rate card results, routed through the rate card result handler.
    private val subscriptionRateCardResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result -> onRateCardResult(result) }

    /**
     * Points the base class's tag at the companion constant, which is also the back stack name
     * used when stacking the capture fragment.
     */
    override val TAG: String = Companion.TAG

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A missing user id fails fast with IllegalArgumentException, because the screen cannot
        // initialize without it.
        val userId = arguments?.getString(ARG_USER_ID)
            ?: throw IllegalArgumentException("userId is required for ProfilePreviewWrapperFragment")
        // The elvis default applies only when arguments is null; a bundle without the key already
        // yields 0 from getInt.
        val sortOrder = arguments?.getInt(ARG_SORT_OPTION) ?: 0
        // A null value falls back to UNKNOWN, but a non-null string that names no SourceOrigin
        // constant makes valueOf throw.
        val sourceOrigin = arguments?.getString(ARG_SOURCE_ORIGIN)
            ?.let { SourceOrigin.valueOf(it) }
            ?: SourceOrigin.UNKNOWN

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the lifecycle of the view tree this view is
            // attached to, so the composition is torn down with the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                SwipeTheme {
                    // Fails loudly if composition has no ViewModelStoreOwner, since the view model
                    // below cannot be scoped without one.
                    val owner = LocalViewModelStoreOwner.current
                        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    // Uses the owner's default creation extras when it exposes them; otherwise it
                    // falls back to empty extras.
                    val vm: ProfileViewModel = viewModel(
                        factory = createViewModelFactory(owner),
                        extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                            ?: CreationExtras.Empty,
                    )
                    // Kept across recompositions and rebuilt only when vm changes, so the
                    // attention launcher gets a stable callback.
                    val onAttentionFinished = remember(vm) {
                        { response: AttentionResponse ->
                            vm.dispatch(ProfileScreenAction.OnAttentionModalFinished(response))
                            // Returns Unit explicitly so the lambda's type stays
                            // (AttentionResponse) -> Unit whatever dispatch returns.
                            Unit
                        }
                    }
                    val attentionLauncher = rememberActivityResultForAttention(
                        callback = onAttentionFinished,
                    )
                    // Rebuilt only when the fragment, launcher or view model changes, so the
                    // content view is not handed a new command handler on every recomposition.
                    val handleCommand = remember(this@ProfileWrapperFragment, attentionLauncher, vm) {
                        { command: MviCommand ->
                            onCommand(vm, attentionLauncher, command)
                            Unit
                        }
                    }
                    // The container view may be null when the fragment has no activity; the bar
                    // height is read from resources with a fixed fallback.
                    ProvideHideOnScrollBottomBar(
                        view = getContainerView(),
                        bottomBarHeightPx = measureNavBarHeight(),
                    ) {
                        AiSuggestionsContentView(
                            state = vm.state,
                            commands = vm.commandFlow,
                            dispatcher = vm.toActionDispatcher(),
                            onStart = {
                                vm.toActionDispatcher()
                                    .dispatch(
                                        ProfileScreenAction.Initialize(
                                            userId = userId,
                                            sortOrder = sortOrder,
                                            sourceOrigin = sourceOrigin,
                                        ),
                                    )
                            },
                            onCommand = handleCommand,
                        ) { state, dispatcher ->
                            ProfileScreen(state = state, dispatcher = dispatcher::dispatch)
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up the host activity's nav container, which the bottom-bar hide-on-scroll behaviour is
     * tied to.
     */
    private fun getContainerView(): View? = activity?.findViewById(R.id.svc_nav_container)

    /**
     * Measures the bottom nav bar height for scroll-based hide/show calculations.
     * Falls back to 60dp when the dimension cannot be read.
     */
    private fun measureNavBarHeight(): Int {
        // With density 2.75 the fallback gives (60 × 2.75).toInt() = 165 px.
        return try {
            resources.getDimensionPixelSize(R.dimen.fixed_svc_nav_container_height)
        } catch (_: Exception) {
            (60 * resources.displayMetrics.density).toInt()
        }
    }

    /**
     * Rewind results map to a rewind action on the view model; interstitial results reach a
     * handler that does nothing.
     */
    private fun onRateCardResult(result: ActivityResult) = rateCardResultHandler.dispatchResult(
        result = result,
        onRewind = { onRateCardDismissed() },
        onInterstitial = { onRateCardVoteChanged(it) },
    )

    private fun onRateCardDismissed() {
        viewModel.dispatch(ProfileScreenAction.OnRewindClicked)
    }

    /**
     * Accepts the interstitial callback and ignores it.
     */
    private fun onRateCardVoteChanged(changed: Boolean) = Unit

    /**
     * Handles each view model command on the fragment side; commands not listed fall through to
     * the else branch and are ignored.
     */
    private fun onCommand(
        profileViewModel: ProfileViewModel,
        attentionLauncher: ActivityResultLauncher<Intent>,
        command: MviCommand,
    ) {
        when (command) {
            is ProfileEvent.NavigateBack -> {
                // The user id comes from the fragment's arguments, not from the command, so it is
                // always the id the fragment was opened with, or null if arguments are gone.
                val result = bundleOf(
                    ARG_RESPONSE_SINGLE_USER to command.isFromSingleUser,
                    ARG_RESPONSE_USER_ID to arguments?.getString(ARG_USER_ID),
                )
                // User and decision are added only when present, so the listener must treat those
                // keys as optional; the decision is stored as its string value.
                command.user?.let { result.putParcelable(ARG_RESPONSE_USER, it) }
                command.decision?.let { decision ->
                    result.putString(ARG_RESPONSE_DECISION, decision.value)
                }
                // Both booleans are always written, so a listener reading them gets the command's
                // values, never a missing key.
                result.putBoolean(ARG_RESPONSE_DID_VOTE, command.didVoteInSession)
                result.putBoolean(
                    ARG_RESPONSE_WAS_LAST_VISIBLE_PROFILE,
                    command.wasLastVisibleProfile,
                )
                // The result is set before popping so the parent's listener for RESULT_KEY
                // receives it as this fragment leaves.
                parentFragmentManager.setFragmentResult(RESULT_KEY, result)
                parentFragmentManager.popBackStack()
            }

            is ProfileEvent.NavigateToAttentionModal -> {
                (activity as? BaseSwipeActivity)?.addBlur()
                // The blur is added only when the host is a BaseSwipeActivity; the attention
                // result comes back through onAttentionFinished as an action.
                attentionLauncher.launch(AttentionActivity.newIntent(requireActivity()))
            }

            is ProfileEvent.ShowReportDialog -> {
                // A null concern detail becomes an empty string and a null report type becomes 0;
                // isConnection is taken from the command, not the report.
                ModerationDialogs.showReportDialog(parentFragmentManager, command.userId) { report ->
                    profileViewModel.dispatch(
                        ProfileScreenAction.OnReportConfirmation(
                            userId = report.userId,
                            detail = report.concern.detail.orEmpty(),
                            reportType = report.concern.reportType ?: 0,
                            isConnection = command.isConnection,
                        ),
                    )
                }
            }

            is ProfileEvent.ShowBlockDialog -> {
                // Only confirmation dispatches an action; dismissing the dialog sends nothing to
                // the view model.
                ModerationDialogs.showBlockConfirmDialog(
                    requireContext(),
                    command.username,
                ) {
                    // Blocks by the command's user id; the username is used only for the dialog
                    // text.
                    profileViewModel.dispatch(
                        ProfileScreenAction.OnBlockConfirmation(
                            profileId = command.userId,
                        ),
                    )
                }
            }

            is ProfileEvent.NavigateToStickerDetails ->
                command.launchStickerDetails(requireContext())

            is ProfileEvent.ShowPaywall ->
                command.rateCardType.launch(
                    context = requireContext(),
                    sourceOrigin = command.sourceOrigin,
                    sourceEvent = command.sourceEvent,
                    intentLauncher = subscriptionRateCardResult,
                    user = command.selfUserProfile,
                )

            is ProfileEvent.NavigateToCaptureDordaRia -> {
                // Builds a new ArrayList from the command's list to pass to the capture fragment's
                // factory.
                val list = ArrayList(command.dordaRiaList)
                // Adds the capture screen on top of the main nav container instead of replacing
                // it, and stacks it under TAG so back returns here.
                parentFragmentManager.beginTransaction()
                    .add(
                        R.id.main_nav_host_container,
                        CaptureDordaRiaFragment.newInstance(list),
                    )
                    .addToBackStack(TAG)
                    .commit()
            }

            is ProfileEvent.NavigateToFullScreenPhoto ->
                startActivity(
                    PhotoActivity.createIntent(
                        context = requireContext(),
                        photoUrl = command.photoUrl,
                    ),
                )

            is ProfileEvent.ResolveProfileQualityFlow -> {
                // Sends the step ids straight back as a confirmation action, with no UI shown by
                // the fragment.
                profileViewModel.dispatch(
                    ProfileScreenAction.ProfileQualityPromptConfirmed(
                        profileQualityStepIds = command.profileQualityStepIds,
                    ),
                )
            }

            is ProfileEvent.NavigateToOnboardingProfileCompletion -> {
                // Opens onboarding in profile quality mode with the requested step ids.
                startActivity(
                    OnboardingActivity.createIntent(
                        context = requireContext(),
                        isFromProfileQualityFlow = true,
                        stepIds = command.profileQualityStepIds,
                    ),
                )
                // Finishes the host activity after starting onboarding, so back from onboarding
                // does not return to this screen.
                requireActivity().finish()
            }

            else -> Unit
        }
    }

    /**
     * Response keys are public so the parent can read the bundle set under RESULT_KEY; argument
     * keys stay private to newInstance and onCreateView.
     */
    companion object {
        const val TAG = "ProfilePreviewWrapperFragment"
        const val RESULT_KEY = "profile_wrapper_result"

        private const val ARG_USER_ID = "user_id"
        private const val ARG_SORT_OPTION = "sort_option"
        private const val ARG_SOURCE_ORIGIN = "source_origin"

        const val ARG_RESPONSE_SINGLE_USER = "ARG_RESPONSE_SINGLE_USER"
        const val ARG_RESPONSE_USER_ID = "ARG_RESPONSE_USER_ID"
        const val ARG_RESPONSE_USER = "ARG_RESPONSE_USER"
        const val ARG_RESPONSE_DID_VOTE = "ARG_RESPONSE_DID_VOTE"
        const val ARG_RESPONSE_DECISION = "ARG_RESPONSE_DECISION"
        const val ARG_RESPONSE_WAS_LAST_VISIBLE_PROFILE = "ARG_RESPONSE_WAS_LAST_VISIBLE_PROFILE"

        /**
         * sourceOrigin may be null, which onCreateView maps to UNKNOWN; a non-null value must
         * match a SourceOrigin constant name exactly.
         */
        fun newInstance(
            userId: String,
            sortOrder: Int,
            sourceOrigin: String?,
        ): ProfileWrapperFragment = ProfileWrapperFragment().apply {
            // Stores all three values under the private argument keys, so they are kept in the
            // fragment's arguments and read back in onCreateView.
            arguments = bundleOf(
                ARG_USER_ID to userId,
                ARG_SORT_OPTION to sortOrder,
                ARG_SOURCE_ORIGIN to sourceOrigin,
            )
        }
    }
}
