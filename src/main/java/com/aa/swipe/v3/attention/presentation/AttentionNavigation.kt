/*
 * Registers a full-screen dialog destination for the attention flow and passes its outcome back to
 * the screen beneath it through a saved-state key. Inside the dialog, the view model's content is
 * shown, Start and Stop are dispatched as the content starts and the lifecycle stops, and
 * view-model commands become moderation sheets, error dialogs, rate-card launches or a pop
 * carrying a response. On the caller side, AttentionRouteResponse watches the entry that is
 * current when its effect starts, using the same key. Each response is written to the entry below
 * before popping, so that order of steps matters.
 */
package com.aa.swipe.v3.attention.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import attention.response.AttentionResponse
import com.aa.swipe.R
import com.aa.swipe.messagemoderation.view.MessageModerationFragment
import com.aa.swipe.v3.navigation.LocalTopLevelNavController
import com.aa.swipe.mvi.vm.MviCommand
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import kotlinx.coroutines.flow.filterNotNull
import dispatch.ActionDispatcher
import mvi.AiSuggestionsContentView
import mvi.toActionDispatcher

@Composable
fun AttentionRouteResponse(callback: (AttentionResponse) -> Unit) {
    val navController = LocalTopLevelNavController.current
    // The collector outlives recompositions, so it reads the callback through this state and
    // always calls the newest lambda without restarting the effect.
    val callbackUpdatedState = rememberUpdatedState(newValue = callback)

    // The effect is keyed only on the nav controller. If there is no current entry, the null-safe
    // chain ends and nothing is collected.
    LaunchedEffect(navController) {
        navController
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getStateFlow<AttentionResponse?>("com.aa.swipe.v3.attention.presentation#AttentionResponse", null)
            ?.filterNotNull()
            ?.collect(ResponseCollector(callbackUpdatedState, navController))
    }
}

private fun NavController.popWithResponse(response: AttentionResponse?) {
    setResponseAndPop(this, response)
}

// Hands the response to the entry below and leaves this route.
private fun setResponseAndPop(
    navController: NavController,
    response: AttentionResponse? = null
) {
    // The previous entry must be read before popping, because afterwards it is no longer the one
    // below. If it is null, the response is dropped but the pop still happens.
    navController
        .previousBackStackEntry
        ?.savedStateHandle
        ?.set("com.aa.swipe.v3.attention.presentation#AttentionResponse", response)
    navController.popBackStack()
}

fun NavGraphBuilder.attentionRoute(navController: NavController) {
    // Clicks outside do not dismiss the dialog, so it closes only through commands or results.
    // Turning off the platform width lets it span the screen.
    dialog<AttentionRoute>(
        dialogProperties = DialogProperties(
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        val context = LocalContext.current
        val viewModel: AttentionViewModel = hiltViewModel()

        val onAction = viewModel.toActionDispatcher()

        // Only the like-limit rate card is given this launcher, so only its result reaches
        // handleResult.
        val launcher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            handleResult(navController, result)
        }

        val onCommand: (MviCommand) -> Unit = { command ->
            handleCommand(context, navController, command, launcher)
        }

        val view = LocalView.current
        // This runs after every successful recomposition, which keeps the dialog window's dim at
        // zero.
        SideEffect {
            clearDimAmount(view)
        }

        // Stop is sent here on ON_STOP. Its counterpart, Start, is sent through onStart of the
        // content view.
        LifecycleEventEffect(Lifecycle.Event.ON_STOP) { sendCloseEvent(onAction) }

        AiSuggestionsContentView(
            state = viewModel.state,
            commands = viewModel.commandFlow,
            dispatcher = onAction,
            onStart = { sendContinueEvent(onAction) },
            onCommand = onCommand,
            content = AttentionRouteComposables.routeComposableLambda
        )
    }
}

private fun handleResult(
    navController: NavController,
    result: ActivityResult
) {
    // With RESULT_OK, the dialog pops with a null response only when the purchase flag is present
    // and false. If the flag is true, or there is no intent data (null == false is false), the
    // dialog stays open. Any other result code pops with null.
    if (result.resultCode == Activity.RESULT_OK) {
        val data = result.data
        if (data?.getBooleanExtra("purchaseSuccessfulParameter", false) == false) {
            setResponseAndPop(navController)
        }
    } else {
        setResponseAndPop(navController)
    }
}

private fun handleCommand(
    context: Context,
    navController: NavController,
    command: MviCommand,
    launcher: ActivityResultLauncher<Intent>
) {
    when (command) {
        is AttentionEvent.OpenMessageModerationModal -> {
            // If the context is not a FragmentActivity, the command is ignored.
            val activity = context as? FragmentActivity
            if (activity != null) {
                val fragmentManager = activity.supportFragmentManager
                MessageModerationFragment.show(fragmentManager)
            }
        }
        is AttentionEvent.ShowErrorDialog -> {
            AlertDialog
                .Builder(context)
                .setTitle(context.getString(R.string.attention_error_dialog_title))
                .setMessage(context.getString(R.string.attention_error_dialog_message))
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    // The pop waits until the user taps OK, so the response is delivered only
                    // after the error is acknowledged.
                    navController.popWithResponse(command.response)
                }
                .show()
        }
        is AttentionEvent.Close -> {
            navController.popWithResponse(command.response)
        }
        is AttentionEvent.LaunchLikeLimitRateCard -> {
            command.rateCardType.launch(
                context,
                command.origin,
                command.event,
                launcher,
                command.user
            )
        }
        is AttentionEvent.LaunchSuperLikeReachedRateCard -> {
            // Passing no launcher means the result of this rate card never reaches handleResult.
            command.rateCardType.launch(
                context,
                command.origin,
                command.event,
                null,
                command.user
            )
        }
    }
}

/**
 * The cast succeeds only when the view sits inside a Compose dialog window. Otherwise the call
 * does nothing.
 */
private fun clearDimAmount(view: View) {
    (view.parent as? DialogWindowProvider)?.window?.setDimAmount(0f)
}

private fun sendCloseEvent(onAction: ActionDispatcher) {
    onAction.dispatch(AttentionAction.Stop)
}

private fun sendContinueEvent(onAction: ActionDispatcher) {
    onAction.dispatch(AttentionAction.Start)
}
