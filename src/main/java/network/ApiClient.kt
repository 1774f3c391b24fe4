package network

import apiconfig.ApiClientConfig
import apiresult.ApiError
import com.aa.swipe.api.ApiErrorType
import com.aa.swipe.api.AuthenticationException
import com.aa.swipe.api.RequestHandler
import com.aa.swipe.api.handlers.BoostSummaryRequestHandler
import com.aa.swipe.api.handlers.CheckUserRewindRequestHandler
import com.aa.swipe.api.handlers.BlockUserDataRequestHandler
import com.aa.swipe.api.handlers.GetMessagesRequestHandler
import com.aa.swipe.api.handlers.LogoutRequestHandler
import com.aa.swipe.api.handlers.ReportUserDataRequestHandler
import com.aa.swipe.api.handlers.SendMessageRequestHandler
import com.aa.swipe.api.handlers.SelfUserRequestHandler
import com.aa.swipe.api.handlers.UpdateUserRequestHandler
import com.aa.swipe.api.handlers.UserDataRequestHandler
import com.aa.swipe.api.handlers.VerifyBirthdayRequestHandler
import com.aa.swipe.data.DataRequest
import com.aa.swipe.data.request.BoostSummaryRequest
import com.aa.swipe.data.request.CheckUserRewindRequest
import com.aa.swipe.data.request.UpdateUserRequest
import com.aa.swipe.data.request.VerifyBirthdayRequest
import com.aa.swipe.data.response.BoostSummaryResponse
import com.aa.swipe.model.BaseModel
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.EmptyResponse
import io.reactivex.Observable
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import requests.BlockUserDataRequest
import requests.GetMessagesRequest
import requests.LogoutRequest
import requests.ReportUserDataRequest
import requests.SendMessageRequest
import requests.UserDataRequest
import app.core.common.network.request.SelfUserRequest

/**
 * The legacy request path: a [DataRequest] goes to the [RequestHandler] registered for its class,
 * which calls the app's API at [ApiClientConfig.baseUrl] with the signed-in user's token, and the
 * answer comes back as an [ApiResponse] on an Observable (cold: the call runs on subscription, on
 * the subscriber's scheduler).
 */
class ApiClient private constructor() {
    private var config: ApiClientConfig = ApiClientConfig()
    private var authTokenSource: () -> String? = { null }
    private var client: OkHttpClient? = null

    private val handlers: MutableMap<Class<*>, RequestHandler<*, *>> = mutableMapOf(
        SelfUserRequest::class.java to SelfUserRequestHandler(),
        LogoutRequest::class.java to LogoutRequestHandler(),
        UserDataRequest::class.java to UserDataRequestHandler(),
        CheckUserRewindRequest::class.java to CheckUserRewindRequestHandler(),
        BoostSummaryRequest::class.java to BoostSummaryRequestHandler(),
        BlockUserDataRequest::class.java to BlockUserDataRequestHandler(),
        ReportUserDataRequest::class.java to ReportUserDataRequestHandler(),
        GetMessagesRequest::class.java to GetMessagesRequestHandler(),
        SendMessageRequest::class.java to SendMessageRequestHandler(),
        UpdateUserRequest::class.java to UpdateUserRequestHandler(),
        VerifyBirthdayRequest::class.java to VerifyBirthdayRequestHandler(),
    )

    /**
     * Called by the application when its network starts: where the API is, and where the current
     * auth token comes from (sent as the Authorization header; none while signed out).
     */
    @Synchronized
    fun init(authTokenSource: () -> String?, config: ApiClientConfig) {
        this.authTokenSource = authTokenSource
        this.config = config
        client = null
    }

    /**
     * Runs [request]. A request class with no handler, an I/O failure or an auth failure gives an
     * error response (an unreadable answer too), never an Observable error. [cached] tells that an answer cached earlier may
     * serve; this client keeps no cache, so every request goes to the API.
     */
    fun <T : BaseModel?> request(request: DataRequest<T>, cached: Boolean = false): Observable<ApiResponse<T>> =
        Observable.fromCallable { handle(request) }

    fun <T : BaseModel?> execute(request: DataRequest<T>): Observable<ApiResponse<T>> = request(request, false)

    @Suppress("UNCHECKED_CAST")
    private fun <T : BaseModel?> handle(request: DataRequest<T>): ApiResponse<T> {
        val handler = handlers[request.javaClass] as RequestHandler<DataRequest<T>, T>?
            ?: return ApiResponse(request, ApiError("No handler for ${request.javaClass.name}"))
        return try {
            handler.newInstance().handle(request)
        } catch (e: AuthenticationException) {
            ApiResponse(request, ApiError("Not authorized", ApiErrorType.UNAUTHORIZED))
        } catch (e: java.io.IOException) {
            ApiResponse(request, ApiError(e.message ?: "Network error"))
        } catch (e: kotlinx.serialization.SerializationException) {
            ApiResponse(request, ApiError(e.message ?: "Unreadable answer"))
        }
    }

    /** Asks the API whether the given user can be rewound (an empty answer on success). */
    fun checkUserRewind(request: CheckUserRewindRequest): Observable<ApiResponse<EmptyResponse>> = request(request)

    /** The summary of one boost session. */
    fun getBoostSummary(request: BoostSummaryRequest, cached: Boolean = false): Observable<ApiResponse<BoostSummaryResponse>> =
        request(request, cached)

    /**
     * A call to [path] (relative to the base URL) for the handlers; [jsonBody] is sent as
     * application/json when given, with [headers].
     */
    fun newCall(method: String, path: String, jsonBody: String? = null, headers: Map<String, String> = emptyMap()): Call {
        val url = config.baseUrl.trimEnd('/') + "/" + path.trimStart('/')
        val body = jsonBody?.toRequestBody(JSON_MEDIA_TYPE)
        val builder = Request.Builder().url(url).method(method, body)
        authTokenSource()?.let { builder.header("Authorization", it) }
        headers.forEach { (name, value) -> builder.header(name, value) }
        return httpClient().newCall(builder.build())
    }

    @Synchronized
    private fun httpClient(): OkHttpClient = client ?: OkHttpClient().also { client = it }

    companion object {
        private val JSON_MEDIA_TYPE = "application/json".toMediaType()

        /** The answers' JSON: fields the models don't hold are skipped. */
        val json: Json = Json { ignoreUnknownKeys = true; coerceInputValues = true; explicitNulls = false }

        private val singleton: ApiClient by lazy { ApiClient() }

        @JvmStatic
        fun getInstance(): ApiClient = singleton
    }
}
