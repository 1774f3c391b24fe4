package io.wondrous.sns.api.tmg.exception.giftorders

import com.google.gson.Gson
import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.HttpException

/**
 * Subclasses override parseException; these mappers turn any failure into an error source carrying
 * the converted throwable.
 */
open class TmgErrorConverter(val gson: Gson) {

    fun resumeCompletable() = object : Function<Throwable, CompletableSource> {
        override fun apply(throwable: Throwable): CompletableSource {
            return Completable.error(throwable.mapHttpException())
        }
    }

    fun <T> resumeSingle() = object : Function<Throwable, SingleSource<T>> {
        override fun apply(throwable: Throwable): SingleSource<T> {
            return Single.error(throwable.mapHttpException())
        }
    }

    /**
     * Converts the error body and status code of a failed request into something more expressive.
     *
     * @param responseBody The error body of the response, if any
     * @param statusCode The HTTP status code of the response
     * @return a handled error if it can be parsed, otherwise null.
     */
    open fun parseException(responseBody: String?, statusCode: Int): Exception? {
        // The base converter recognises nothing, so every error passes through unchanged.
        return null
    }

    /**
     * If this throwable is an [HttpException], [parseException] is used to convert it; if no known error can be
     * parsed, or the throwable is not an HttpException, the original throwable is returned.
     */
    private fun Throwable.mapHttpException(): Throwable {
        return if (this is HttpException) {
            // string() consumes the error body, so it cannot be read again from this response.
            parseException(this.response()?.errorBody()?.string(), this.code()) ?: this
        } else {
            this
        }
    }
}
