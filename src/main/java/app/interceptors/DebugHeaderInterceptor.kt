/*
 * Passes a non-empty debug value through withHeader as X-InternalSettings, then proceeds with the
 * request.
 */
package app.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import wm.ErrorResponses
import wm.withHeader

internal class DebugHeaderInterceptor(private val debugHeader: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val request =
                if (debugHeader.isNotEmpty()) {
                    originalRequest.withHeader("X-InternalSettings", debugHeader)
                } else {
                    originalRequest
                }
        // Any exception from later interceptors or the network is caught and printed, and the
        // ErrorResponses result for the request is returned instead.
        try {
            return chain.proceed(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ErrorResponses.errorResponse(request)
    }
}
