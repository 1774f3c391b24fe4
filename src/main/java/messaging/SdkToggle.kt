/*
 * Declares the lifecycle and enablement controls that DefaultSdkToggle implements.
 */
package messaging

interface SdkToggle {
    fun start()
    fun stop()
    fun enable()
    fun isDisabled(): Boolean
    fun isEnabled(): Boolean
}
