/*
 * Keeps the interceptor list in a volatile field that each call replaces whole.
 */
package app.component

import okhttp3.Interceptor

class InterceptorRegistryImpl : InterceptorRegistry {


    @Volatile
    private var interceptors: List<Interceptor> = emptyList()

    override fun getInterceptors(): List<Interceptor> {
        return interceptors
    }

    override fun setInterceptors(interceptors: List<Interceptor>) {
        // Stores the caller's list itself, so changes the caller makes to a mutable list show
        // through getInterceptors.
        this.interceptors = interceptors
    }

    override fun clearInterceptors() {
        interceptors = emptyList()
    }
}
