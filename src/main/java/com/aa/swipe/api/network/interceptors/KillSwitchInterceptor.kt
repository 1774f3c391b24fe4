/*
 * Passes each request through untouched and inspects only the response: a 403 with a body is
 * parsed for a reason code and message. A reason code of 500 posts the message to the member
 * manager's upgrade LiveData. The response is returned unchanged in every case.
 */
package com.aa.swipe.api.network.interceptors

import androidx.lifecycle.MutableLiveData
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.util.ParserUtil
import java.net.HttpURLConnection
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import okhttp3.Interceptor
import okhttp3.Response

@ExperimentalCoroutinesApi
@FlowPreview
class KillSwitchInterceptor(
    private val parserUtil: ParserUtil,
    private val memberManager: MemberBalanceManager,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == HttpURLConnection.HTTP_FORBIDDEN && response.body != null) {
            // peekBody copies the body without consuming it, so the caller can still read the full
            // response afterwards.
            val (reason, message) = parserUtil.parseReasonCodePascal(response.peekBody(Long.MAX_VALUE).string())
            // A reason code of 500 means the app has to be upgraded
            if ((reason as Number).toInt() == 500) {
                // postValue is used because it may be called from any thread, and an interceptor
                // is not guaranteed to run on the main one.
                @Suppress("UNCHECKED_CAST")
                (memberManager.routeUserToPlayStoreForUpgrade as MutableLiveData<Any?>).postValue(message)
            }
        }
        return response
    }
}
