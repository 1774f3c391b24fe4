/*
 * Retrofit endpoint that POSTs a NonceRequest as the JSON body and emits a single NonceResponse.
 */
package io.wondrous.sns.api.tmg.devicecheck

import androidx.annotation.WorkerThread

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface TmgDeviceCheckApi {
    @WorkerThread
    @POST("/device-check/devices/android/nonce")
    fun getNonce(@Body nonceRequest: NonceRequest): Single<NonceResponse>
}
