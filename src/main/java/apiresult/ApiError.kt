package apiresult

import com.aa.swipe.api.ApiErrorType

/**
 * A failed legacy request: the message to show or log, its kind when known, and the id of the
 * account or item it concerns (e.g. a blocked account), when the server names one.
 */
class ApiError(
    val message: String?,
    val type: ApiErrorType? = null,
    val targetId: String? = null,
)
