/*
 * Registers the event detail destination in a typed navigation graph and turns the view model's
 * one-off commands into Android side effects. When content starts, the route's id is sent to the
 * view model as an Initialize action, and every resume sends ScreenResumed through the same
 * dispatcher. Commands from commandFlow go through a single when block. Some launch external apps
 * through intents, some open in-app activities, and some show toasts through one shared toast
 * state. Others act on the host activity through activity-scoped view models or a fragment
 * transaction. Strings and the error icon are resolved during composition, so the command handler
 * can use them without calling composable functions.
 */
package com.aa.swipe.events.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import com.aa.swipe.v3.ext.findActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.aa.swipe.R
import com.aa.swipe.conversation.ConversationActivity
import com.elvodex.events.ui.EventAction
import com.elvodex.events.ui.EventDetailViewModel
import com.elvodex.events.ui.EventScreenAction
import com.aa.swipe.nav.NavViewModel
import com.app.swipe.nav.option.EvveTraNavMenuOption
import com.aa.swipe.selfie.interstitial.viewmodel.SelfieVerificationInterstitialViewModel
import com.aa.swipe.evvetra.onboarding.view.EvveTraOnboardingFragment
import com.aa.swipe.swiper.view.single.SingleUserActivity
import com.aa.swipe.v25.wrapper.profile.ProfileWrapperActivity
import com.aa.swipe.v3.design.components.toast.ToastDefaults
import kotlinx.coroutines.launch
import mvi.AiSuggestionsContentView
import mvi.toActionDispatcher

/**
 * Adds the EventDetailRoute destination to the graph; navController is used only to leave this
 * screen when a Close command arrives.
 */
fun NavGraphBuilder.registerEventDetailRoute(navController: NavController) {
    composable<EventDetailRoute> { backStackEntry ->
        val route = backStackEntry.toRoute<EventDetailRoute>()
        // With no explicit owner, the view model is scoped to this back stack entry and is cleared
        // when the entry is popped.
        val viewModel = hiltViewModel<EventDetailViewModel>()
        val dispatcher = viewModel.toActionDispatcher()

        val context = LocalContext.current
        // Resolves to null when the context chain does not reach an AppCompatActivity; every
        // command that needs the host activity then does nothing.
        val fragmentHostActivity = LocalContext.current.findActivity() as? AppCompatActivity
        // Scoped to the activity rather than the back stack entry, so this is the same
        // NavViewModel instance the activity's other screens get.
        val navViewModel = fragmentHostActivity?.let { hiltViewModel<NavViewModel>(viewModelStoreOwner = it) }
        val selfieVerificationInterstitialViewModel =
            fragmentHostActivity?.let {
                hiltViewModel<SelfieVerificationInterstitialViewModel>(viewModelStoreOwner = it)
            }
        // Tied to this composition, so coroutines launched below are cancelled once the
        // destination leaves composition.
        val coroutineScope = rememberCoroutineScope()

        // Keyed on viewModel, so the effect restarts only for a new view model instance.
        // ScreenResumed fires on every ON_RESUME, including the first one and returns from the
        // share sheet, calendar or other launched apps.
        LifecycleResumeEffect(viewModel) {
            dispatcher.dispatch(EventScreenAction.ScreenResumed)
            // The API requires a pause or dispose block; nothing started on resume needs undoing.
            onPauseOrDispose { }
        }

        // One toast state is shared by the command handler, which shows toasts, and
        // EventDetailScreen, which renders them.
        val toastState = ToastDefaults.rememberState()
        val joinErrorTitle = stringResource(R.string.events_join_guest_list_error_title)
        val joinErrorMessage = stringResource(R.string.events_join_guest_list_error_body)
        val joinErrorIcon = painterResource(
            R.drawable.ic_diamond_outline_closecircle_icon,
        )
        val joinErrorAction = stringResource(R.string.events_join_guest_list_error_action)
        val leaveSuccessMessage = stringResource(R.string.events_leave_guest_list_success)
        val leaveErrorTitle = stringResource(R.string.events_leave_guest_list_error_title)
        val leaveErrorMessage = stringResource(R.string.events_leave_guest_list_error_body)
        AiSuggestionsContentView(
            state = viewModel.state,
            commands = viewModel.commandFlow,
            dispatcher = dispatcher,
            onStart = {
                dispatcher.dispatch(
                    EventScreenAction.Initialize(id = route.id),
                )
            },
            onCommand = { command ->
                when (command) {
                    is EventAction.Close -> {
                        navController.navigateUp()
                    }

                    is EventAction.ShareEvent -> {
                        // Plain-text send intent that carries only the event URL.
                        val shareIntent = Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, command.url)
                        }
                        // A chooser with a null title makes the system show its target picker each
                        // time instead of reusing a default app.
                        context.startActivity(Intent.createChooser(shareIntent, null))
                    }

                    is EventAction.AddToCalendar -> {
                        // Prefills the calendar insert screen. Begin and end are passed straight
                        // through as the times CalendarContract expects, in epoch milliseconds.
                        val intent = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI).apply {
                            putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, command.beginTime)
                            putExtra(CalendarContract.EXTRA_EVENT_END_TIME, command.endTime)
                            putExtra(CalendarContract.Events.TITLE, command.title)
                            putExtra(CalendarContract.Events.EVENT_LOCATION, command.location)
                            putExtra(CalendarContract.Events.DESCRIPTION, command.description)
                        }
                        // resolveActivity returns null when no app handles calendar inserts, and
                        // the command is then ignored.
                        if (intent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(intent)
                        }
                    }

                    is EventAction.OpenTickets -> {
                        // Unlike the calendar and map cases, this checks for a handling app by
                        // catching the launch failure rather than resolving it first.
                        try {
                            context.startActivity(
                                Intent(Intent.ACTION_VIEW, command.url.toUri()),
                            )
                        } catch (e: ActivityNotFoundException) {
                            // No app can view this link, so the request is dropped rather than crashing.
                        }
                    }

                    is EventAction.InviteFriends -> {
                        // Launched in the composition scope, so a share still running when the
                        // screen leaves composition is cancelled.
                        coroutineScope.launch {
                            EventMailer.share(
                                context = context,
                                title = command.title,
                                imageUrl = command.imageUrl,
                                eventUrl = command.eventUrl,
                            )
                        }
                    }

                    is EventAction.OpenMap -> {
                        // The geo:0,0?q= form asks a map app to search for the query text.
                        // Uri.encode escapes spaces and commas, so "1 Main St, Town" becomes
                        // "1%20Main%20St%2C%20Town".
                        val mapIntent =
                            Intent(Intent.ACTION_VIEW, "geo:0,0?q=${Uri.encode(command.address)}".toUri())
                        // Without a map app the address is silently not opened.
                        if (mapIntent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(mapIntent)
                        }
                    }

                    is EventAction.OpenEventPost -> {
                        // Reads a snapshot of the state when the command arrives. If event is
                        // null, the id, name and address extras are null and the date is 0.
                        val event = viewModel.state.value.event
                        // The social playbook screen reads the post and event details from the host activity's intent
                        fragmentHostActivity?.intent?.let { intent ->
                            val bundle =
                                Bundle().apply {
                                    putString(
                                        "extra_evvetra_deep_link_post_id",
                                        command.postId,
                                    )
                                    putString(
                                        "extra_evvetra_deep_link_event_id",
                                        event?.id,
                                    )
                                    putString(
                                        "extra_evvetra_deep_link_event_name",
                                        event?.title,
                                    )
                                    // 0L is the fallback when no event is loaded yet.
                                    putLong(
                                        "extra_evvetra_deep_link_event_date",
                                        event?.startEpochMilli ?: 0L,
                                    )
                                    putString(
                                        "extra_evvetra_deep_link_event_address",
                                        event?.address,
                                    )
                                }
                            // Must be written before navigateWithDefaults below, because the
                            // destination reads the bundle from this same intent.
                            intent.putExtra(
                                "extra_evvetra_deep_link_bundle",
                                bundle,
                            )
                        }
                        // Needs both values; with either one null, the extras are stored on the
                        // intent but no navigation happens.
                        if (fragmentHostActivity != null && navViewModel != null) {
                            navViewModel.navigateWithDefaults(EvveTraNavMenuOption.id, fragmentHostActivity)
                        }
                    }

                    is EventAction.OpenUserProfile -> {
                        // phoenixPhase1Enabled picks which profile activity opens; both receive
                        // the same userId and sourceOrigin.
                        context.startActivity(
                            if (command.phoenixPhase1Enabled) {
                                ProfileWrapperActivity.createIntent(
                                    context = context,
                                    userId = command.userId,
                                    sourceOrigin = command.sourceOrigin,
                                )
                            } else {
                                SingleUserActivity.createUserIdIntent(
                                    context,
                                    command.userId,
                                    command.sourceOrigin,
                                )
                            },
                        )
                    }

                    is EventAction.OpenConversation -> {
                        // Opens a conversation with the given user in a separate activity, leaving
                        // this screen on the back stack.
                        context.startActivity(
                            ConversationActivity.createIntent(context, command.userId),
                        )
                    }

                    is EventAction.OpenSelfieVerification -> {
                        // Does nothing without a host activity, because the view model is then
                        // null. shouldShow is forced to true because the user asked for
                        // verification.
                        coroutineScope.launch {
                            selfieVerificationInterstitialViewModel?.maybeShowInterstitial(
                                shouldShow = true,
                            )
                        }
                    }

                    is EventAction.ShowJoinGuestListError -> {
                        // Shown for 3.5 seconds with spacious minimum height, which leaves room
                        // for title, subtitle, icon and action label.
                        toastState.show(
                            title = joinErrorTitle,
                            subtitle = joinErrorMessage,
                            icon = joinErrorIcon,
                            actionLabel = joinErrorAction,
                            durationMillis = 3500,
                            minHeight = ToastDefaults.minHeightSpacious,
                        )
                    }

                    is EventAction.ShowLeaveGuestListSuccess -> {
                        // The success toast has a title only, so it uses the default height.
                        toastState.show(
                            title = leaveSuccessMessage,
                            durationMillis = 3500,
                        )
                    }

                    is EventAction.ShowLeaveGuestListError -> {
                        // Same duration and height as the join error, with the leave-specific
                        // title and body.
                        toastState.show(
                            title = leaveErrorTitle,
                            subtitle = leaveErrorMessage,
                            icon = joinErrorIcon,
                            actionLabel = joinErrorAction,
                            durationMillis = 3500,
                            minHeight = ToastDefaults.minHeightSpacious,
                        )
                    }

                    is EventAction.ShowEvveTraOnboarding -> {
                        if (fragmentHostActivity != null) {
                            // Adds the fragment over android.R.id.content, the activity's whole
                            // content view, so it covers the compose screen instead of replacing
                            // it.
                            fragmentHostActivity.supportFragmentManager?.beginTransaction()?.run {
                                add(
                                    android.R.id.content,
                                    EvveTraOnboardingFragment.newInstance(false, true, true),
                                    EvveTraOnboardingFragment::class.java.getSimpleName(),
                                )
                                // Using the back stack lets the back button remove the overlay.
                                // The back stack name and tag are both the class's simple name, so
                                // the fragment can be found by that tag.
                                addToBackStack(EvveTraOnboardingFragment::class.java.getSimpleName())
                                // commit schedules the transaction asynchronously, so the fragment
                                // is not attached yet when this handler returns.
                                commit()
                            }
                        }
                    }
                }
            },
        ) { state, contentDispatcher ->
            EventDetailScreen(
                state = state.value,
                dispatcher = contentDispatcher,
                toastState = toastState,
            )
        }
    }
}
