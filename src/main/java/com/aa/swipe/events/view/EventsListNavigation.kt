/*
 * Registers the events-list destination in a navigation graph and turns the view model's commands
 * into in-app navigation or actions in other apps. The composable gets a Hilt view model, wraps it
 * as a dispatcher, and passes its state, command flow and a command callback to
 * AiSuggestionsContentView. handleCommand branches on the command type to add a calendar event,
 * share, open a detail route or view a URL.
 */
package com.aa.swipe.events.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.elvodex.events.ui.EventsNavigationEvent
import com.elvodex.events.ui.EventsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.aa.swipe.mvi.vm.MviCommand
import mvi.AiSuggestionsContentView
import mvi.toActionDispatcher

fun NavGraphBuilder.eventsListRoute(
    navController: NavController,
) {
    composable<EventsListRoute> { backStackEntry ->

        val eventsViewModel: EventsViewModel = hiltViewModel()
        val dispatcher = eventsViewModel.toActionDispatcher()
        // The scope is tied to this destination's composition, so share jobs launched from it are
        // cancelled once the screen leaves composition.
        val coroutineScope = rememberCoroutineScope()

        AiSuggestionsContentView(
            state = eventsViewModel.state,
            commands = eventsViewModel.commandFlow,
            dispatcher = dispatcher,
            onCommand = { command ->
                handleCommand(
                    navController = navController,
                    coroutineScope = coroutineScope,
                    command = command,
                )
            },
            content = EventsListRouteSingletons.listRouteContent
        )
    }
}

private fun handleCommand(
    navController: NavController,
    coroutineScope: CoroutineScope,
    command: MviCommand,
) {
    // Commands of any type not listed here reach the else branch and are ignored.
    when (command) {
        is EventsNavigationEvent.AddToCalendar -> {
            val intent =
                Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI).apply {
                    putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, command.beginTime)
                    putExtra(CalendarContract.EXTRA_EVENT_END_TIME, command.endTime)
                    putExtra(CalendarContract.Events.TITLE, command.title)
                    putExtra(CalendarContract.Events.EVENT_LOCATION, command.location)
                }

            // startActivity is only called when some app resolves the insert intent; otherwise the
            // request is dropped instead of throwing ActivityNotFoundException.
            if (intent.resolveActivity(navController.context.packageManager) != null) {
                navController.context.startActivity(intent)
            }
        }

        is EventsNavigationEvent.InviteFriends -> {
            // Sharing runs in a coroutine so EventMailer.share can suspend without blocking the
            // callback.
            coroutineScope.launch {
                EventMailer.share(
                    context = navController.context,
                    title = command.title,
                    imageUrl = command.imageUrl,
                    eventUrl = command.eventUrl,
                )
            }
        }

        is EventsNavigationEvent.NavigateToEventDetail -> {
            // Only the event id is passed to the detail route.
            navController.navigate(
                route = EventDetailRoute(id = command.eventId),
            )
        }

        is EventsNavigationEvent.OpenTickets -> {
            // Uri.parse does not validate, so a malformed URL still builds an intent and is left
            // to the catch below.
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(command.url))

            try {
                navController.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No app can view this link, so the request is dropped rather than crashing.
            }
        }

        else -> Unit
    }
}
