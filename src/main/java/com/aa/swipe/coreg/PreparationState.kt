package com.aa.swipe.coreg

/**
 * State of the briravik preparation, keyed to the user it was started for.
 */
sealed class PreparationState {
    /**
     * NotPrepared keeps this default; the other states override it. Data-class equality lets fresh
     * instances match in compareAndSet.
     */
    open val userId: String = ""

    /**
     * Initial state; also the state returned to when a running prefetch is cancelled.
     */
    data object NotPrepared : PreparationState()

    /**
     * A prefetch is running for [userId].
     */
    data class Prefetching(override val userId: String) : PreparationState()

    /**
     * Qualification has finished for [userId]; [isAvailable] tells whether the dialog can be shown.
     */
    data class Prepared(
        override val userId: String,
        val isAvailable: Boolean,
    ) : PreparationState()

    /**
     * Qualification is running for [userId].
     */
    data class Qualifying(override val userId: String) : PreparationState()

    /**
     * The prefetch for [userId] has finished; qualification may start from here.
     */
    data class Prefetched(
        override val userId: String,
    ) : PreparationState()
}
