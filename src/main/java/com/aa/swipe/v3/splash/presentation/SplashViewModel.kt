/*
 * Decides where the app goes after the splash screen. On the Started event it first refreshes the
 * security provider, then checks the stored credentials. Next it fetches a session token and loads
 * app config, feature status and the user's own profile in parallel. From the result it sends a
 * sign-in, onboarding or home effect. Each stage runs inside its own performance trace, and one
 * cold-start trace covers the whole sequence until a destination is chosen or the security step
 * fails.
 */
package com.aa.swipe.v3.splash.presentation

import app.welveto.AppLaunchTracker
import app.welveto.PerformanceTracer
import app.welveto.TraceName
import app.welveto.applyPhoenixAttributes
import auth.session.UserCredentials
import com.aa.swipe.auth.sms.domain.SessionTokenUseCase
import com.aa.swipe.createuser.util.CreateUserStateFilter
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.profile.model.ProfileApprovalStatus
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.piertopier.domain.VoidAction
import com.aa.swipe.session.manager.SessionManager
import com.aa.swipe.util.AppPreferences
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import com.aa.swipe.v3.featurestatus.domain.usecases.FeatureStatusUseCase
import com.aa.swipe.v3.home.HomeRoute
import com.aa.swipe.v3.onboarding.domain.usecase.PhoenixFeatureUseCase
import com.aa.swipe.v3.security.domain.model.SecurityProviderException
import com.aa.swipe.v3.security.domain.repo.SecurityProviderRepository2
import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction
import app.featureflags.PhoenixFeatureProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import token.TokenStore

/**
 * Results leave this view model only as effects through sendCommand; the initial SplashState is
 * never replaced here.
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    private val securityProviderRepository: SecurityProviderRepository2,
    private val refreshFeatureStatus: FeatureStatusUseCase,
    private val loadAppConfig: AppConfigLoader,
    private val sessionTokenUseCase: SessionTokenUseCase,
    private val profileRepo: AffinityProfileRepo,
    private val existingUserValidator: CreateUserStateFilter,
    private val prefs: AppPreferences,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    private val isNewOnboardingEnabledUseCase: PhoenixFeatureUseCase,
    private val performanceTracer: PerformanceTracer,
    private val enableDockerMercuryUseCase: @JvmSuppressWildcards VoidAction,
    private val credentialsManager: TokenStore,
    private val welveToRecorder: AppLaunchTracker,
    private val sessionManager: SessionManager
) : BaseViewModel<SplashState, GlobalExternalStateChangeRouter>(
    router = GlobalExternalStateChangeRouter,
    initialState = SplashState
) {
    /**
     * Only SplashEvent.Started is handled; any other action matches no branch and does nothing.
     */
    override suspend fun handleAction(action: UiAction) {
        when (action) {
            is SplashEvent.Started -> {
                // The cold-start-to-home trace is opened first so it spans every later step, and
                // the Phoenix attributes are applied before any child trace starts.
                val appWelveTo = performanceTracer.startTrace(TraceName.AppColdStartToHome).apply {
                    applyPhoenixAttributes(phoenixFeatureProvider, prefs)
                }
                val providerTrace = performanceTracer.startTrace(TraceName.SplashSecurityProvider)
                // The security provider update gates everything else: the credentials check and
                // the startup flow run only in onSuccess.
                securityProviderRepository.updateSecurityProvider()
                    .onSuccess {
                        providerTrace.stop()
                        // The finally stops the cold-start trace even if the startup flow throws
                        // or is cancelled.
                        try {
                            val currentState = sessionManager.state.value
                            // Empty credentials skip the token fetch and all network loads and go
                            // straight to sign-in.
                            if (currentState is UserCredentials.EmptyCredentials) {
                                sendCommand(SplashEffect.LaunchSignIn)
                            } else {
                                runStartupFlow(action.locationPromptRequired)
                            }
                        } finally {
                            appWelveTo.stop()
                        }
                    }
                    .onFailure {
                        providerTrace.stop()
                        appWelveTo.stop()
                        // A SecurityProviderException passes its code to the modal; any other
                        // failure just finishes the splash.
                        val effect = if (it is SecurityProviderException) {
                            SplashEffect.LaunchSecurityProviderModal(it.code)
                        } else {
                            SplashEffect.Finish
                        }

                        sendCommand(effect)
                    }
            }
        }
    }

    private suspend fun runStartupFlow(locationPromptRequired: Boolean) {
        val sessionTokenTrace = performanceTracer.startTrace(TraceName.SplashSessionTokenRefresh)
        // The trace is stopped in finally so a throwing token fetch still closes it, while the
        // exception itself propagates to the caller.
        val sessionToken = try {
            sessionTokenUseCase.getSessionToken()
        } finally {
            sessionTokenTrace.stop()
        }
        // A blank token, including an empty one, counts as no session, so the config and profile
        // loads never start.
        if (sessionToken.isBlank()) {
            sendCommand(SplashEffect.LaunchSignIn)
            return
        }

        // App config and feature status load in parallel with the profile fetch.
        val selfUser = coroutineScope {
            // Inside coroutineScope, a failure in any of the three children cancels the other two
            // and is rethrown from this block.
            val appConfigDeferred = async {
                val trace = performanceTracer.startTrace(TraceName.SplashAppConfigLoad)
                try {
                    loadAppConfig.load()
                } finally {
                    trace.stop()
                }
            }
            val featureStatusDeferred = async {
                val trace = performanceTracer.startTrace(TraceName.SplashFeatureStatusRefresh)
                try {
                    // join suspends until the refresh finishes, so this child completes only after
                    // the feature status is actually refreshed.
                    refreshFeatureStatus.invoke().join()
                } finally {
                    trace.stop()
                }
            }
            val userProfileDeferred = async {
                val trace = performanceTracer.startTrace(TraceName.SplashProfileFetch)
                try {
                    profileRepo.fetchSelfUser(true).data
                } finally {
                    trace.stop()
                }
            }
            // Config and feature status are awaited only for completion; the profile result alone
            // becomes the block's value.
            appConfigDeferred.await()
            featureStatusDeferred.await()
            userProfileDeferred.await()
        }

        // A missing profile is treated like a missing session and sends the user to sign-in.
        if (selfUser == null) {
            sendCommand(SplashEffect.LaunchSignIn)
            return
        }

        val isNewUser = prefs.isNewUserOnBoarding()

        val needsProfileCompletion = requiresProfileCompletion(selfUser, isNewUser)
        // A required location prompt always leads to legacy onboarding, whatever the profile
        // state. Otherwise, Phoenix onboarding is used only when completion is needed and the
        // Phoenix check passes.
        if (!locationPromptRequired) {
            if (needsProfileCompletion && isNewOnboardingEnabledUseCase.isPhoenixEnabled()) {
                sendCommand(SplashEffect.LaunchOnboarding)
            } else if (needsProfileCompletion) {
                sendCommand(SplashEffect.LaunchLegacyOnboarding)
            } else {
                // On the home path these calls run before the navigation effect is sent.
                prefs.setSearchDistanceTimeStampActive(false)
                enableDockerMercuryUseCase()
                welveToRecorder.markColdLaunchHeadedHome()
                sendCommand(SplashEffect.NavigateToRoute(HomeRoute))
            }
        } else {
            sendCommand(SplashEffect.LaunchLegacyOnboarding)
        }
    }

    /**
     * Liveness verification overrides an approved profile. For example, an approved profile
     * returns true when the current token needs liveness and false when it does not. An unapproved
     * profile returns true if the user is new, fails the eligible-state check, or should see
     * social repositioning. A null token skips the liveness check.
     */
    private suspend fun requiresProfileCompletion(selfUser: User, isNewUser: Boolean): Boolean {
        val token = credentialsManager.observeTokens().value
        if (token != null && token.requiresLivenessVerification) {
            return true
        }

        if (selfUser.profileApprovalStatus == ProfileApprovalStatus.Approved) {
            return false
        }

        return isNewUser ||
                !existingUserValidator.getEligibleStates(selfUser) ||
                existingUserValidator.shouldShowSocialRepositioning()
    }
}
