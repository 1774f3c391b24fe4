package app.device

import app.model.DomainDeviceInfo

/**
 * Gives the device's OS version and model for the messages query request bodies.
 */
interface DeviceInfoFactory {
    fun getDeviceInfo(): DomainDeviceInfo
}
