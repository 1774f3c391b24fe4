/*
 * Hosts the Compose profile screen in an activity that reads its launch extras, shows the screen,
 * and turns the view model's commands into navigation. createIntent writes the extras that
 * onCreate reads back. The content view dispatches Initialize on start and hands every emitted
 * MviCommand to onCommand, which opens dialogs, activities, a fragment overlay or the paywall.
 * NavigateBack packs ARG_RESPONSE_* extras into the result intent and finishes. Paywall results
 * return through subscriptionRateCardResult, which can dispatch a rewind to the activity-level
 * view model.
 */
package com.aa.swipe.v25.wrapper.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.lifecycleScope
import com.aa.swipe.capturecurrentlyinto.view.capturecurrentlyintoview.CaptureDordaRiaFragment
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.photo.PhotoActivity
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.v3.attention.presentation.AttentionActivity
import com.aa.swipe.v3.attention.presentation.rememberActivityResultForAttention
import com.aa.swipe.v3.common.util.ActivityResultRouter
import com.aa.swipe.v3.common.util.ModerationDialogs
import com.aa.swipe.v3.profile.presentation.viewmodel.ProfileEvent
import com.aa.swipe.v3.profile.presentation.viewmodel.ProfileScreenAction
import com.aa.swipe.v3.profile.presentation.viewmodel.ProfileViewModel
import kotlinx.coroutines.launch
import sticker.launchStickerDetails
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.v3.profile.presentation.view.ProfileScreen
import mvi.AiSuggestionsContentView
import mvi.toActionDispatcher
import com.aa.swipe.mvi.vm.MviCommand

class ProfileWrapperActivity : ProfileWrapperBaseActivity() {

    /**
     * Also used as the back stack entry name for the fragment added on
     * NavigateToCaptureDordaRia.
     */
    override val TAG: String = "ProfilePreviewActivity"

    /**
     * Activity-scoped view model, used only by the paywall result callback to dispatch
     * OnRewindClicked.
     */
    private val viewModel: ProfileViewModel by viewModels()
    /**
     * Must be assigned before a paywall result is delivered, or subscriptionRateCardResult throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var rateCardResultHandler: ActivityResultRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draws edge to edge, so the composed content sits behind the system bars and must handle
        // insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // A missing user id fails the launch at once rather than showing an empty profile.
        val userId = intent.getStringExtra(ARG_USER_ID)
            ?: throw IllegalArgumentException("userId is required for ProfilePreviewActivity")
        // Defaults to 0 when the caller omitted the extra.
        val initialPositionFromFeed = intent.getIntExtra(ARG_SORT_OPTION, 0)
        val sourceOriginName = intent.getStringExtra(ARG_SOURCE_ORIGIN)
        // Null when no origin was passed; a name that matches no SourceOrigin constant makes
        // valueOf throw. createIntent stores the enum name, so the value round-trips.
        val sourceOriginEnum = sourceOriginName?.let { SourceOrigin.valueOf(it) }

        // -1 marks an absent search mode, because createIntent leaves this extra out when
        // searchMode is null.
        val searchModeValue = intent.getIntExtra(ARG_SEARCH_MODE, -1)
        val searchMode = SearchMode.fromValue(searchModeValue)
        val canVote = intent.getBooleanExtra(ARG_CAN_VOTE, false)

        setContent {
            SwipeTheme {
                // This view model's state, command flow and dispatcher drive the whole composed
                // screen.
                val viewModel: ProfileViewModel = hiltViewModel()
                val dispatcher = viewModel.toActionDispatcher()

                // Produces the launcher for the AttentionActivity result.
                val attentionLauncher =
                    rememberActivityResultForAttention(
                        callback = { response ->
                            dispatcher.dispatch(ProfileScreenAction.OnAttentionModalFinished(response))
                        },
                    )

                // Translates one-off view model commands into platform side effects; any command
                // not listed here is ignored by the else branch.
                val onCommand: (MviCommand) -> Unit = { command ->
                    when (command) {
                        is ProfileEvent.NavigateBack -> {
                            val resultIntent =
                                Intent().apply {
                                    putExtra(
                                        ARG_RESPONSE_SINGLE_USER,
                                        command.isFromSingleUser,
                                    )

                                    // A known user's id wins. Otherwise the launch id is returned
                                    // only for DISCOVERY; for example, with no user, DISCOVERY
                                    // returns the userId extra and any other origin returns null.
                                    val idToReturn =
                                        command.user?.id ?: if (sourceOriginEnum == SourceOrigin.DISCOVERY) userId else null

                                    putExtra(ARG_RESPONSE_USER_ID, idToReturn)
                                    // Null when no decision was made.
                                    putExtra(ARG_RESPONSE_DECISION, command.decision?.value)
                                    putExtra(ARG_RESPONSE_DID_VOTE, command.didVoteInSession)
                                    putExtra(ARG_RESPONSE_SHOW_CELEBRATION_TOAST, command.showCelebrationToast)
                                }

                            // The result must be set before finish so the caller receives these
                            // extras.
                            setResult(Activity.RESULT_OK, resultIntent)
                            finish()
                        }

                        is ProfileEvent.NavigateToAttentionModal -> {
                            // Blurs the screen behind the attention modal before it launches.
                            addBlur()

                            attentionLauncher.launch(
                                AttentionActivity.newIntent(this@ProfileWrapperActivity),
                            )
                        }

                        is ProfileEvent.ShowReportDialog -> {
                            // The confirmed report maps a null detail to an empty string and a
                            // null reportType to 0, and takes isConnection from the command.
                            ModerationDialogs.showReportDialog(
                                fragmentManager = supportFragmentManager,
                                userId = command.userId,
                            ) { configuredReport ->
                                viewModel.dispatch(
                                    ProfileScreenAction.OnReportConfirmation(
                                        userId = configuredReport.userId,
                                        detail = configuredReport.concern.detail.orEmpty(),
                                        reportType = configuredReport.concern.reportType ?: 0,
                                        isConnection = command.isConnection,
                                    ),
                                )
                            }
                        }

                        is ProfileEvent.ShowBlockDialog -> {
                            ModerationDialogs.showBlockConfirmDialog(
                                context = this@ProfileWrapperActivity,
                                username = command.username,
                                onConfirm = {
                                    viewModel.dispatch(
                                        ProfileScreenAction.OnBlockConfirmation(
                                            profileId = command.userId,
                                        ),
                                    )
                                },
                            )
                        }

                        is ProfileEvent.NavigateToStickerDetails -> {
                            command.launchStickerDetails(this@ProfileWrapperActivity)
                        }

                        is ProfileEvent.ShowPaywall -> {
                            // Its result comes back through subscriptionRateCardResult.
                            command.rateCardType.launch(
                                this@ProfileWrapperActivity,
                                command.sourceOrigin,
                                command.sourceEvent,
                                subscriptionRateCardResult,
                                command.selfUserProfile,
                            )
                        }

                        is ProfileEvent.NavigateToCaptureDordaRia -> {
                            // Overlays the fragment on the activity's root content view. The back
                            // stack entry named TAG lets Back remove the overlay instead of
                            // closing the activity.
                            supportFragmentManager
                                .beginTransaction()
                                .add(
                                    android.R.id.content,
                                    CaptureDordaRiaFragment.newInstance(
                                        ArrayList(command.dordaRiaList),
                                    ),
                                ).addToBackStack(TAG)
                                .commit()
                        }

                        is ProfileEvent.NavigateToFullScreenPhoto -> {
                            // Started without a result callback; nothing is dispatched when the
                            // photo view closes.
                            startActivity(
                                PhotoActivity.createIntent(
                                    context = this@ProfileWrapperActivity,
                                    photoUrl = command.photoUrl,
                                ),
                            )
                        }

                        else -> {}
                    }
                }

                // onStart sends Initialize built from the launch extras. The trailing lambda
                // renders ProfileScreen for each state and wires its actions to the dispatcher.
                AiSuggestionsContentView(
                    state = viewModel.state,
                    commands = viewModel.commandFlow,
                    dispatcher = dispatcher,
                    onStart = {
                        dispatcher.dispatch(
                            ProfileScreenAction.Initialize(
                                userId = userId,
                                sortOrder = initialPositionFromFeed,
                                sourceOrigin = sourceOriginEnum,
                                searchMode = searchMode,
                                canVote = canVote,
                            ),
                        )
                    },
                    onCommand = onCommand,
                ) { state, actionDispatcher ->
                    ProfileScreen(state = state, dispatcher = actionDispatcher::dispatch)
                }
            }
        }
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity is started, as the Activity Result API requires.
     */
    private val subscriptionRateCardResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        rateCardResultHandler.dispatchResult(
            result = result,
            onRewind = {
                lifecycleScope.launch {
                    // Runs in lifecycleScope, so the work is cancelled if the activity is
                    // destroyed first.
                    viewModel.handleAction(ProfileScreenAction.OnRewindClicked)
                }
            },
            onInterstitial = {},
        )
    }

    /**
     * Keys shared by createIntent and onCreate, plus public keys callers use to read the result
     * intent.
     */
    companion object {
        private const val EXTRA_IS_CONNECTION = "extra_is_connection"
        private const val ARG_SORT_OPTION = "sort_option"
        private const val ARG_SOURCE_ORIGIN = "source_origin"
        private const val ARG_USER_ID = "user_id"
        private const val ARG_SEARCH_MODE = "search_mode"
        private const val ARG_CAN_VOTE = "can_vote"
        private const val ARG_FORCE_CLOSE = "force_close"

        const val ARG_RESPONSE_USER = "ARG_RESPONSE_USER"
        /**
         * Holds null when neither a user nor a DISCOVERY origin supplied an id.
         */
        const val ARG_RESPONSE_USER_ID = "ARG_RESPONSE_USER_ID"
        const val ARG_RESPONSE_SINGLE_USER = "ARG_RESPONSE_SINGLE_USER"
        const val ARG_RESPONSE_DECISION = "ARG_RESPONSE_DECISION"
        const val ARG_RESPONSE_SHOW_CELEBRATION_TOAST = "ARG_RESPONSE_SHOW_CELEBRATION_TOAST"
        const val ARG_RESPONSE_DID_VOTE = "ARG_RESPONSE_DID_VOTE"

        /**
         * Builds the launch intent whose extras onCreate expects; userId is the only extra
         * onCreate cannot do without.
         */
        fun createIntent(
            context: Context,
            userId: String,
            sortOrder: Int = 0,
            sourceOrigin: SourceOrigin?,
            isConnection: Boolean = false,
            searchMode: SearchMode? = null,
            canVote: Boolean = false,
            forceClose: Boolean = false,
        ): Intent {
            return Intent(context, ProfileWrapperActivity::class.java).apply {
                putExtra(ARG_USER_ID, userId)
                putExtra(ARG_SORT_OPTION, sortOrder)
                // Stores the enum name, or null, which onCreate converts back with valueOf.
                putExtra(ARG_SOURCE_ORIGIN, sourceOrigin?.name)
                putExtra(EXTRA_IS_CONNECTION, isConnection)
                putExtra(ARG_CAN_VOTE, canVote)
                putExtra(ARG_FORCE_CLOSE, forceClose)
                // Added only when non-null, so onCreate falls back to -1.
                searchMode?.let { putExtra(ARG_SEARCH_MODE, it.value) }
            }
        }
    }

    /**
     * Registers no view models with the base activity.
     */
    override fun onRegisterViewModels(): List<MviViewModel<*>> = emptyList()
}
