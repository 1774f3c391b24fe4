/*
 * Sorts survey options so those with requiresTextInput false come before those with it true, since
 * compareValues ranks false below true.
 */
package com.aa.swipe.v3.onboarding.domain.repo

import app.profile.onboarding.SurveyOption

import java.util.Comparator

import kotlin.comparisons.compareValues

class StepOrderComparator<T> : Comparator<SurveyOption> {
    override fun compare(o1: SurveyOption, o2: SurveyOption): Int {
        return compareValues(o1.requiresTextInput, o2.requiresTextInput)
    }
}
