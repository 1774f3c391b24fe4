package app.model

/**
 * Device information.
 *
 * @property osVersion device os version
 * @property device device model
 */
internal data class DomainDeviceInfo(
    val osVersion: String,
    val device: String,
)
