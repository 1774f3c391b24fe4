package app.device

import android.os.Build
import app.model.DomainDeviceInfo

/**
 * DeviceInfoFactory reading the OS version and device model from android.os.Build.
 */
class BuildDeviceInfoFactory : DeviceInfoFactory {
    override fun getDeviceInfo(): DomainDeviceInfo =
        DomainDeviceInfo(
            osVersion = Build.VERSION.RELEASE,
            device = Build.MODEL,
        )
}
