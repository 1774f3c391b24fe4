package com.aa.swipe.api.error

import io.reactivex.functions.Consumer

import mk.a_2

/**
 * Delegates both members to a_2, keeping that global state behind an interface.
 */
class SwipeRxJavaPluginsWrapper : RxJavaPluginsWrapper {

    override val errorHandler: Consumer<in Throwable>?
        get() = a_2.e()

    override fun setErrorHandler(handler: Consumer<Throwable>?) {
        a_2.D(handler)
    }
}
