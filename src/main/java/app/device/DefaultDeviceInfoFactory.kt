package app.device

import android.os.Build
import app.model.DomainDeviceInfo

/**
 * [DeviceInfoFactory] reading the running device: the OS version and the device model.
 */
class DefaultDeviceInfoFactory : DeviceInfoFactory {
    override fun getDeviceInfo(): DomainDeviceInfo = DomainDeviceInfo(
        osVersion = Build.VERSION.RELEASE,
        device = Build.MODEL,
    )
}
