package app.briravik

import app.model.DomainCoregState

/**
 * Supplies the next coreg request state, if available.
 *
 * Implementations return one of:
 * - [Success] when a request is ready
 * - [Idle] when there is nothing to request
 */
interface StateSupplier {
    /** Computes the next [CoregState], or [Outcome.Idle] when there is none. */
    operator fun invoke(): Outcome

    /** Result of [invoke]. */
    sealed interface Outcome {
        /** Coreg state successfully built. */
        data class Success(
            val state: DomainCoregState
        ) : Outcome

        /** No request should be emitted at this time. */
        object Idle : Outcome
    }
}
