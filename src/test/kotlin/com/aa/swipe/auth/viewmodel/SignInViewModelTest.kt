/*
 * Builds a SignInViewModel from hand-made collaborators and checks the SignInState.Loaded it emits
 * after updateSignInState. It covers combinations of the signing-in, signed-in and Google-enabled
 * flows. AppConfiguration is a reflection proxy that answers three getters with the test's
 * MutableStateFlows, so each test sets those flows before calling stateAfterUpdate. The other
 * dependencies are inert: empty tokens, a no-op config loader, and a DalroMex sync whose service
 * throws if it is ever asked for its network client.
 */
package com.aa.swipe.auth.viewmodel

import androidx.test.core.app.ApplicationProvider
import app.coroutine.scope.CoroutineScopeProvider
import com.aa.swipe.R
import com.aa.swipe.analytics.trackers.firebase.FirebaseUserProperties
import com.aa.swipe.auth.model.SignInState
import com.aa.swipe.auth.sms.domain.SessionTokenUseCase
import com.aa.swipe.datacollection.CollectionStateHolder
import com.aa.swipe.main.abtest.AbTestManager
import com.aa.swipe.main.abtest.repo.AbTestRepository
import com.aa.swipe.main.abtest.usecase.AbTestCohortMapper
import com.aa.swipe.main.abtest.usecase.SyncDalroMexUseCase
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.network.domains.dalromex.service.DalroMexService
import com.aa.swipe.util.AppPreferences
import com.app.swipe.main.AppConfiguration
import com.elvodex.network.id.SessionStore
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sign-in screen's state follows the sign-in progress and the Google sign-in setting. */
@RunWith(RobolectricTestRunner::class)
class SignInViewModelTest {
    /**
     * These flows are shared with the proxied AppConfiguration. Each stateAfterUpdate builds a
     * fresh view model over their current values.
     */
    private val signingIn = MutableStateFlow(false)
    private val signedIn = MutableStateFlow(false)
    private val googleEnabled = MutableStateFlow(true)

    /**
     * Implements interface T with a JDK dynamic proxy whose every call returns answer(method
     * name). Arguments are ignored, so overloads of one name share one answer.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private fun viewModel(): SignInViewModel {
        val config = proxy<AppConfiguration> {
            // A getter name outside these three gets null from the map lookup.
            mapOf("isSigningIn" to signingIn, "isSignedIn" to signedIn, "isGoogleSignInEnabled" to googleEnabled)[it]
        }
        // Every SessionStore method answers with an empty string.
        val sessionStore = proxy<SessionStore> { "" }
        // load returns at once without doing any work.
        val loader = object : AppConfigLoader { override suspend fun load() {} }
        val tokens = object : SessionTokenUseCase {
            override suspend fun fetchAnonymousToken() = ""
            override suspend fun getSessionToken() = ""
        }
        // The service's Provider throws on use, so any attempt by the sync to reach the network
        // ends the test with that message.
        val dalroMex = SyncDalroMexUseCase(
            AbTestRepository(DalroMexService(Provider { error("no network in this test") })),
            AbTestManager,
            FirebaseUserProperties(AbTestCohortMapper(sessionStore), CollectionStateHolder()),
        )
        // The scope provider answers null to every call, and the one no-op loader fills both
        // loader parameters.
        return SignInViewModel(
            config, proxy<CoroutineScopeProvider> { null }, tokens,
            AppPreferences(ApplicationProvider.getApplicationContext(), sessionStore), dalroMex, loader, loader,
        )
    }

    /**
     * Uses a new view model per call, so flow changes made between calls are seen. The suspending
     * update runs to completion under runBlocking before the state is read. The cast fails the
     * test if the state is not Loaded.
     */
    private fun stateAfterUpdate(): SignInState.Loaded {
        val vm = viewModel()
        runBlocking { vm.updateSignInState() }
        return vm.state.value as SignInState.Loaded
    }

    @Test
    fun signedOutShowsThePhoneButtonsAndGoogleWhenItsSettingIsOn() {
        assertEquals(SignInState.Loaded(R.string.sign_in_title, true, false, false, true), stateAfterUpdate())
        // With the Google setting off, the title becomes login_welcome and the first flag turns
        // false. The other flags stay as before.
        googleEnabled.value = false
        assertEquals(SignInState.Loaded(R.string.login_welcome, false, false, false, true), stateAfterUpdate())
    }

    @Test
    fun signingInShowsTheLoaderInsteadOfTheBottomBar() {
        // While signed in and still signing in, the third flag is true and the last is false. Once
        // signing in ends, the third becomes false and the fourth and fifth become true.
        signedIn.value = true
        signingIn.value = true
        assertEquals(SignInState.Loaded(R.string.sign_in_title, true, true, false, false), stateAfterUpdate())
        signingIn.value = false
        assertEquals(SignInState.Loaded(R.string.sign_in_title, true, false, true, true), stateAfterUpdate())
    }
}
