/*
 * Hosts the match screen in Compose, driven by an MVI match view model and a message moderation
 * view model. Intent extras carry the user id and the message flag, and a start callback passed to
 * AiSuggestionsContentView dispatches Start with them. Effects from the match view model either
 * close the screen or ask the moderation view model to load consents. That view model's commands
 * then show the moderation fragment, resume sending, report a failed check, or finish.
 */
package com.aa.swipe.v3.itsamatch.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import com.aa.swipe.messagemoderation.model.MessageModerationCommand
import com.aa.swipe.messagemoderation.view.MessageModerationFragment
import com.aa.swipe.messagemoderation.viewmodel.MessageModerationViewModel
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.v3.itsamatch.domain.ItsAMatchAction
import com.aa.swipe.v3.itsamatch.domain.ItsAMatchEffect
import com.aa.swipe.v3.itsamatch.domain.ItsAMatchViewModel2
import mvi.AiSuggestionsContentView
import mvi.toActionDispatcher

class ItsAMatchActivity : ItsAMatchBaseActivity() {
    override val TAG: String = "ItsAMatchActivity"

    companion object {
        private const val EXTRA_USER_ID = "extra_user_id"
        private const val EXTRA_HAS_MESSAGE = "extra_has_message"

        /**
         * Builds the intent this screen reads, so both extras must be set here. Otherwise the lazy
         * readers below fall back to an empty id and false.
         */
        fun createIntent(context: Context, userId: String, hasMessage: Boolean): Intent =
            Intent(context, ItsAMatchActivity::class.java).apply {
                putExtra(EXTRA_USER_ID, userId)
                putExtra(EXTRA_HAS_MESSAGE, hasMessage)
            }

    }

    /**
     * Read once, on first access. A null intent or a missing extra yields an empty string instead
     * of failing.
     */
    private val userId by lazy {
        intent?.getStringExtra(EXTRA_USER_ID) ?: ""
    }

    private val hasMessage by lazy {
        intent?.getBooleanExtra(EXTRA_HAS_MESSAGE, false) ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val vm = hiltViewModel<ItsAMatchViewModel2>()
            val consentVm: MessageModerationViewModel = hiltViewModel()
            val dispatcher = vm.toActionDispatcher()
            // Keyed on consentVm, so the collection restarts only when that instance changes, not
            // on every recomposition.
            LaunchedEffect(consentVm) {
                consentVm.command.collect { command ->
                    when (command) {
                        MessageModerationCommand.Show -> MessageModerationFragment.show(supportFragmentManager)
                        is MessageModerationCommand.Done -> when {
                            command.shouldFinishHandling -> dispatcher.dispatch(ItsAMatchAction.ProceedToSendMessage)
                            command.checkFailed -> dispatcher.dispatch(ItsAMatchAction.ModerationCheckFailed)
                            else -> finish()
                        }
                    }
                }
            }

            AiSuggestionsContentView(
                vm.state,
                vm.commandFlow,
                dispatcher,
                { dispatcher.dispatch(ItsAMatchAction.Start(userId, hasMessage)) },
                { effect ->
                    when (effect) {
                        is ItsAMatchEffect.Close -> finish()
                        is ItsAMatchEffect.CheckModerationConsents -> consentVm.loadConsents()
                    }
                }
            ) { state, contentDispatcher ->
                SwipeTheme {
                    ItsAMatchRoute(
                        state = state.value,
                        dispatcher = contentDispatcher,
                    )
                }
            }
        }
    }

    /**
     * Returns no view models because both are obtained through hiltViewModel inside the Compose
     * content.
     */
    override fun onRegisterViewModels(): List<MviViewModel<*>> {
        return emptyList()
    }

    /** The screen is drawn by Compose from the view model's state; nothing is bound here. */
    override fun handleState(state: MviState) {}

    /** Commands are collected by the Compose content. */
    override fun handleCommand(command: MviCommand) {}
}
