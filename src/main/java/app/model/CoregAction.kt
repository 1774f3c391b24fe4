package app.model

/**
 * Lifecycle signals for a coreg session.
 */
sealed interface CoregAction {
    /** User cancelled the coreg flow. */
    object Cancelled : CoregAction
    /** User skipped past the coreg step. */
    object Skipped : CoregAction
    /** User completed the coreg flow. */
    object Completed : CoregAction
}
