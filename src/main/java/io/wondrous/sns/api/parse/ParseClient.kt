package io.wondrous.sns.api.parse

import com.parse.ParseCloud
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Runs the module's Parse cloud functions through the Parse SDK; the call starts on subscription, on
 * the subscriber's thread.
 */
@Singleton
class ParseClient @Inject constructor() {

    fun <T : Any> callFunction(name: String, params: Map<String, Any?>): Single<T> =
        Single.fromCallable { ParseCloud.callFunction<T>(name, params) }
}
