/*
 * Reports one fixed identifier; each call returns the same prebuilt Single.
 */
package io.wondrous.sns.push.token

import io.reactivex.Single

class FixedDeviceIdSource(deviceId: String) : DeviceIdSource {

    private val deviceIdSingle = Single.just(deviceId)

    override fun getDeviceId(): Single<String> {
        return deviceIdSingle
    }

}
