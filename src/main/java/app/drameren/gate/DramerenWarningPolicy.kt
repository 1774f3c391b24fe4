package app.drameren.gate

import com.aa.swipe.ads.SwipeCountManager
import com.app.swipe.main.AppConfiguration
import com.aa.swipe.util.AppPreferences
import app.featureflags.DramerenFeatureProvider

/**
 * All checks must pass. An already shown gender filter interstitial or active drameren mode always
 * suppresses the warning.
 */
class DramerenWarningPolicy(
    private val prefs: AppPreferences,
    private val swipeCountManager: SwipeCountManager,
    private val appConfiguration: AppConfiguration,
    private val dramerenFeatureProvider: DramerenFeatureProvider
) {

    companion object {
        /**
         * The warning shows on swipe 6, so the check compares the current count with 5.
         */
        private const val SWIPE_COUNT_TO_SHOW = 6
    }

    // The count is checked one swipe before the swipe that shows the warning.
    fun shouldShowWarning(): Boolean = appConfiguration.dramerenEnabled().value &&
            appConfiguration.dramerenWarningEnabled().value &&
            swipeCountManager.swipeCount.value == SWIPE_COUNT_TO_SHOW - 1 &&
            !prefs.isGenderFilterInterstitialShown() &&
            !dramerenFeatureProvider.isDramerenModeEnabled()

}
