package app.session

/**
 * Request to enable Mercury session.
 */
internal interface EnableAction {
    /**
     * Calling this more than once has the same effect as calling it once.
     */
    operator fun invoke()
}
