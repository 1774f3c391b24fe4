/*
 * Caches the smart photo flag in memory for the account settings API: the first read asks the
 * server, later reads use the cache, and writes update the cache before sending the change in the
 * background.
 */
package app.settings2

import dispatch.Dispatcher
import app.result.ApiResult
import app.telmelix.FeatureToggle
import com.e2p.network._openapigen.account._api.UserSettingsSmartPhotoRequest
import com.e2p.network._openapigen.account._api.UsersettingsApi
import com.e2p.network._openapigen.account._api.UsersettingsUsesmartphotoApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class SmartPhotoSettingsRepository(
    private val userSettingsApi: UsersettingsApi,
    private val useSmartPhotoApi: UsersettingsUsesmartphotoApi,
    private val scope: CoroutineScope,
) : FeatureToggle {
    private var cachedUseSmartPhoto: Boolean? = null

    override val enabled: Boolean?
        get() = cachedUseSmartPhoto

    /**
     * The cache changes at once and the PUT is launched without waiting, so enabled shows the new
     * value even if the request later fails.
     */
    override fun setEnabled(enabled: Boolean) {
        cachedUseSmartPhoto = enabled
        scope.launch {
            Dispatcher.execute { useSmartPhotoApi.putUsersettingsUsesmartphoto(UserSettingsSmartPhotoRequest(enabled)) }
        }
    }

    override suspend fun fetchEnabled(): Boolean {
        cachedUseSmartPhoto?.let { return it }

        val response = Dispatcher.execute { userSettingsApi.getUsersettings() }
        // A failed read returns false without caching it, so the next call asks the server again.
        if (response !is ApiResult.Success) {
            return false
        }
        val value = response.body!!.useSmartPhoto
        cachedUseSmartPhoto = value
        return value
    }
}
