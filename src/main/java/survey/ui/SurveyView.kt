/*
 * Defines a survey view: createView builds the UI, while default methods set the system bars to
 * match the survey background. applySystemBarStyle skips styling when hasCustomBackground finds a
 * translucent color, and resetSystemBarStyle calls revertSystemBarAppearance on the activity.
 */
package survey.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.aa.swipe.R
import com.aa.swipe.core.BaseSwipeActivity
import com.aa.swipe.interstitial.SurveyInterstitialViewModel
import com.aa.swipe.model.SurveyContest
import com.elvodex.util.ColorUtils
import com.elvodex.util.parseColorOrNull

interface SurveyView {

    fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        surveyLifecycleOwner: LifecycleOwner,
        surveyViewModel: SurveyInterstitialViewModel,
    ): View

    fun applySystemBarStyle(baseActivity: BaseSwipeActivity, surveyContest: SurveyContest) {
        if (!hasCustomBackground(surveyContest)) {
            // When parseColorOrNull gives null, the background is treated as white.
            val backgroundColor = parseColorOrNull(surveyContest.backgroundColor)
                ?: baseActivity.getColor(R.color.white)
            val isLightBackground = ColorUtils.isLightColor(backgroundColor)

            // Both arguments get the same value, which is true only when the background is not
            // light.
            baseActivity.setSystemBarAppearance(
                !isLightBackground,
                !isLightBackground,
            )
        }
    }

    fun resetSystemBarStyle(baseActivity: BaseSwipeActivity, surveyContest: SurveyContest) {
        baseActivity.revertSystemBarAppearance()
    }

    // An #AARRGGBB color whose alpha is not FF counts as a custom background.
    fun hasCustomBackground(surveyContest: SurveyContest): Boolean =
        surveyContest.backgroundColor?.let {
            // For example, "#80000000" has length 9 and alpha 80, so it returns true, while
            // "#FF000000" and "#000000" return false.
            it.length == 9 &&
                !((it[1] == 'F' || it[1] == 'f') && (it[2] == 'F' || it[2] == 'f'))
        } ?: false
}
