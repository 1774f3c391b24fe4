/*
 * Hosts a Compose screen for a sentence builder and reports to the caller how it ended. The caller
 * builds the launch intent with createIntent, and onCreate reads the id back, installs a back
 * handler and sets the Compose content. When the content starts while the view model is still
 * loading, a config is fetched by that id and either handed to the view model or ends the screen
 * as skipped. Completion and exit commands, along with back presses during loading, all end
 * through finishWithResult, which carries the outcome in the result intent.
 */
package com.aa.swipe.v3.sentencebuilder.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.v3.sentencebuilder.domain.usecase.SentenceBuilderConfigUseCase
import com.aa.swipe.v3.sentencebuilder.presentation.model.SentenceBuilderAction
import com.aa.swipe.v3.sentencebuilder.presentation.model.SentenceBuilderEvent
import com.aa.swipe.v3.sentencebuilder.presentation.model.SentenceBuilderState
import com.aa.swipe.v3.sentencebuilder.presentation.viewmodel.SentenceBuilderViewModel
import app.sentencebuilder.SentenceBuilderSourceOrigin
import mvi.AiSuggestionsContentView
import mvi.toActionDispatcher
import javax.inject.Inject
import kotlinx.coroutines.launch

class SentenceBuilderActivity : SentenceBuilderBaseActivity() {

    override val TAG: String
        get() = "SentenceBuilderActivity"

    @Inject
    lateinit var fetchSentenceBuilderConfigUseCase: SentenceBuilderConfigUseCase

    private val viewModel: SentenceBuilderViewModel by viewModels()

    /**
     * The view model is handed straight to the Compose content rather than registered with the
     * base class.
     */
    override fun onRegisterViewModels(): List<MviViewModel<*>> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to -1 when the extra is absent, and that value still reaches
        // buildSentenceConfig unchanged.
        val sentenceBuilderId = intent.getIntExtra("sentence_builder_id", -1)

        // While loading there is no builder to step back through, so back cancels at once;
        // otherwise the view model receives BackTapped and decides what happens.
        onBackPressedDispatcher.addCallback(this) {
            if (viewModel.state.value is SentenceBuilderState.Loading) {
                finishWithResult(SentenceBuilderResult.Cancelled)
            } else {
                viewModel.dispatch(SentenceBuilderAction.BackTapped)
            }
        }

        setContentView(
            ComposeView(this).apply {
                setContent { Content(sentenceBuilderId) }
            },
        )
    }

    @Composable
    private fun Content(sentenceBuilderId: Int) {
        SwipeTheme {
            AiSuggestionsContentView(
                state = viewModel.state,
                commands = viewModel.commandFlow,
                dispatcher = viewModel.toActionDispatcher(),
                onStart = {
                    // Loads the config while still loading; without a config the builder is skipped.
                    if (viewModel.state.value is SentenceBuilderState.Loading) {
                        // Runs in lifecycleScope, so the fetch is cancelled if the activity is
                        // destroyed before it returns.
                        lifecycleScope.launch {
                            val config = fetchSentenceBuilderConfigUseCase.buildSentenceConfig(sentenceBuilderId)
                            if (config != null) {
                                viewModel.dispatch(SentenceBuilderAction.ConfigLoaded(config))
                            } else {
                                // A null config closes the screen as Skipped without showing the
                                // builder.
                                finishWithResult(SentenceBuilderResult.Skipped)
                            }
                        }
                    }
                },
                onCommand = { command ->
                    when (command) {
                        is SentenceBuilderEvent.SequenceCompleted -> finishWithResult(SentenceBuilderResult.Completed)
                        is SentenceBuilderEvent.ExitRequested -> finishWithResult(SentenceBuilderResult.Cancelled)
                    }
                },
            ) { _, _ -> }
        }
    }

    private fun finishWithResult(result: SentenceBuilderResult) {
        // The result code is always RESULT_OK, so callers must read Completed, Cancelled or
        // Skipped from the intent rather than from the code.
        setResult(Activity.RESULT_OK, result.createResultIntent())
        finish()
    }

    companion object {
        const val EXTRA_INTERSTITIAL_EVENT_TRACKING_KEY =
            "sentence_builder_interstitial_event_tracking_key"

        /**
         * The id key here must stay equal to the one onCreate reads. The origin is stored by its
         * enum name, and a null tracking key is still put as an extra.
         */
        fun createIntent(
            context: Context,
            sentenceBuilderId: Int,
            sourceOrigin: SentenceBuilderSourceOrigin = SentenceBuilderSourceOrigin.ONBOARDING,
            interstitialEventTrackingKey: String? = null,
        ): Intent = Intent(context, SentenceBuilderActivity::class.java)
            .putExtra("sentence_builder_id", sentenceBuilderId)
            .putExtra("sentence_builder_source_origin", sourceOrigin.name)
            .putExtra(EXTRA_INTERSTITIAL_EVENT_TRACKING_KEY, interstitialEventTrackingKey)
    }

    /** The screen is drawn by Compose from the view model's state; nothing is bound here. */
    override fun handleState(state: MviState) {}

    /** Commands are collected by the Compose content. */
    override fun handleCommand(command: MviCommand) {}
}
