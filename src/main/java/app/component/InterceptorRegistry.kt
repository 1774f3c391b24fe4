/*
 * Contract for a replaceable list of OkHttp interceptors that can be cleared.
 */
package app.component

import okhttp3.Interceptor

interface InterceptorRegistry {

    fun getInterceptors(): List<Interceptor>

    fun setInterceptors(interceptors: List<Interceptor>)

    fun clearInterceptors()
}
