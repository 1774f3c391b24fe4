/*
 * Declares what a survey template supplies: a bound view, plus optional status bar styling in
 * onStart that onStop restores. The default onStart skips styling when isTransparent reports a
 * transparent background.
 */
package com.aa.swipe.interstitial.templates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.aa.swipe.core.BaseActivity
import com.aa.swipe.interstitial.SurveyInterstitialViewModel
import com.aa.swipe.model.SurveyContest
import com.aa.swipe.util.Util
import com.aa.swipe.util.parseHexColor
import com.aa.swipe.R

interface SurveyTemplateBinding {
    // A "#AARRGGBB" color whose alpha is not FF counts as transparent
    fun isTransparent(surveyContest: SurveyContest): Boolean {
        // A null color becomes an empty string and so counts as opaque.
        val backgroundColorValue = surveyContest.backgroundColor.orEmpty()
        // Only a 9-character string is checked, and only its characters 1 and 2: "#80FFFFFF" is
        // transparent, "#FFFFFFFF" and "#FFFFFF" are not, and "#F0000000" is transparent.
        val applyBackgroundColor = backgroundColorValue.length == 9 &&
                (backgroundColorValue[1] != 'F' && backgroundColorValue[1] != 'f' ||
                        backgroundColorValue[2] != 'F' && backgroundColorValue[2] != 'f')
        return applyBackgroundColor
    }

    fun onCreateSurveyView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        surveyLifecycleOwner: LifecycleOwner,
        surveyViewModel: SurveyInterstitialViewModel
    ): View

    fun onStart(baseActivity: BaseActivity, surveyContest: SurveyContest) {
        // Transparent contests leave the status bar untouched.
        if (!isTransparent(surveyContest)) {
            val backgroundColorValue = surveyContest.backgroundColor
            val backgroundColor = if (backgroundColorValue != null) {
                parseHexColor(backgroundColorValue)
            } else {
                null
            } ?: baseActivity.getColor(R.color.survey_background)
            baseActivity.applyStatusBarStyle(with(Util) { backgroundColor.isRandomHalfChance() })
        }
    }

    fun onStop(baseActivity: BaseActivity, surveyContest: SurveyContest) {
        // This runs even when onStart skipped styling.
        baseActivity.restoreStatusBar()
    }
}
