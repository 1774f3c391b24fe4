package com.aa.swipe.swipe

import kotlin.math.abs

/**
 * State of a fling decision.
 *
 * It tracks the intensity of the 'yes' or 'no' state as well as whether or not
 * the decisionIntensity has passed the [DECISION_THRESHOLD].
 *
 * A decisionIntensity between zero and the [DECISION_THRESHOLD] represents an a
 * decision that is intended, but not decisive.
 */
class DecisionState @JvmOverloads constructor(private val decisionThreshold: Float = DECISION_THRESHOLD) {
    /**
     * Intensity of the current fling.
     */
    private var decisionIntensity = 0f
    var currentDecision: Decision = Decision.UNKNOWN
        private set
    
    /**
     * Strictly greater: an intensity of exactly 0.4 by default is not yet a decision.
     */
    val isPastThreshold: Boolean
        get() = abs(decisionIntensity) > decisionThreshold
    
    /**
     * The ratio of the current decisionIntensity to the decisionThreshold for
     * a decision.
     */
    val intensityRatio: Float
        get() = if (isPastThreshold) {
            // Capped at 1 in magnitude past the threshold; below it, 0.2 over the default 0.4 gives 0.5.
            if (decisionIntensity < 0) -1f else 1f
        } else decisionIntensity / decisionThreshold
    
    fun setDecisionIntensity(decisionIntensity: Float) {
        this.decisionIntensity = decisionIntensity
        // Exactly zero resets to UNKNOWN; any non-zero value picks a side, even below the
        // threshold.
        if (decisionIntensity != 0f) {
            currentDecision = if (decisionIntensity < 0) Decision.NO else Decision.YES
        } else {
            currentDecision = Decision.UNKNOWN
        }
    }
    
    companion object {
        /**
         * Percentage of the maximum amount of movement needed for a fling to be
         * considered a decision.
         */
        private const val DECISION_THRESHOLD = 0.4f
    }
}
