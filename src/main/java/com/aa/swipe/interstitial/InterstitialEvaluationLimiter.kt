/*
 * Decides whether an interstitial type may be evaluated, using a per-type count of remaining
 * evaluations and a session flag. Counts are refilled by resetForNewSession and lowered by
 * consumeEvaluation. The session flag lives in the companion object, so one instance's reset or
 * markSessionUsed changes it for every instance.
 */
package com.aa.swipe.interstitial

class InterstitialEvaluationLimiter {

    private val typeAllowedEvaluations = mutableMapOf<InterstitialType2, Int>()

    init {
        resetForNewSession()
    }

    fun Int?.nonNullOrZero(): Int {
        return this ?: 0
    }

    fun canShow(type: InterstitialType2, evaluationType: InterstitialEvaluationType): Boolean {
        // Both conditions must hold: the type lists this evaluation type, and its remaining count
        // is above zero, with a missing entry counted as zero.
        var canShow = type.evaluationTypes.contains(evaluationType) && typeAllowedEvaluations[type].nonNullOrZero() > 0
        // OnLaunch evaluations are refused once markSessionUsed has run, until the next reset.
        if (evaluationType == InterstitialEvaluationType.OnLaunch && !isNewSession) {
            canShow = false
        }
        return canShow
    }

    fun consumeEvaluation(type: InterstitialType2) {
        // Decrements are floored at zero, so a count of 0 stays 0 rather than becoming -1.
        typeAllowedEvaluations[type] = (typeAllowedEvaluations[type].nonNullOrZero() - 1).coerceAtLeast(0)
    }

    fun resetForNewSession() {
        isNewSession = true
        InterstitialType2.values().forEach {
            typeAllowedEvaluations[it] = it.allowedEvaluations
        }
    }

    fun markSessionUsed() {
        isNewSession = false
    }

    companion object {
        private var isNewSession = true
    }
}
