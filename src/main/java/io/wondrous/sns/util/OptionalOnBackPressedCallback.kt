package io.wondrous.sns.util

import androidx.activity.d_2

abstract class OptionalOnBackPressedCallback(
    enabled: Boolean = true,
    private val onPropagate: () -> Unit
) : d_2(enabled), OnBackPressedListener {

    /**
     * Runnable overload for callers that cannot pass a Kotlin lambda.
     */
    constructor(enabled: Boolean = true, onPropagate: Runnable) : this(enabled, { onPropagate.run() })

    // Back press dispatched to this callback
    override fun b() {
        val onBackPressedResult = onBackPressed()
        // A false result passes the press on.
        if (!onBackPressedResult) {
            propagate()
        }
    }

    // Disables this callback while the press is passed on, then enables it again
    fun propagate() {
        f(false)
        onPropagate.invoke()
        // Runs only after onPropagate returns, so an exception there leaves the callback disabled.
        f(true)
    }
}
