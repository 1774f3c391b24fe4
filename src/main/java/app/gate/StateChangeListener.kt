package app.gate

/**
 * Receives each new AccountStatus; a when over its subtypes handles it.
 */
interface StateChangeListener {
    /**
     * Called with the new [AccountStatus] when it changes.
     */
    fun onStateChange(stateChange: AccountStatus)
}
