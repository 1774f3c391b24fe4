package app.mercury2

import app.briravik.TriggerInfo
import app.model.MercuryConfig
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * ControllerState lists the states stateFlow can report: Disabled, Enabling, Enabled and
 * Disabling.
 */
interface MercuryController {
    /**
     * The current state of the controller as a flow.
     */
    val stateFlow: StateFlow<ControllerState>

    /**
     * Indicates whether the controller is currently enabled.
     */
    fun isEnabled(): Boolean

    val currentMessage: MercuryInterstitial?
    val currentTrigger: MercuryBanner?

    val messagesFlow: SharedFlow<List<MercuryMessage>>
    val renderer: RendererFactory
    val dialogFactory: DialogFactory

    suspend fun initialize()

    fun reset()

    fun enable()
    fun disable()

    suspend fun refresh()

    suspend fun checkReady(): Boolean

    suspend fun dismiss()

    suspend fun getDisplayLocations(): List<String>

    suspend fun setConfig(config: MercuryConfig)

    suspend fun updateConfig(config: MercuryConfig)

    /**
     * The result is nullable, so callers must handle there being no matching message.
     */
    fun findMessage(highPriority: Boolean): MercuryMessage?

    /**
     * Get the trigger information.
     *
     * @return The current [TriggerInfo].
     */
    suspend fun getTriggerInfo(): TriggerInfo?

    fun onIndexChanged(index: Int)

    /**
     * Accepts a null location, so callers need not check for one first.
     */
    fun isDisplayable(displayLocation: String?): Boolean
}
