/*
 * Shows the age-verification error screen for a VerificationResult carried in the launching
 * intent, sends an analytics event for that result and offers a help link. createIntent stores the
 * result under one extra key with flags that clear the task. readStateFromIntent reads that extra
 * back when onCreate first touches extraState. Back presses open sign-in in a fresh task instead
 * of returning to the cleared stack.
 */
package com.aa.swipe.valvolix.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowCompat
import com.aa.swipe.R
import app.valvolix.model.VerificationResult
import com.aa.swipe.valvolix.ui.compose.AgeVerificationErrorScreen
import com.aa.swipe.auth.view.SignInActivity
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.elvodex.util.CarePageUrls
import analytics.AnalyticsDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AgeVerificationErrorActivity : AgeVerificationErrorHiltActivity() {

    @Inject
    lateinit var analyticsDelegate: AnalyticsDelegate

    /**
     * Lazy, so the extra is parsed once, on first use in onCreate, when the activity already holds
     * its intent.
     */
    private val extraState: VerificationResult by lazy { readStateFromIntent(intent) }

    private fun openHelpUrl() {
        analyticsDelegate.trackHelpClicked()
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(CarePageUrls.getUrl(this, R.string.url_age_signals_help_legal))))
    }

    private fun signIn() {
        val intent = SignInActivity.createIntent(this).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) }
        startActivity(intent)
        finish()
    }

    /**
     * Only Disallowed and MoreInfoNeeded send an event, and onCreate calls this each time, so a
     * recreated activity sends it again.
     */
    private fun trackState(state: VerificationResult) = when (state) {
        VerificationResult.Disallowed -> analyticsDelegate.trackBlocked()
        VerificationResult.MoreInfoNeeded -> analyticsDelegate.trackMoreInfoNeeded()
        is VerificationResult.Error -> Unit // trackError fired by AgeVerificationHandler
        VerificationResult.Allowed -> Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This callback takes over back handling, so back never just closes the screen: it always
        // leads to sign-in.
        onBackPressedDispatcher.addCallback { signIn() }
        setUpEdgeToEdge()

        val state = extraState

        trackState(state)

        setContent {
            SwipeTheme {
                AgeVerificationErrorScreen(
                    state = state,
                    onCtaClick = ::openHelpUrl,
                )
            }
        }
    }

    // Enables edge-to-edge with transparent bars, keeping the current light/dark appearance of the system bars.
    private fun setUpEdgeToEdge() {
        val isLightStatusBars: Boolean
        val isLightNavigationBars: Boolean
        // Below API 35 the light-bar state comes from the deprecated systemUiVisibility bits; from
        // API 35 on it comes from the insets controller.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val flags = window.decorView.systemUiVisibility
            isLightNavigationBars = (flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) != 0
            isLightStatusBars = (flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0
        } else {
            val insetsController = WindowCompat.getInsetsController(window, window.decorView)
            isLightStatusBars = insetsController.isAppearanceLightStatusBars
            isLightNavigationBars = insetsController.isAppearanceLightNavigationBars
        }
        // One transparent colour serves as every scrim, so the light and dark styles differ only
        // in icon appearance.
        val scrim = resources.getColor(android.R.color.transparent, theme)
        val statusBarStyle = if (isLightStatusBars) {
            SystemBarStyle.light(scrim, scrim)
        } else {
            SystemBarStyle.dark(scrim)
        }
        val navigationBarStyle = if (isLightNavigationBars) {
            SystemBarStyle.light(scrim, scrim)
        } else {
            SystemBarStyle.dark(scrim)
        }
        enableEdgeToEdge(statusBarStyle = statusBarStyle, navigationBarStyle = navigationBarStyle)
    }

    companion object {
        private const val EXTRA_STATE = "extra_state"

        fun createIntent(context: Context, state: VerificationResult): Intent =
            Intent(context, AgeVerificationErrorActivity::class.java).apply {
                putExtra(EXTRA_STATE, state)
                // Assigning flags replaces any earlier ones; NEW_TASK lets a non-activity context
                // start this, and CLEAR_TASK removes the task's previous activities.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

        private fun readStateFromIntent(intent: Intent?): VerificationResult {
            val bundle = intent?.extras
            // The as? cast yields null when the extra is missing or is some other Parcelable, so
            // either case shows the MoreInfoNeeded screen.
            return bundle?.getParcelable<Parcelable>(EXTRA_STATE) as? VerificationResult ?: VerificationResult.MoreInfoNeeded
        }
    }
}
