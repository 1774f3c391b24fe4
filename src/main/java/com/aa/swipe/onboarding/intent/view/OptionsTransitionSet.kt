/*
 * Plays a two-step transition: a fade-out running together with d_2, then a fade-in.
 */
package com.aa.swipe.onboarding.intent.view

import android.content.Context
import android.util.AttributeSet
import androidx.transition.Fade
import androidx.transition.TransitionSet
import androidx.transition.d_2

class OptionsTransitionSet : TransitionSet {
    /**
     * Both constructors run the same setup, so sets built in code and sets inflated from XML
     * behave the same.
     */
    constructor() {
        configureTransitions()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        configureTransitions()
    }

    // Fade out together with the d_2 transition, then fade in.
    private fun configureTransitions() {
        val innerSet = TransitionSet().apply {
            addTransition(Fade(Fade.OUT))
            addTransition(d_2())
            setOrdering(TransitionSet.ORDERING_TOGETHER)
        }
        // Sequential ordering means the fade-in starts only after the inner set has finished.
        setOrdering(TransitionSet.ORDERING_SEQUENTIAL)
        addTransition(innerSet)
        addTransition(Fade(Fade.IN))
    }
}
