/*
 * Registers the user's profile before every token request, then yields the delegate's token; a
 * failed registration makes the token request fail.
 */
package io.wondrous.sns.live.user

import io.reactivex.Single
import io.wondrous.sns.api.parse.auth.RxParseTokenProvider
import io.wondrous.sns.live.auth.DelegateParseTokenProvider

class UserParseTokenProvider(delegate: RxParseTokenProvider, private val useCase: RegisterProfileUseCase)
    : DelegateParseTokenProvider(delegate) {

    override fun token(): Single<String> = useCase.register().andThen(super.token())
}
