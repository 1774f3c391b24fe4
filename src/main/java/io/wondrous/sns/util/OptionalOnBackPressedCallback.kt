package io.wondrous.sns.util

import androidx.activity.OnBackPressedCallback

abstract class OptionalOnBackPressedCallback(
    enabled: Boolean = true,
    private val onPropagate: () -> Unit
) : OnBackPressedCallback(enabled), OnBackPressedListener {

    /**
     * Runnable overload for callers that cannot pass a Kotlin lambda.
     */
    constructor(enabled: Boolean = true, onPropagate: Runnable) : this(enabled, { onPropagate.run() })

    // Back press dispatched to this callback
    override fun handleOnBackPressed() {
        val onBackPressedResult = onBackPressed()
        // A false result passes the press on.
        if (!onBackPressedResult) {
            propagate()
        }
    }

    // Disables this callback while the press is passed on, then enables it again
    fun propagate() {
        isEnabled = false
        onPropagate.invoke()
        // Runs only after onPropagate returns, so an exception there leaves the callback disabled.
        isEnabled = true
    }
}
