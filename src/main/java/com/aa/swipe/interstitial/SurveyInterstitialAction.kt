package com.aa.swipe.interstitial

import com.aa.swipe.model.SurveyContest
import com.aa.swipe.mvi.vm.MviAction

/** What the survey interstitial's user did, for SurveyInterstitialViewModel. */
sealed class SurveyInterstitialAction : MviAction() {
    class Viewed(val contest: SurveyContest) : SurveyInterstitialAction()
    class ImageTapped(val contest: SurveyContest) : SurveyInterstitialAction()
    class CtaTapped(val contest: SurveyContest) : SurveyInterstitialAction()
    class CloseTapped(val contest: SurveyContest) : SurveyInterstitialAction()

    /** Back can come before a contest is set. */
    class BackTapped(val contest: SurveyContest?) : SurveyInterstitialAction()

    /** The taps the survey card's binding sends. */
    object Factory {
        fun imageTapped(contest: SurveyContest): SurveyInterstitialAction = ImageTapped(contest)
        fun ctaTapped(contest: SurveyContest): SurveyInterstitialAction = CtaTapped(contest)
        fun exitTapped(contest: SurveyContest): SurveyInterstitialAction = CloseTapped(contest)
    }
}
