/*
 * Adapts a Bolts token provider to RxParseTokenProvider by passing completedTask as the awaited
 * task and converting the resulting Task into a Single.
 */
package io.wondrous.sns.api.parse.auth

import io.wondrous.sns.api.parse.util.completedTask
import io.reactivex.Single
import rxtask.TaskConverters

class RxParseTokenProviderWrapper(private val boltsProvider: BoltsParseTokenProvider) : RxParseTokenProvider {
    override fun token(): Single<String> = TaskConverters.toSingle(boltsProvider.token(completedTask))
}
