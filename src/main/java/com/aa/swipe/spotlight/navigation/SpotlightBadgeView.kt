/*
 * Keeps two flags and recomputes visibility from both on every change. badgeEnabled is fed by
 * collecting SpotlightBadgeManager.spotlightBadgeEnabled, and spotlightSelected is set from
 * outside through setSpotlightSelected. Collection begins only once lifecycleOwner is assigned;
 * until then badgeEnabled is false, so any update before that hides the view.
 */
package com.aa.swipe.spotlight.navigation

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.spotlight.SpotlightBadgeManager
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The spotlight tab's badge: shown while the spotlight badge is on and the spotlight tab is not the
 * selected one. It follows the badge state only while [lifecycleOwner] is started.
 */
class SpotlightBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SpotlightBadgeBase(context, attrs, defStyleAttr) {

    @Inject
    lateinit var notesSpotlightConfigRepository: SpotlightBadgeManager

    private var badgeEnabled = false
    private var spotlightSelected = false
    private var collectJob: Job? = null

    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field = value
            // Cancels the previous owner's collection so two owners never drive the badge at once;
            // assigning null stops collecting altogether.
            collectJob?.cancel()
            collectJob = value?.lifecycleScope?.launch {
                // Collection stops when the owner drops below STARTED and restarts on each start,
                // while badgeEnabled keeps its last value in between.
                value.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    notesSpotlightConfigRepository.spotlightBadgeEnabled.collect { enabled ->
                        badgeEnabled = enabled
                        updateVisibility()
                    }
                }
            }
        }

    fun setSpotlightSelected(selected: Boolean) {
        spotlightSelected = selected
        updateVisibility()
    }

    private fun updateVisibility() {
        isVisible = badgeEnabled && !spotlightSelected
    }
}
