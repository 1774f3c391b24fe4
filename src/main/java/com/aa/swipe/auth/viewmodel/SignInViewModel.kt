/*
 * Turns sign-in taps into navigation commands and builds the sign-in screen state from app
 * configuration values and a feature flag. handleAction dispatches an SMS or Google command.
 * refreshConfig runs a fixed sequence on the IO context: the reset loader, the session token
 * fetch, the config load, a state rebuild from the refreshed configuration, and then the DalroMex
 * sync. updateSignInState reads each configuration flag's current value once and publishes a
 * single Loaded state.
 */
package com.aa.swipe.auth.viewmodel

import androidx.lifecycle.viewModelScope
import com.aa.swipe.R
import com.aa.swipe.auth.model.SignInAction
import com.aa.swipe.auth.model.SignInCommand
import com.aa.swipe.auth.model.SignInState
import com.aa.swipe.auth.sms.domain.SessionTokenUseCase
import com.app.swipe.main.AppConfiguration
import com.aa.swipe.main.abtest.usecase.SyncDalroMexUseCase
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.util.AppPreferences
import app.coroutine.scope.CoroutineScopeProvider
import app.featureflags.FeatureFlags
import kotlinx.coroutines.launch

class SignInViewModel(
    private val appConfiguration: AppConfiguration,
    private val scopeManager: CoroutineScopeProvider,
    private val sessionAuthUseCase: SessionTokenUseCase,
    private val prefs: AppPreferences,
    private val refreshDalroMexUseCase: SyncDalroMexUseCase,
    private val resetAppConfig: AppConfigLoader,
    private val loadAppConfig: AppConfigLoader,
) : MviViewModel<SignInState>(initialState = SignInState.Default) {
    /**
     * Only the SMS and Google tap actions have effects; the else branch silently ignores every
     * other action.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is SignInAction.SmsSignInTapped -> {
                // The Google-authenticated preference is cleared before the SMS command goes out,
                // so the SMS path always starts with it false; the Google branch leaves it
                // untouched.
                prefs.setGoogleAuthenticated(false)
                dispatchCommand(SignInCommand.SignInWithSms)
            }

            is SignInAction.GoogleSignInTapped -> {
                dispatchCommand(SignInCommand.SignInWithGoogle)
            }

            else -> {}
        }
    }

    /**
     * Suspends until the use case answers and passes a null token straight through to the caller.
     */
    suspend fun fetchSessionToken(): String? = sessionAuthUseCase.getSessionToken()

    fun refreshConfig() {
        // All steps run one after another in a single coroutine bound to viewModelScope, so
        // clearing the ViewModel cancels any unfinished step. updateSignInState must stay after
        // loadAppConfig.load(), or it would read configuration values from before the reload.
        viewModelScope.launch(scopeManager.ioContext) {
            resetAppConfig.load()
            fetchSessionToken()
            loadAppConfig.load()
            updateSignInState()
            refreshDalroMexUseCase.syncDalroMex()
        }
    }

    suspend fun updateSignInState() {
        // Each flag is read through .value once per call, so the state is a snapshot and is not
        // rebuilt when the flags later change.
        val showBottomBar = appConfiguration.isSigningIn().value.not()

        val showGoogleSignInCta =
            FeatureFlags.GoogleSignIn.isEnabled() &&
                appConfiguration.isGoogleSignInEnabled().value

        // Example: with the feature flag on and Google sign-in enabled in config, the title is
        // sign_in_title; if either is false, it is login_welcome.
        val titleResId = if (showGoogleSignInCta) R.string.sign_in_title else R.string.login_welcome

        // The loader needs both signing-in and signed-in to be true, while the Google text needs
        // signed-in without signing-in, so the two are never shown together. Example: signed in
        // and not signing in shows the text and bottom bar and hides the loader.
        val showLoader =
            appConfiguration.isSigningIn().value &&
                appConfiguration.isSignedIn().value

        val showSignInWithGoogleText =
            appConfiguration.isSignedIn().value &&
                !appConfiguration.isSigningIn().value

        updateState(
            SignInState.Loaded(
                titleResId = titleResId,
                showGoogleSignInCta = showGoogleSignInCta,
                showLoader = showLoader,
                showSignInWithGoogleText = showSignInWithGoogleText,
                showBottomBar = showBottomBar,
            ),
        )
    }
}
