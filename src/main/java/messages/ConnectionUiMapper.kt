package messages

import com.lorvobex.coe.mercury.android.sdk.data.models.QueryUserMessagesResponseBody

/**
 * Outcome of querying the user's messages: None when the response carried neither a body nor an
 * error body, Success with the body, or Error with the failure.
 */
sealed class ConnectionUiMapper {
    object None : ConnectionUiMapper()

    data class Success(val body: QueryUserMessagesResponseBody) : ConnectionUiMapper()

    data class Error(val error: Exception) : ConnectionUiMapper()
}
