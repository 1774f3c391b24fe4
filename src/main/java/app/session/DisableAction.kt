package app.session

/**
 * Request to disable Mercury session.
 */
internal interface DisableAction {
    /**
     * Calling this more than once has the same effect as calling it once.
     */
    operator fun invoke()
}
