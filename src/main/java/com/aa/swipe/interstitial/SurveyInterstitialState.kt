/*
 * Survey interstitial screen state: Loading carries no survey contest and no portals info, while
 * Display carries both, either of which may still be null.
 */
package com.aa.swipe.interstitial

import com.aa.swipe.model.SurveyContest
import com.aa.swipe.mvi.vm.MviState
import portals.PortalsAdditionalInfo

sealed class SurveyInterstitialState(
    val surveyContest: SurveyContest?,
    val portalsAdditionalInfo: PortalsAdditionalInfo? = null,
) : MviState() {
    class Display(
        surveyContest: SurveyContest?,
        portalsAdditionalInfo: PortalsAdditionalInfo?,
    ) : SurveyInterstitialState(surveyContest, portalsAdditionalInfo)
    object Loading : SurveyInterstitialState(null)
}
