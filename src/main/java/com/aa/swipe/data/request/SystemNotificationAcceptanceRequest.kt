/*
 * A DataRequest that carries a notification version id and a pending notification id, and whose
 * reply is typed as EmptyResponse.
 */
package com.aa.swipe.data.request

import com.aa.swipe.data.DataRequest
import com.aa.swipe.network.retrofit.EmptyResponse

class SystemNotificationAcceptanceRequest(
    val systemNotificationVersionId: String,
    val pendingSystemNotificationId: String
) : DataRequest<EmptyResponse>() {

    private val dataType: Class<EmptyResponse> = EmptyResponse::class.java
    override fun getModelClass(): Class<EmptyResponse> = dataType
}
