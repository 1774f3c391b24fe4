package app.telmelix

/** 
 * Contract for toggling photo studio feature availability.
 */
interface FeatureToggle {
    /** Current enabled state. */
    val enabled: Boolean?

    /** 
     * Toggles the feature state.
     * @param enabled True to enable, false to disable.
     */
    fun setEnabled(enabled: Boolean)

    /**
     * Asynchronously reads the enabled status.
     * @return True if enabled, false otherwise.
     */
    suspend fun fetchEnabled(): Boolean
}
