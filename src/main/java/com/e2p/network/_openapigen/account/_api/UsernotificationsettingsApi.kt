package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.account._enum.CommunicationType
import com.e2p.network._openapigen.account._enum.DeliveryType
import com.e2p.network._openapigen.account._enum.NotificationSettingType
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.f_2
import rv.p_2
import rv.t_2

interface UsernotificationsettingsApi {

    /**
     * Every filter is nullable with a null default, so callers pass only the ones they need, by
     * name. The query keys are PascalCase and must stay exactly as written in the annotations.
     */
    @f_2("/api/usernotificationsettings")
    @KotlinxSerializationApi
    suspend fun getUsernotificationsettings(
        @t_2("CommunicationType")
        communicationType: CommunicationType? = null,
        @t_2("DeliveryType")
        deliveryType: DeliveryType? = null,
        @t_2("IncludeInAppNotifications")
        includeInAppNotifications: Boolean? = null,
        @t_2("IncludeSurveyNotifications")
        includeSurveyNotifications: Boolean? = null,
        @t_2("MaxResults")
        maxResults: Int? = null,
    ): w_2<UserNotificationSettingsGetResponse>

    /**
     * This uses the same path as the read. The two optional keys sit outside the request body.
     */
    @p_2("/api/usernotificationsettings")
    @KotlinxSerializationApi
    suspend fun putUsernotificationsettings(
        @t_2("NotificationSettingType")
        notificationSettingType: NotificationSettingType? = null,
        @t_2("CommunicationType")
        communicationType: CommunicationType? = null,
        @a_2
        request: UserNotificationSettingsPutRequest,
    ): w_2<Unit>
}
