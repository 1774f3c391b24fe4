/*
 * Models the screen as either Loading or Loaded with options and an optional selection, from which
 * Continue's enabled flag is derived.
 */
package com.aa.swipe.capturecompatibility.model

import app.compat.options.CompatibilityOption
import com.aa.swipe.mvi.vm.MviState

/**
 * selectedOptionId stays private, so callers see only options, the derived continueEnabled flag
 * and showSkip.
 */
sealed class CaptureCompatibilityState(
    val options: List<CompatibilityOption>,
    private val selectedOptionId: Int?,
    val continueEnabled: Boolean,
    val showSkip: Boolean,
) : MviState() {

    /**
     * Continue is enabled only once an option has been selected.
     */
    class Loaded(
        options: List<CompatibilityOption>,
        selectedOptionId: Int? = null,
        showSkip: Boolean = false,
    ) : CaptureCompatibilityState(
        options = options,
        selectedOptionId = selectedOptionId,
        continueEnabled = selectedOptionId != null,
        showSkip = showSkip,
    )

    /**
     * Loading shows nothing selectable and hides Skip.
     */
    object Loading : CaptureCompatibilityState(
        options = emptyList(),
        selectedOptionId = null,
        continueEnabled = false,
        showSkip = false,
    )
}
