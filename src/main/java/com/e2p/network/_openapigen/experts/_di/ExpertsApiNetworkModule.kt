package com.e2p.network._openapigen.experts._di

import com.e2p.network._openapigen.experts._api.AdminExpertPicksGenerateApi
import com.e2p.network._openapigen.experts._api.AdminMessagesApi
import com.e2p.network._openapigen.experts._api.AdminQueuesApi
import com.e2p.network._openapigen.experts._api.AdminTeamsApi
import com.e2p.network._openapigen.experts._api.AdminUsersApi
import com.e2p.network._openapigen.experts._api.AdminUsersDequeueApi
import com.e2p.network._openapigen.experts._api.AdminUsersEnqueueApi
import com.e2p.network._openapigen.experts._api.ConsentsApi
import com.e2p.network._openapigen.experts._api.EligibilityStatusApi
import com.e2p.network._openapigen.experts._api.EligibilityStatusMarkIntroModalAsSeenApi
import com.e2p.network._openapigen.experts._api.MessagesApi
import com.e2p.network._openapigen.experts._api.MessagesCallbackApi
import com.e2p.network._openapigen.experts._api.MessagesCountsApi
import com.e2p.network._openapigen.experts._api.MessagesMarkAsReadApi
import com.e2p.network._openapigen.experts._api.PickInteractionsApi
import com.e2p.network._openapigen.experts._api.QuizzesApi
import com.e2p.network._openapigen.experts._api.ServiceSchemaApi
import com.e2p.network._openapigen.experts._api.ServiceTestsApi
import com.e2p.network._openapigen.experts._api.TeamsApi
import retrofit2.Retrofit

/**
 * Each factory passes its API interface's Class object to d on the given Retrofit and returns the
 * result typed as that interface. The class holds no state, so every call runs d again and any
 * reuse of the returned objects is up to the caller. A new API needs its own function here in the
 * same form, with the interface in both the return type and the class literal. If the two ever
 * differ, the code still compiles because of the explicit return type, but it cannot return the
 * intended interface.
 */
internal class ExpertsApiNetworkModule {
    fun adminExpertPicksGenerateApi(retrofit: Retrofit): AdminExpertPicksGenerateApi =
        retrofit.create(AdminExpertPicksGenerateApi::class.java)

    fun adminMessagesApi(retrofit: Retrofit): AdminMessagesApi = retrofit.create(AdminMessagesApi::class.java)

    fun adminQueuesApi(retrofit: Retrofit): AdminQueuesApi = retrofit.create(AdminQueuesApi::class.java)

    fun adminTeamsApi(retrofit: Retrofit): AdminTeamsApi = retrofit.create(AdminTeamsApi::class.java)

    fun adminUsersApi(retrofit: Retrofit): AdminUsersApi = retrofit.create(AdminUsersApi::class.java)

    fun adminUsersDequeueApi(retrofit: Retrofit): AdminUsersDequeueApi = retrofit.create(AdminUsersDequeueApi::class.java)

    fun adminUsersEnqueueApi(retrofit: Retrofit): AdminUsersEnqueueApi = retrofit.create(AdminUsersEnqueueApi::class.java)

    fun consentsApi(retrofit: Retrofit): ConsentsApi = retrofit.create(ConsentsApi::class.java)

    fun eligibilityStatusApi(retrofit: Retrofit): EligibilityStatusApi = retrofit.create(EligibilityStatusApi::class.java)

    fun eligibilityStatusMarkIntroModalAsSeenApi(retrofit: Retrofit): EligibilityStatusMarkIntroModalAsSeenApi =
        retrofit.create(EligibilityStatusMarkIntroModalAsSeenApi::class.java)

    fun messagesApi(retrofit: Retrofit): MessagesApi = retrofit.create(MessagesApi::class.java)

    fun messagesCallbackApi(retrofit: Retrofit): MessagesCallbackApi = retrofit.create(MessagesCallbackApi::class.java)

    fun messagesCountsApi(retrofit: Retrofit): MessagesCountsApi = retrofit.create(MessagesCountsApi::class.java)

    fun messagesMarkAsReadApi(retrofit: Retrofit): MessagesMarkAsReadApi = retrofit.create(MessagesMarkAsReadApi::class.java)

    fun pickInteractionsApi(retrofit: Retrofit): PickInteractionsApi = retrofit.create(PickInteractionsApi::class.java)

    fun quizzesApi(retrofit: Retrofit): QuizzesApi = retrofit.create(QuizzesApi::class.java)

    fun serviceSchemaApi(retrofit: Retrofit): ServiceSchemaApi = retrofit.create(ServiceSchemaApi::class.java)

    fun serviceTestsApi(retrofit: Retrofit): ServiceTestsApi = retrofit.create(ServiceTestsApi::class.java)

    fun teamsApi(retrofit: Retrofit): TeamsApi = retrofit.create(TeamsApi::class.java)
}
