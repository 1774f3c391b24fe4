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
import nv.x_2

/**
 * Each factory passes its API interface's Class object to d on the given x_2 and returns the
 * result typed as that interface. The class holds no state, so every call runs d again and any
 * reuse of the returned objects is up to the caller. A new API needs its own function here in the
 * same form, with the interface in both the return type and the class literal. If the two ever
 * differ, the code still compiles because of the explicit return type, but it cannot return the
 * intended interface.
 */
internal class ExpertsApiNetworkModule {
    fun adminExpertPicksGenerateApi(retrofit: x_2): AdminExpertPicksGenerateApi =
        retrofit.d(AdminExpertPicksGenerateApi::class.java)

    fun adminMessagesApi(retrofit: x_2): AdminMessagesApi = retrofit.d(AdminMessagesApi::class.java)

    fun adminQueuesApi(retrofit: x_2): AdminQueuesApi = retrofit.d(AdminQueuesApi::class.java)

    fun adminTeamsApi(retrofit: x_2): AdminTeamsApi = retrofit.d(AdminTeamsApi::class.java)

    fun adminUsersApi(retrofit: x_2): AdminUsersApi = retrofit.d(AdminUsersApi::class.java)

    fun adminUsersDequeueApi(retrofit: x_2): AdminUsersDequeueApi = retrofit.d(AdminUsersDequeueApi::class.java)

    fun adminUsersEnqueueApi(retrofit: x_2): AdminUsersEnqueueApi = retrofit.d(AdminUsersEnqueueApi::class.java)

    fun consentsApi(retrofit: x_2): ConsentsApi = retrofit.d(ConsentsApi::class.java)

    fun eligibilityStatusApi(retrofit: x_2): EligibilityStatusApi = retrofit.d(EligibilityStatusApi::class.java)

    fun eligibilityStatusMarkIntroModalAsSeenApi(retrofit: x_2): EligibilityStatusMarkIntroModalAsSeenApi =
        retrofit.d(EligibilityStatusMarkIntroModalAsSeenApi::class.java)

    fun messagesApi(retrofit: x_2): MessagesApi = retrofit.d(MessagesApi::class.java)

    fun messagesCallbackApi(retrofit: x_2): MessagesCallbackApi = retrofit.d(MessagesCallbackApi::class.java)

    fun messagesCountsApi(retrofit: x_2): MessagesCountsApi = retrofit.d(MessagesCountsApi::class.java)

    fun messagesMarkAsReadApi(retrofit: x_2): MessagesMarkAsReadApi = retrofit.d(MessagesMarkAsReadApi::class.java)

    fun pickInteractionsApi(retrofit: x_2): PickInteractionsApi = retrofit.d(PickInteractionsApi::class.java)

    fun quizzesApi(retrofit: x_2): QuizzesApi = retrofit.d(QuizzesApi::class.java)

    fun serviceSchemaApi(retrofit: x_2): ServiceSchemaApi = retrofit.d(ServiceSchemaApi::class.java)

    fun serviceTestsApi(retrofit: x_2): ServiceTestsApi = retrofit.d(ServiceTestsApi::class.java)

    fun teamsApi(retrofit: x_2): TeamsApi = retrofit.d(TeamsApi::class.java)
}
