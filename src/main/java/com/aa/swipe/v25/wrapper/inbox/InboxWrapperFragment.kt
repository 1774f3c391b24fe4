/*
 * Hosts the inbox screen as a Compose view inside a fragment, feeding InboxViewModel state and
 * commands into AiSuggestionsContentView and turning its navigation commands into a fragment
 * transaction, an activity launch, a rate-card launch or a bottom-nav change. Conversation results
 * come back by two routes: fragment results from MessagesWrapperFragment, caught by the listener
 * set in onCreate, and activity results from ConversationActivity through a launcher. Both routes
 * end as InboxAction.ConversationReturned or ConnectionRemoved dispatches. Message-moderation
 * commands are collected while the composition lives and either show a moderation fragment or
 * switch to the swiper tab.
 */
package com.aa.swipe.v25.wrapper.inbox

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.R
import com.aa.swipe.conversation.ConversationActivity
import com.aa.swipe.messagemoderation.model.MessageModerationCommand
import com.aa.swipe.messagemoderation.view.MessageModerationFragment
import com.aa.swipe.messagemoderation.viewmodel.MessageModerationViewModel
import com.aa.swipe.model.Match
import com.aa.swipe.nav.NavViewModel
import com.app.swipe.nav.option.NavItemBase
import com.app.swipe.nav.option.NavMenuId
import com.app.swipe.nav.option.NavMenuOption
import com.aa.swipe.network.domains.interactions.model.InteractionIntent
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.wrapper.messages.MessagesWrapperFragment
import com.aa.swipe.v3.common.ui.util.ProvideHideOnScrollBottomBar
import com.aa.swipe.v3.inbox.presentation.InboxAction
import com.aa.swipe.v3.inbox.presentation.InboxNavigation
import com.aa.swipe.v3.inbox.presentation.InboxSendResult
import com.aa.swipe.v3.inbox.presentation.InboxViewModel
import com.aa.swipe.v3.navigation.rememberRouteEntryPoint
import mvi.AiSuggestionsContentView
import mvi.toActionDispatcher
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin

class InboxWrapperFragment : InboxBaseFragment() {
    override val TAG: String = "InboxWrapperFragment"

    override val navigationOption: NavMenuId = NavMenuId.Inbox

    /**
     * The inbox view model is scoped to this fragment, while the nav and moderation view models
     * come from the activity and are shared with its other fragments.
     */
    private val viewModel: InboxViewModel by viewModels()
    private val navViewModel: NavViewModel by activityViewModels()
    private val messageModerationViewModel: MessageModerationViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the activity's fragment manager because MessagesWrapperFragment is added
        // there, not as a child. With this fragment as lifecycle owner, results are delivered only
        // while it is at least started and the listener is dropped when it is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "messages_wrapper_result",
            this
        ) { _, result ->
            if (result.getBoolean("result_connection_removed", false)) {
                // A removed connection takes precedence over any preview fields in the same
                // bundle; a missing user id becomes an empty string.
                viewModel.dispatch(
                    InboxAction.ConnectionRemoved(
                        result.getString("result_user_id").orEmpty()
                    )
                )
            } else {
                val userId = result.getString("result_user_id")
                val preview = result.getString("result_preview")
                // The send result is built only when both user id and preview are present.
                if (userId != null && preview != null) {
                    viewModel.dispatch(
                        InboxAction.ConversationReturned(
                            InboxSendResult(
                                userId = userId,
                                preview = preview,
                                timestamp = result.getLong("result_timestamp", 0L),
                                messageId = if (result.containsKey("result_message_id")) {
                                    // The containsKey check keeps an absent id as null instead of
                                    // getInt's default of 0.
                                    result.getInt("result_message_id")
                                } else {
                                    null
                                }
                            )
                        )
                    )
                } else {
                    // Still dispatched with null so the view model learns the conversation closed
                    // even without a preview.
                    viewModel.dispatch(InboxAction.ConversationReturned(null))
                }
            }
        }
    }

    /**
     * Null when the fragment is detached or the activity has no bottom navigation view; that null
     * goes straight to ProvideHideOnScrollBottomBar.
     */
    private fun findRootView(): View? = activity?.findViewById(R.id.bottom_navigation)

    // Falls back to a 60dp estimate when the dimension can't be resolved.
    private fun getBarHeight(): Int {
        // Any exception, not only a missing resource, triggers the fallback; at density 2.75 it
        // yields 60 × 2.75 = 165 px.
        return try {
            resources.getDimensionPixelSize(R.dimen.nav_footer_height)
        } catch (e: Exception) {
            (60 * resources.displayMetrics.density).toInt()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // Ties disposal to the fragment's view lifecycle, so the effects and collectors below
            // stop at onDestroyView rather than at window detach.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Supplies the current user id passed to MessagesWrapperFragment.
                val sessionStore = rememberRouteEntryPoint().identityRepo

                // Keyed on the view model instance, so one collector runs for the life of this
                // composition; commands other than Show and RouteToSwiper are ignored. Show uses
                // childFragmentManager, tying the moderation UI to this fragment.
                LaunchedEffect(messageModerationViewModel) {
                    messageModerationViewModel.command.collect {
                        if (it == MessageModerationCommand.Show) {
                            MessageModerationFragment.show(childFragmentManager)
                        } else if (it == MessageModerationCommand.RouteToSwiper) {
                            navViewModel.navigateWithDefaults(NavItemBase.SwiperNavItem.id)
                        }
                    }
                }

                LaunchedEffect(Unit) {
                    // Runs once per composition, so it runs again each time the view is recreated.
                    messageModerationViewModel.initialize(true)
                }
                // Only RESULT_OK with a true purchase extra reaches the view model; a cancel, null
                // data or a false extra is dropped silently.
                val rateCardLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    if (it.resultCode == Activity.RESULT_OK) {
                        val data = it.data
                        if (data != null && data.getBooleanExtra(
                                "purchaseSuccessfulParameter",
                                false
                            )
                        ) {
                            viewModel.dispatch(InboxAction.OnSubscriptionRateCardSuccess)
                        }
                    }
                }

                // Unlike the rate-card launcher, every result is dispatched, with null for any
                // non-OK code, so the inbox is told the conversation ended even on cancel.
                val conversationLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                    val sendResult = if (result.resultCode == Activity.RESULT_OK) {
                        InboxSendResult.fromIntent(result.data)
                    } else {
                        null
                    }
                    viewModel.dispatch(InboxAction.ConversationReturned(sendResult))
                }

                SwipeTheme {
                    ProvideHideOnScrollBottomBar(
                        findRootView(),
                        getBarHeight()
                    ) {
                        AiSuggestionsContentView(
                            viewModel.state,
                            viewModel.commandFlow,
                            viewModel.toActionDispatcher(),
                            { viewModel.dispatch(InboxAction.Start) },
                            onCommand = { nav ->
                                when (nav) {
                                    is InboxNavigation.NavigateToConversation -> {
                                        val matchData = nav.data
                                        // The flag picks the in-app fragment, whose result arrives
                                        // via the listener from onCreate, or ConversationActivity,
                                        // whose result arrives via conversationLauncher.
                                        if (nav.isBodeMessagingEnabled) {
                                            // The user handle is always null here, and a null
                                            // mutual intent falls back to the Dating intent value.
                                            val messagesFragment = MessagesWrapperFragment.newInstance(
                                                conversationId = matchData.userId,
                                                currentUserId = sessionStore.getUserId(),
                                                currentUserAvatarUrl = nav.currentUserAvatarUrl,
                                                currentUserHandle = null,
                                                recipientProfileImage = matchData.thumbUrl,
                                                recipientHandle = matchData.username,
                                                suppressEmptyState = false,
                                                isDramerenModeActive = matchData.isDramerenModeActive,
                                                mutualIntent = matchData.mutualIntent
                                                    ?: InteractionIntent.Dating.value,
                                                matchValue = matchData.matchValue
                                            )
                                            // Replacing content_frame and adding a back-stack
                                            // entry means back pops the messages fragment and
                                            // restores the inbox.
                                            requireActivity().supportFragmentManager
                                                .beginTransaction()
                                                .replace(R.id.content_frame, messagesFragment, "MessagesWrapperFragment")
                                                .addToBackStack("MessagesWrapperFragment")
                                                .commit()
                                        } else {
                                            // Gender is always passed as UNDEFINED on this route,
                                            // and the match value is mapped through
                                            // Match.fromValue.
                                            val intent = ConversationActivity.createIntent(
                                                requireContext(),
                                                matchData.userId,
                                                matchData.username,
                                                matchData.thumbUrl,
                                                matchData.thumbType,
                                                matchData.mutualIntent,
                                                Match.fromValue(matchData.matchValue),
                                                Gender.UNDEFINED
                                            )
                                            conversationLauncher.launch(intent)
                                        }
                                    }
                                    is InboxNavigation.NavigateToDiscover -> {
                                        // Switches the bottom-nav selection to Discovery using the
                                        // nav view model's default options.
                                        navViewModel.navigateWithDefaults(NavMenuOption.DiscoveryOption.id)
                                    }
                                    is InboxNavigation.NavigateToEliteUpsell -> {
                                        // Passing rateCardLauncher routes the purchase result back
                                        // to its callback above.
                                        RateCardType2.TierTwo.launch(
                                            requireActivity(),
                                            SourceOrigin.INBOX_EMPTY_STATE,
                                            SourceEvent.TIER_2_CTA,
                                            rateCardLauncher
                                        )
                                    }
                                }
                            },
                            content = InboxWrapperComposables.content
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Holds the same string as the instance TAG property.
         */
        const val TAG = "InboxWrapperFragment"
        /**
         * Builds the fragment with no arguments; all inbox data comes from the view models.
         */
        fun create(): InboxWrapperFragment = InboxWrapperFragment()
    }
}
