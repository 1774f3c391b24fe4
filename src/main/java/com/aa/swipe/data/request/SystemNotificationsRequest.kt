/*
 * A DataRequest with no fields of its own, whose reply is typed as SystemNotificationsResponse
 * through getModelClass.
 */
package com.aa.swipe.data.request

import com.aa.swipe.data.DataRequest
import com.aa.swipe.data.response.SystemNotificationsResponse

class SystemNotificationsRequest : DataRequest<SystemNotificationsResponse>() {
    private val dataType: Class<SystemNotificationsResponse> = SystemNotificationsResponse::class.java
    override fun getModelClass(): Class<SystemNotificationsResponse> = dataType
}
