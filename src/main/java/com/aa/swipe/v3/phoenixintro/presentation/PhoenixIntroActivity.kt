/*
 * Hosts the intro screen in Compose: it gets a PhoenixIntroViewModel from the composition's
 * ViewModelStoreOwner, draws PhoenixIntroScreen from its state, and handles its CloseIntro and
 * GoToSettings events by finishing or by opening settings. Back presses are swallowed, so the
 * screen can only be left through one of those two events. The base class's MVI hooks stay empty
 * because the Compose content handles state and commands itself.
 */
package com.aa.swipe.v3.phoenixintro.presentation

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.aa.swipe.R
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviCommand
import com.app.swipe.settings.SettingsActivity
import com.aa.swipe.ui.compose.theme.SwipeTheme
import mvi.AiSuggestionsContentView
import mvi.toActionDispatcher
import app.viewmodel.createViewModelFactory

class PhoenixIntroActivity : PhoenixIntroActivityBase() {
    override val TAG: String = "PhoenixIntroActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both system bars get the non-light appearance before any content is set.
        setSystemBarAppearance(isLightStatusBar = false, isLightNavigationBar = false)

        // Tied to this activity's lifecycle and enabled from the start, this callback takes every
        // back press while the activity is at least started.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Intentionally consumes back presses/gestures.
                }
            },
        )

        setContent {
            SwipeTheme {
                // checkNotNull throws IllegalStateException with this message if the composition
                // provides no owner.
                val viewModelStoreOwner =
                    checkNotNull(LocalViewModelStoreOwner.current) {
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    }
                // The view model is scoped to the owner, so recomposition gets the same instance
                // again rather than a new one.
                val viewModel: PhoenixIntroViewModel =
                    viewModel(
                        viewModelStoreOwner = viewModelStoreOwner,
                        factory = createViewModelFactory(viewModelStoreOwner),
                        extras =
                            if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                                viewModelStoreOwner.defaultViewModelCreationExtras
                            } else {
                                CreationExtras.Empty
                            },
                    )

                AiSuggestionsContentView(
                    state = viewModel.state,
                    commands = viewModel.commandFlow,
                    dispatcher = viewModel.toActionDispatcher(),
                    onStart = {},
                    onCommand = { event ->
                        if (event == PhoenixIntroViewModel.PhoenixIntroEvent.CloseIntro) {
                            finish()
                        } else if (event == PhoenixIntroViewModel.PhoenixIntroEvent.GoToSettings) {
                            openSettings()
                        }
                    },
                    content = { state, dispatcher ->
                        PhoenixIntroScreen(
                            dispatcher = dispatcher,
                            state = state.value,
                        )
                    },
                )
            }
        }
    }

    /**
     * No view models are registered with the base class; the one created in the Compose content is
     * used instead.
     */
    override fun onRegisterViewModels(): List<MviViewModel<*>> = emptyList()

    private fun openSettings() {
        // The string resource names what settings should show on resume and is passed to
        // createIntent with the boolean flags.
        val fragmentShowOnResume = getString(R.string.settings_dating_intent)
        val settingsIntent = SettingsActivity.createIntent(this, true, false, fragmentShowOnResume, true)
        startActivity(settingsIntent)
        // Finishing after starting settings takes the intro off the back stack, so going back from
        // settings does not return here.
        finish()
    }

    /** The screen is drawn by Compose from the view model's state; nothing is bound here. */
    override fun handleState(state: MviState) {}

    /** Commands are collected by the Compose content. */
    override fun handleCommand(command: MviCommand) {}
}
