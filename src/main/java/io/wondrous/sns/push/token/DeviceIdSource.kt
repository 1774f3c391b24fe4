package io.wondrous.sns.push.token

import io.reactivex.Single

/**
 * Asynchronous source for obtaining a unique device identifier.
 */
interface DeviceIdSource {

    /**
     * Emits exactly one identifier or an error.
     */
    fun getDeviceId(): Single<String>

    companion object {

    }

}
