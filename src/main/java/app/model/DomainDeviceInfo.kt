package app.model

/**
 * Device information.
 *
 * @property osVersion device os version
 * @property device device model
 */
data class DomainDeviceInfo(
    val osVersion: String,
    val device: String,
)
