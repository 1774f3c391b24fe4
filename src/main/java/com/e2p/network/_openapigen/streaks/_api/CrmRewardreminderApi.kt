/*
 * Parameterless Retrofit GET to the streaks CRM reward-reminder endpoint; the result is read as a
 * Response with a Unit body.
 */
package com.e2p.network._openapigen.streaks._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

public interface CrmRewardreminderApi {
    @KotlinxSerializationApi
    @GET("/services/streaks/crm/rewardreminder")
    public suspend fun getCrmRewardreminder(): Response<Unit>?
}
