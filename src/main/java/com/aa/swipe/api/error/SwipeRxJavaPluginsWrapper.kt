package com.aa.swipe.api.error

import io.reactivex.functions.Consumer

import io.reactivex.plugins.RxJavaPlugins

/**
 * Delegates both members to RxJavaPlugins, keeping that global state behind an interface.
 */
class SwipeRxJavaPluginsWrapper : RxJavaPluginsWrapper {

    override val errorHandler: Consumer<in Throwable>?
        get() = RxJavaPlugins.getErrorHandler()

    override fun setErrorHandler(handler: Consumer<Throwable>?) {
        RxJavaPlugins.setErrorHandler(handler)
    }
}
