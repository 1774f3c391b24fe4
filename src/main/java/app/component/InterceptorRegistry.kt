package app.component

import app.http.HttpInterceptor

interface InterceptorRegistry {

    /**
     * Return type is non-null, so an empty list means no interceptors.
     */
    fun getInterceptors(): List<HttpInterceptor>

    fun setInterceptors(interceptors: List<HttpInterceptor>)

    fun clearInterceptors()
}
