/*
 * Wraps the generated notification-settings and push-token API clients so that each call returns
 * an ApiResponse instead of a raw Retrofit Response or a thrown exception. Each public method
 * builds its request with the mapper extensions and passes a lambda to callAndMap (for reads that
 * return a body) or callUnit (for writes with no body). Both helpers run the lambda through
 * runScoped and turn a failed status into an error with toApiError. They turn any thrown exception
 * except cancellation into a network error. The class keeps no mutable state, and the three
 * injected clients are touched only inside those lambdas.
 */
package com.app.swipe.network.domains.notify.service

import app.network.json.GenericApiErrorParser
import app.notify.mapper.toBulkUpdateRequest
import app.notify.mapper.toNotificationSettingType
import app.notify.mapper.toPushTokenRequest
import app.notify.mapper.toPutRequest
import app.notify.mapper.toUserNotificationSettings
import com.aa.swipe.network.domains.GenericApiError
import com.aa.swipe.network.domains.notify.dto.BulkNotification
import com.aa.swipe.network.domains.notify.dto.BulkUpdateNotificationDto
import com.aa.swipe.network.domains.notify.dto.NotifyTokenDto
import com.aa.swipe.network.domains.notify.dto.UpdateNotificationSettingDto
import com.aa.swipe.network.domains.notify.model.UserNotificationSettings
import com.aa.swipe.network.retrofit.ApiResponse
import com.e2p.network._openapigen.account._api.UserNotificationSettingsGetResponse
import com.e2p.network._openapigen.account._api.UsernotificationsettingsApi
import com.e2p.network._openapigen.account._api.UsernotificationsettingsBulkUpdateApi
import com.e2p.network._openapigen.account._api.UserpushnotificationsettingsUpdatetokenApi
import com.e2p.network._openapigen.account._enum.CommunicationType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

class NotificationSettingsService(
    private val updateTokenApi: UserpushnotificationsettingsUpdatetokenApi,
    private val notificationSettingsApi: UsernotificationsettingsApi,
    private val bulkUpdateApi: UsernotificationsettingsBulkUpdateApi,
) {
    /**
     * Runs [code] in a nested [async] inside a supervisor scope and hands back
     * the deferred result.
     */
    private suspend fun <T> runScoped(code: suspend () -> T): Deferred<T> =
        supervisorScope { async { code() } }

    /**
     * The default code of -1 marks failures that never got an HTTP status; for example, the
     * message "boom" becomes "Network call failed [boom][-1]".
     */
    private fun <T> networkError(message: String, code: Int = -1): ApiResponse<T> =
        ApiResponse.error(message = "Network call failed [$message][$code]", data = null, code = code)

    /**
     * Builds an error from a failed response. A non-blank message parsed into
     * [GenericApiError] wins; otherwise the raw error body, the HTTP status
     * message, or "HTTP <status>".
     */
    private fun <T> Response<*>.toApiError(): ApiResponse<T> {
        // The error body is read into a string once and reused for both parsing and the fallback
        // message, because a response body stream can be consumed only once.
        val raw = errorBody()?.string()
        val parsed = raw?.let { GenericApiErrorParser.parseGenericApiError(it) }
        val parsedMessage = parsed?.message
        // A parsed message that is blank counts as missing, so the code falls through to the
        // raw-text fallbacks.
        if (parsedMessage != null && parsedMessage.isNotBlank()) {
            return ApiResponse.error(
                message = parsedMessage,
                data = null,
                error = parsed,
                code = code(),
            )
        }
        // The fallback order is raw body, then status message, then status code; for example, a
        // 500 with an empty body and a blank status message yields "HTTP 500". The parsed error,
        // possibly null, is still attached below.
        val message = raw?.takeIf { it.isNotBlank() }
            ?: message()!!.takeIf { it.isNotBlank() }
            ?: "HTTP ${code()}"
        return ApiResponse.error(message = message, data = null, error = parsed, code = code())
    }

    /** Typed GET: success → [map] its body; failure → error; a thrown exception becomes a network error. */
    private suspend fun <L, T> callAndMap(
        call: suspend () -> Response<out L>,
        map: (L) -> T,
    ): ApiResponse<T> = try {
        runScoped {
            val response = call()
            // A successful status with a null body is reported as an error, not a success; for
            // example, a 204 goes through toApiError and usually ends up as its status message or
            // "HTTP 204".
            val body = if (response.isSuccessful) response.body() else null
            if (body != null) ApiResponse.success(data = map(body), code = response.code())
            else response.toApiError()
        }.await()
    } catch (e: Exception) {
        // Cancellation is rethrown so that cancelling the caller's coroutine still propagates
        // instead of being reported as a failed network call.
        if (e is CancellationException) throw e
        networkError(e.message ?: e.toString())
    }

    /** No-body call: success → a null payload; failure → error; a thrown exception becomes a network error. */
    private suspend fun callUnit(call: suspend () -> Response<Unit>): ApiResponse<Void> = try {
        runScoped {
            val response = call()
            // Success carries a null payload, so callers of the write methods can only inspect the
            // status and code.
            if (response.isSuccessful) ApiResponse.success(data = null, code = response.code()) else response.toApiError()
        }.await()
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        networkError(e.message ?: e.toString())
    }

    /**
     * This read and the push read below differ only in the CommunicationType sent, and both map
     * the body with the same mapper.
     */
    suspend fun getEmailNotificationSettings(): ApiResponse<UserNotificationSettings> =
        callAndMap(
            call = {
                notificationSettingsApi.getUsernotificationsettings(CommunicationType.Email)
            },
            map = { it.toUserNotificationSettings() },
        )

    suspend fun getPushNotificationSettings(): ApiResponse<UserNotificationSettings> =
        callAndMap(
            call = {
                notificationSettingsApi.getUsernotificationsettings(CommunicationType.PushNotification)
            },
            map = { it.toUserNotificationSettings() },
        )

    /**
     * The token DTO is converted by toPushTokenRequest inside the lambda, so an exception from the
     * mapper is also caught and returned as a network error.
     */
    suspend fun updatePushToken(dto: NotifyTokenDto): ApiResponse<Void> = callUnit(
        call = {
            updateTokenApi.postUserpushnotificationsettingsUpdatetoken(dto.toPushTokenRequest())
        },
    )

    /**
     * Bulk-update several notification settings in one call.
     */
    suspend fun bulkUpdateNotifications(notifications: List<BulkNotification>): ApiResponse<Void> = callUnit(
        call = {
            bulkUpdateApi.postUsernotificationsettingsBulkUpdate(
                BulkUpdateNotificationDto(notifications).toBulkUpdateRequest(),
            )
        },
    )

    /**
     * The setting name is converted by toNotificationSettingType inside the call, and the DTO's
     * second field is always sent as null here.
     */
    suspend fun updatePushNotification(
        name: String,
        enabled: Boolean,
    ): ApiResponse<Void> = callUnit(
        call = {
            notificationSettingsApi.putUsernotificationsettings(
                name.toNotificationSettingType(),
                CommunicationType.PushNotification,
                UpdateNotificationSettingDto(enabled, null).toPutRequest(),
            )
        },
    )

    /**
     * This mirrors updatePushNotification but targets the Email channel.
     */
    suspend fun updateEmailNotification(
        name: String,
        enabled: Boolean,
    ): ApiResponse<Void> = callUnit(
        call = {
            notificationSettingsApi.putUsernotificationsettings(
                name.toNotificationSettingType(),
                CommunicationType.Email,
                UpdateNotificationSettingDto(enabled, null).toPutRequest(),
            )
        },
    )
}
