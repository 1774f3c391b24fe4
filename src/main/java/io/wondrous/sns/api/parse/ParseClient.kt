package io.wondrous.sns.api.parse

import com.parse.ParseCloud
import com.parse.ParseSettings
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Runs the module's Parse cloud functions through the Parse SDK; the call starts on subscription, on
 * the subscriber's thread. With [settings], Parse is first initialized and the user signed in
 * (ParseSettings.authenticate, done once and kept); without, Parse must already be initialized.
 */
@Singleton
class ParseClient @Inject constructor(private val settings: ParseSettings? = null) {

    fun <T : Any> callFunction(name: String, params: Map<String, Any?>): Single<T> =
        (settings?.authenticate() ?: Completable.complete())
            .andThen(Single.fromCallable { ParseCloud.callFunction<T>(name, params) })
}
