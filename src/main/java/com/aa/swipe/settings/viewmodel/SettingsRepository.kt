/*
 * Keeps settings logic in one singleton. The sound-effects flag lives in the application cache,
 * while the user, preferences and visibility calls go through the API with Retrofit's enqueue.
 * Toggling sound compares the stored value before and after the write and tracks a SOUND_TOGGLE
 * event only when it changed. Fetches wrap each outcome in a RepositoryResponse, holding data on
 * success or an ApiError on failure, and pass it to the caller's handler. Updates report only a
 * Boolean.
 */
package com.aa.swipe.settings.viewmodel

import com.aa.swipe.api.ApiProvider
import com.aa.swipe.api.dto.VisibilityDTO
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.data.RepositoryResponse
import com.aa.swipe.data.request.UserPreferences
import com.aa.swipe.model.User
import apiresult.ApiError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.aa.swipe.analytics.domain.EventTrackingManager
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsKeys
import java.util.HashMap

object SettingsRepository {
    private const val KEY_SOUND_EFFECTS_SETTING = "keySoundEffectsSetting"
    /**
     * Sentinel stored to mark sound as off; a missing key reads as the default 0.
     */
    private const val SOUND_EFFECTS_DISABLED = 1490369839L

    /**
     * Only an exact match with the sentinel means disabled, so a missing key or any other stored
     * value returns true.
     */
    fun isSoundEffectsEnabled(): Boolean {
        val sharedPreferences = SwipeApplication.getInstance().applicationCache
        return sharedPreferences.getLong(KEY_SOUND_EFFECTS_SETTING, 0L) != SOUND_EFFECTS_DISABLED
    }

    fun setSoundEffectsEnabled(isEnabled: Boolean) {
        val sharedPreferences = SwipeApplication.getInstance().applicationCache
        // Read before the write so the event fires only on a real change; enabling when the key is
        // already absent reads 0 both times and tracks nothing.
        val oldVal = sharedPreferences.getLong(KEY_SOUND_EFFECTS_SETTING, 0L)
        if (!isEnabled)
            // Disabling stores the sentinel; enabling removes the key and relies on the read
            // default instead of storing a value.
            sharedPreferences.setLong(KEY_SOUND_EFFECTS_SETTING, SOUND_EFFECTS_DISABLED, 0L)
        else
            sharedPreferences.remove(KEY_SOUND_EFFECTS_SETTING)

        val newVal = sharedPreferences.getLong(KEY_SOUND_EFFECTS_SETTING, 0L)
        if (oldVal != newVal) {
            val properties = HashMap<String, String>()
            // The event carries the requested state as the string "true" or "false".
            properties[AnalyticsKeys.ENABLED] = isEnabled.toString()
            EventTrackingManager.getInstance().track(
                AnalyticsEventBuilder()
                    .setEvent(AnalyticsEvent.SOUND_TOGGLE)
                    .setParams(properties).build()
            )
        }
    }

    /**
     * Requests the current user by passing "me"; the handler runs later from Retrofit's callback,
     * not before this method returns.
     */
    fun receiveSelfUser(responseHandler: (RepositoryResponse<User>) -> Unit) {
        val service = ApiProvider.getInstance().api
        val call = service.getUser("me")

        call.enqueue(object : Callback<User> {
            override fun onFailure(call: Call<User>?, t: Throwable?) {
                val errMsg = "Unable to retrieve user."
                val error: ApiError = ApiError(errMsg)
                // Transport failures get a fixed message; the throwable is not passed on.
                val response = RepositoryResponse<User>(data = null, failure = error)
                responseHandler(response)
            }

            override fun onResponse(call: Call<User>?, response: Response<User>?) {
                // When response is null the handler is not called.
                if (response != null) {
                    val error: ApiError?
                    val data: User?
                    val repoResponse: RepositoryResponse<User>
                    if (response.isSuccessful) {
                        // The body is asserted non-null on success.
                        data = response.body()!!
                        repoResponse = RepositoryResponse<User>(data = data)
                    } else {
                        val errMsg = "Unable to retrieve user."
                        // Non-success codes become an ApiError via
                        // RepositoryResponse.fromResponseCode, with the fixed message as text.
                        error = RepositoryResponse.fromResponseCode(response.code(), errMsg)
                        repoResponse = RepositoryResponse<User>(data = null, failure = error)
                    }

                    responseHandler(repoResponse)
                }
            }
        })
    }

    /**
     * Same flow as receiveSelfUser, for the preferences endpoint and with its own message.
     */
    fun receiveUserPreferences(responseHandler: (RepositoryResponse<UserPreferences>) -> Unit) {
        val service = ApiProvider.getInstance().api
        val call = service.getUserPreferences()

        call.enqueue(object : Callback<UserPreferences> {
            override fun onFailure(call: Call<UserPreferences>?, t: Throwable?) {
                val errMsg = "Unable to retrieve user preferences."
                val error: ApiError = ApiError(errMsg)
                val response = RepositoryResponse<UserPreferences>(data = null, failure = error)
                responseHandler(response)
            }

            override fun onResponse(
                call: Call<UserPreferences>?,
                response: Response<UserPreferences>?
            ) {
                if (response != null) {
                    val error: ApiError?
                    val data: UserPreferences?
                    val repoResponse: RepositoryResponse<UserPreferences>

                    if (response.isSuccessful) {
                        data = response.body()!!
                        repoResponse =
                            RepositoryResponse<UserPreferences>(data = data)
                    } else {
                        val errMsg = "Unable to retrieve user preferences."
                        error = RepositoryResponse.fromResponseCode(response.code(), errMsg)
                        repoResponse = RepositoryResponse<UserPreferences>(data = null, failure = error)
                    }

                    responseHandler(repoResponse)
                }
            }
        })
    }

    /**
     * The handler gets false on transport failure and response.isSuccessful otherwise, so an HTTP
     * error code also yields false.
     */
    fun updateUserPreferences(prefs: UserPreferences, responseHandler: (Boolean) -> Unit) {
        val service = ApiProvider.getInstance().api
        val call = service.saveUserPreferences(prefs)
        call.enqueue(object: Callback<Void> {
            override fun onFailure(call: Call<Void>?, t: Throwable?) {
                responseHandler?.invoke(false)
            }

            override fun onResponse(call: Call<Void>?, response: Response<Void>?) {
                if (responseHandler == null)
                    return

                // A null response ends without calling the handler.
                if (response == null) return
                val isOk = response.isSuccessful
                responseHandler.invoke(isOk)
            }
        })
    }

    /**
     * Same reporting as updateUserPreferences, sending isVisible wrapped in VisibilityDTO.
     */
    fun updateUserVisibility(isVisible: Boolean, responseHandler: (Boolean) -> Unit) {
        val service = ApiProvider.getInstance().api
        val call = service.updateVisibility(VisibilityDTO(isVisible))
        call.enqueue(object: Callback<Void> {
            override fun onFailure(call: Call<Void>?, t: Throwable?) {
                responseHandler?.invoke(false)
            }

            override fun onResponse(call: Call<Void>?, response: Response<Void>?) {
                if (responseHandler == null)
                    return

                if (response == null) return
                val isOk = response.isSuccessful
                responseHandler.invoke(isOk)
            }
        })
    }
}
