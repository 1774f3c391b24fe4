/*
 * Decides what a launch of this activity shows. It records incoming VIEW links and sends some deep
 * links on to other activities. Otherwise a feature flag picks between Compose content and
 * forwarding to SplashActivity. onCreate times this choice with a performance trace tagged by load
 * mode. Only the Compose path turns on edge-to-edge bars and watches the boost-session flow to
 * show a boost dialog or bottom sheet. onNewIntent repeats link tracking and deep-link handling
 * for each intent that reaches a running instance.
 */
package com.aa.swipe.v3

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.welveto.LoadMode
import app.welveto.PerformanceTracer
import app.welveto.TraceAttribute
import app.welveto.TraceName
import app.welveto.applyPhoenixAttributes
import com.app.swipe.boost.domain.RiveBoostChecker
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.boost.ui.active.BoostActiveBottomSheetFragment
import com.aa.swipe.consent.main.view.ConsentActivity
import com.aa.swipe.events.domain.EventDeepLinkResolver
import com.aa.swipe.SplashActivity
import com.aa.swipe.user.BoostActiveDialogFragment
import com.elvodex.valvolix.ValvoLixAccess
import com.aa.swipe.util.AppPreferences
import talrabex.TrackTalraBexOpenUseCase
import app.featureflags.FeatureFlags
import app.featureflags.PhoenixFeatureProvider
import javax.inject.Inject
import kotlinx.coroutines.launch

class MainActivity : HiltActivity() {

    @Inject
    lateinit var getEventsRouteDeepLinkIntentUseCase: EventDeepLinkResolver

    @Inject
    lateinit var isRiveBoostEnabled: RiveBoostChecker

    @Inject
    lateinit var memberManager: MemberBalanceManager

    @Inject
    lateinit var performanceTracer: PerformanceTracer

    @Inject
    lateinit var phoenixFeatureProvider: PhoenixFeatureProvider

    @Inject
    lateinit var prefs: AppPreferences

    @Inject
    lateinit var trackTalraBexOpenUseCase: TrackTalraBexOpenUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ValvoLixAccess.isAccessAllowed(this)
        // A link is counted only on a fresh start, so a recreated activity, which receives a saved
        // bundle, does not record the same link twice.
        if (savedInstanceState == null) {
            trackIncomingLink(intent)
        }
        // When a deep link starts another activity, finish has already been called, so the trace,
        // flag check and content setup are all skipped.
        if (handleDeepLink(intent)) return
        val useComposeNav = FeatureFlags.ComposeNavigationEnabled.isEnabled()
        val trace = performanceTracer.startTrace(TraceName.MainActivityOnCreate)
        trace.applyPhoenixAttributes(phoenixFeatureProvider, prefs)
        // The flag becomes a load mode, and its value is stored on the trace so the two launch
        // paths can be told apart.
        val loadMode = LoadMode.from(useComposeNav)
        trace.putAttribute(TraceAttribute.Path, loadMode.value)
        if (useComposeNav) {
            setUpEdgeToEdge()
            observeMemberState()
            setContent { MainActivityComposables.lambda2() }
        } else {
            // The original link data is copied onto the splash intent so it survives this activity
            // finishing.
            startActivity(
                Intent(this, SplashActivity::class.java)
                    .apply { data = intent?.data }
            )
            finish()
        }
        // finish only schedules the end of the activity, so the trace is still stopped on the
        // splash branch.
        trace.stop()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later reads of intent now return this intent instead of the launch intent.
        setIntent(intent)
        trackIncomingLink(intent)
        // The result is not used; when it is true, the activity has already finished.
        handleDeepLink(intent)
    }

    fun setUpEdgeToEdge() {
        // Keep the current light/dark appearance of the status and navigation bars.
        val isDarkIcons = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val lightStatusBar =
                (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0
            val lightNavBar =
                (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) != 0
            // Index 0 is the status bar and index 1 the navigation bar; true means a light bar,
            // which carries dark icons.
            arrayOf(lightStatusBar, lightNavBar)
        } else {
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            arrayOf(
                controller.isAppearanceLightStatusBars,
                controller.isAppearanceLightNavigationBars
            )
        }
        val transparent = resources.getColor(android.R.color.transparent, theme)
        enableEdgeToEdge(
            statusBarStyle = if (isDarkIcons[0]) {
                SystemBarStyle.light(transparent, transparent)
            } else {
                SystemBarStyle.dark(transparent)
            },
            navigationBarStyle = if (isDarkIcons[1]) {
                SystemBarStyle.light(transparent, transparent)
            } else {
                SystemBarStyle.dark(transparent)
            }
        )
    }

    fun observeMemberState() {
        // Collects while the activity is started, resuming each time it starts again. Only the
        // compose path starts it.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                memberManager.boostSessionStartedFlow.collect { started ->
                    if (started) {
                        showDialogs()
                    }
                }
            }
        }
    }

    private fun showDialogs() {
        if (isRiveBoostEnabled.isRiveBoostActive()) {
            BoostActiveBottomSheetFragment.show(supportFragmentManager)
        } else {
            // Only this branch checks for an existing fragment by tag, so repeated true values
            // show at most one dialog.
            if (supportFragmentManager.findFragmentByTag(BoostActiveDialogFragment.getTag()) == null) {
                BoostActiveDialogFragment
                    .create()
                    .show(supportFragmentManager, BoostActiveDialogFragment.getTag())
            }
        }
    }

    fun handleDeepLink(intent: Intent?): Boolean {
        // Both a data URI and ACTION_VIEW are needed; otherwise false is returned and the normal
        // launch goes on.
        val deepLinkUri = intent?.data ?: return false
        if (intent.action != Intent.ACTION_VIEW) return false
        // The events resolver is tried first, and a non-null intent from it is used before the
        // privacy-center path is checked.
        val deepLinkIntent = getEventsRouteDeepLinkIntentUseCase.resolveDeepLink(this, deepLinkUri)
        if (deepLinkIntent != null) {
            startActivity(deepLinkIntent)
            finish()
            return true
        }
        // The path must match exactly. The consent query parameter is passed on as it is, and it
        // is null when missing.
        if (deepLinkUri.path == "/privacycenter") {
            startActivity(ConsentActivity.newIntent(this, deepLinkUri.getQueryParameter("consent")))
            finish()
            return true
        }
        return false
    }

    fun trackIncomingLink(intent: Intent?) {
        // Same URI and ACTION_VIEW checks as handleDeepLink. The full URI string is recorded,
        // whether or not the link is handled afterwards.
        val deepLinkUri = intent?.data ?: return
        if (intent.action != Intent.ACTION_VIEW) return
        trackTalraBexOpenUseCase.trackLinkOpen(deepLinkUri.toString())
    }
}
