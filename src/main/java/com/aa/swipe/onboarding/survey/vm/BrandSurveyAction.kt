/*
 * User inputs on the brand survey step: picking an answer, which may be null, continuing, and
 * skipping.
 */
package com.aa.swipe.onboarding.survey.vm

import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.onboarding.model.SurveyAnswer

sealed class BrandSurveyAction : MviAction() {
    data class AnswerSelected(val answer: SurveyAnswer?) : BrandSurveyAction()

    data object ContinueClicked : BrandSurveyAction()

    data object SkipClicked : BrandSurveyAction()
}
