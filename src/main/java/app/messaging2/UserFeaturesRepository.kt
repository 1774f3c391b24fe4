/*
 * Keeps the user's email read notification feature flag in memory, starting at false. The flag is
 * refreshed from the user features API only when refresh is called.
 */
package app.messaging2

import app.result.ApiResult
import dispatch.Dispatcher
import com.e2p.network._openapigen.subscription._api.UserfeaturesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class UserFeaturesRepository(
    private val api: UserfeaturesApi,
) : EmailReadNotificationSource {

    private val emailReadNotification = MutableStateFlow(false)
    private val _emailReadNotificationFlow: StateFlow<Boolean> = emailReadNotification.asStateFlow()

    override suspend fun refreshEmailReadNotification() {
        val response = Dispatcher.execute { api.getUserfeatures() }
        // On any non-Success result, the previous value is kept, so a failed refresh leaves the
        // flag unchanged.
        if (response is ApiResult.Success) {
            emailReadNotification.value = response.body.emailReadNotification
        }
    }

    override fun getEmailReadNotificationFlow(): StateFlow<Boolean> = _emailReadNotificationFlow
}
