package com.aa.swipe.api.error

import io.reactivex.functions.Consumer

/**
 * Access to the global RxJava error handler.
 */
interface RxJavaPluginsWrapper {

    /**
     * Read so callers can tell whether their own handler is installed.
     */
    val errorHandler: Consumer<in Throwable>?

    fun setErrorHandler(handler: Consumer<Throwable>?)
}
