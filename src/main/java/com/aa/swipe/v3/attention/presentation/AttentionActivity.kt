/*
 * Hosts the attention screen as a Compose view backed by a Hilt-provided AttentionViewModel,
 * feeding its state, command flow and an action dispatcher into AiSuggestionsContentView. Start is
 * dispatched through onStart, and Stop on every ON_STOP lifecycle event. Commands come back
 * through handleCommand, which opens the moderation modal, shows an error dialog, launches rate
 * cards or finishes with an AttentionResponse stored under AttentionRoute.NAV_ARG_RESPONSE. The
 * like-limit rate card reports back through a registered result launcher that can also finish the
 * screen.
 */
package com.aa.swipe.v3.attention.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.hilt.navigation.compose.hiltViewModel
import com.aa.swipe.R
import com.aa.swipe.messagemoderation.view.MessageModerationFragment
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviCommand
import attention.response.AttentionResponse
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import mvi.AiSuggestionsContentView
import mvi.toActionDispatcher

class AttentionActivity : AttentionActivityInjectBase() {

    override val TAG: String
        get() = "AttentionActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sendScreenAnalyticEvent = false

        // Applies the fade-in and zoom-exit animations to the transition that opens this screen.
        overridePendingTransition(R.anim.fade_in, R.anim.zoom_exit)
        setContentView(ComposeView(this).apply {
            setContent {

                val viewModel: AttentionViewModel = hiltViewModel()
                // The lifecycle effect, the onStart callback and the content view all use this one
                // dispatcher, so every action reaches the same view model instance.
                val actionDispatcher = viewModel.toActionDispatcher()

                LifecycleEventEffect(Lifecycle.Event.ON_STOP) { actionDispatcher.dispatch(AttentionAction.Stop) }
                AiSuggestionsContentView(
                    state = viewModel.state,
                    commands = viewModel.commandFlow,
                    dispatcher = actionDispatcher,
                    onStart = { actionDispatcher.dispatch(AttentionAction.Start) },
                    onCommand = this@AttentionActivity::handleCommand,
                    content = AttentionComposables.composableLambda,
                )
            }
        })
    }

    /**
     * Returns an empty list because the Compose tree obtains AttentionViewModel itself through
     * hiltViewModel.
     */
    override fun onRegisterViewModels(): List<MviViewModel<*>> {
        return emptyList()
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is AttentionEvent.OpenMessageModerationModal -> {
                val manager = supportFragmentManager
                MessageModerationFragment.show(manager)
            }

            is AttentionEvent.ShowErrorDialog -> {
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.common_title_error_with_exclaimation))
                    .setMessage(getString(R.string.common_error_message))
                    .setPositiveButton(android.R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                        // Pressing OK both dismisses the dialog and finishes the activity with the
                        // command's response, so an error ends the flow instead of returning to
                        // the screen.
                        finishWithResponse(command.response)
                    }
                    .show()
            }

            is AttentionEvent.Close -> {
                finishWithResponse(command.response)
            }

            is AttentionEvent.LaunchSuperLikeReachedRateCard -> {
                command.rateCardType.launch(
                    context = this,
                    sourceOrigin = command.origin,
                    sourceEvent = command.event,
                    user = command.user,
                )
            }

            is AttentionEvent.LaunchLikeLimitRateCard -> {
                // Only this rate card is given intentLauncher, so only its outcome comes back
                // through likeLimitRateCardResult; the super-like card's result is not observed
                // here.
                command.rateCardType.launch(
                    context = this,
                    sourceOrigin = command.origin,
                    sourceEvent = command.event,
                    intentLauncher = likeLimitRateCardResult,
                    user = command.user,
                )
            }
        }
    }

    // Finish when the rate card was cancelled or reported no successful purchase
    private val likeLimitRateCardResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if ((result.resultCode != Activity.RESULT_OK) || (result.data?.getBooleanExtra("purchaseSuccessfulParameter", false) == false)) {
            // Worked cases: RESULT_CANCELED finishes the screen, RESULT_OK with the purchase extra
            // false or missing finishes it, and RESULT_OK with the extra true keeps the screen
            // open. If RESULT_OK arrives with null data, the safe call yields null rather than
            // false, so the screen also stays open. Finishing here sends an empty intent, so the
            // caller sees RESULT_OK with no response extra.
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

    /**
     * Stores the possibly null response under NAV_ARG_RESPONSE and always reports RESULT_OK, so
     * callers tell outcomes apart by the extra rather than by the result code.
     */
    private fun finishWithResponse(response: AttentionResponse?) {
        val intent = Intent().apply {
            putExtra(AttentionRoute.NAV_ARG_RESPONSE, response)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {

        fun newIntent(
            context: Context,
        ): Intent {
            // Builds a bare explicit intent with no extras attached.
            return Intent(context, AttentionActivity::class.java)
        }
    }

    /** The screen is drawn by Compose from the view model's state; nothing is bound here. */
    override fun handleState(state: MviState) {}
}
