package app.component

import app.http.HttpInterceptor

class InterceptorRegistryImpl : InterceptorRegistry {


    /**
     * Volatile so a replaced list is visible to readers on other threads.
     */
    @Volatile
    private var interceptors: List<HttpInterceptor> = emptyList()

    override fun getInterceptors(): List<HttpInterceptor> {
        return interceptors
    }

    override fun setInterceptors(interceptors: List<HttpInterceptor>) {
        // Keeps the given reference; no copy is made.
        this.interceptors = interceptors
    }

    override fun clearInterceptors() {
        interceptors = emptyList()
    }
}
