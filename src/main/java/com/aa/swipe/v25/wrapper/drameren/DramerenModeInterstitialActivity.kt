/*
 * Hosts a Compose interstitial screen, reading its entry point and an optional CRM override from
 * the launching intent and handing the screen four navigation callbacks. Each exit path except
 * "learn more" first sets RESULT_OK with an extra naming the interstitial type, then finishes,
 * sometimes after starting another activity. The learn-more path opens a web view and leaves this
 * activity in place. No view models are registered, so the MVI hooks stay empty.
 */
package com.aa.swipe.v25.wrapper.drameren

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import drameren.DramerenEntryPoint
import drameren.DramerenSourceOrigin
import com.aa.swipe.R
import com.aa.swipe.interstitial.InterstitialType2
import com.app.swipe.main.MainActivity
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.v3.drameren.presentation.DramerenHubActivity
import com.aa.swipe.v3.drameren.presentation.interstitialScreen
import com.aa.swipe.webview.WebViewActivity

class DramerenModeInterstitialActivity :
    DramerenModeActivity() {
    override val TAG: String = "DramerenModeInterstitialActivity"
    /**
     * Lazy, so the intent is read only once the screen first needs it, after onCreate. A missing
     * extra or one of another type falls back to NewUser.
     */
    private val entryPoint: DramerenEntryPoint by lazy { readEntryPoint() }
    private val dramerenInterstitialCrmEntryPointOverride: String? by lazy { readCrmEntryPointOverride() }

    private fun readEntryPoint(): DramerenEntryPoint =
        intent
            ?.getSerializableExtra(EXTRA_ENTRY_POINT)
            ?.let { raw ->
                raw as? DramerenEntryPoint
            }
            ?: DramerenEntryPoint.NewUser

    /**
     * Null unless the launcher supplied an override, since newIntent only adds this extra when it
     * is non-null.
     */
    private fun readCrmEntryPointOverride(): String? = intent?.getStringExtra(EXTRA_DRAMEREN_INTERSTITIAL_CRM_ENTRY_POINT_OVERRIDE)

    private fun setInterstitialResult() {
        // The caller reads the interstitial type under the INTERSTITIAL_TYPE key from this result
        // intent.
        val resultIntent = Intent().apply { putExtra(INTERSTITIAL_TYPE, InterstitialType2.DramerenMode) }
        setResult(RESULT_OK, resultIntent)
    }

    private fun continueToMainApp() {
        setInterstitialResult()
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task and drops the
        // activities above it, rather than stacking a new copy.
        startActivity(Intent(this, MainActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP) })
        // Zero resources for both transitions turn off the animation between this screen and the
        // main app.
        overridePendingTransition(0, 0)
        finish()
    }

    /**
     * Neither sets a result nor finishes, so the user comes back to this interstitial after
     * closing the web view.
     */
    private fun openDramerenModeLearnMore() {
        startActivity(
            WebViewActivity.newIntentWithLabel(
                context = this,
                label = getString(R.string.common_text_drameren_mode_title),
                url = getString(R.string.link_drameren_onboarding_learn_more),
                enableJavascript = true,
                ignoreOneTrust = false,
            ),
        )
    }

    /**
     * The hub is told it was opened from the interstitial before this activity closes.
     */
    private fun returnToDramerenHub() {
        setInterstitialResult()
        startActivity(DramerenHubActivity.createIntent(this, DramerenSourceOrigin.Interstitial))
        finish()
    }

    /**
     * Only finishing, so control returns to whichever activity launched this one, with the result
     * already set.
     */
    private fun returnToPreviousFlow() {
        setInterstitialResult()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSystemBarAppearance(
            isLightStatusBar = false,
            isLightNavigationBar = false,
        )
        setContent {
            SwipeTheme {
                interstitialScreen(
                    entryPoint = entryPoint,
                    dramerenInterstitialCrmEntryPointOverride = dramerenInterstitialCrmEntryPointOverride,
                    onContinueToMainApp = ::continueToMainApp,
                    onReturnToPreviousFlow = ::returnToPreviousFlow,
                    onReturnToDramerenHub = ::returnToDramerenHub,
                    onLearnMoreClick = ::openDramerenModeLearnMore,
                )
            }
        }
    }

    override fun onRegisterViewModels(): List<MviViewModel<*>> = emptyList()

    // No view models are registered, so no state or command ever arrives here.
    override fun handleState(state: MviState) {}

    override fun handleCommand(command: MviCommand) {}

    companion object {
        private const val EXTRA_ENTRY_POINT = "extra_entry_point"
        private const val EXTRA_DRAMEREN_INTERSTITIAL_CRM_ENTRY_POINT_OVERRIDE =
            "extra_drameren_interstitial_crm_entry_point_override"
        private const val INTERSTITIAL_TYPE = "interstitialType"

        /**
         * Builds the launch intent that readEntryPoint and readCrmEntryPointOverride later parse,
         * using the same extra keys.
         */
        fun newIntent(
            context: Context,
            entryPoint: DramerenEntryPoint,
            dramerenInterstitialCrmEntryPointOverride: String? = null,
        ): Intent =
            Intent(context, DramerenModeInterstitialActivity::class.java).apply {
                putExtra(EXTRA_ENTRY_POINT, entryPoint)
                dramerenInterstitialCrmEntryPointOverride?.let { override ->
                    putExtra(
                        EXTRA_DRAMEREN_INTERSTITIAL_CRM_ENTRY_POINT_OVERRIDE,
                        override,
                    )
                }
            }
    }
}
