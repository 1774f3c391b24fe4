package com.aa.swipe.api

import com.aa.swipe.network.retrofit.ApiResponse

/**
 * Answers one kind of legacy [com.aa.swipe.data.DataRequest]: the legacy client (network.ApiClient)
 * keeps one handler per request class and runs a fresh copy ([newInstance]) for each request.
 * [handle] runs on the caller's thread (the client's subscriber thread) and may block.
 */
abstract class RequestHandler<R, T> {
    abstract fun newInstance(): RequestHandler<R, T>

    @Throws(AuthenticationException::class)
    abstract fun handle(dataRequest: R): ApiResponse<T>
}
