/*
 * Downloads a URL's body as text with a blocking OkHttp call wrapped in a Single. A 404 fails with
 * NotFoundException, and other failures fail with IOException.
 */
@file:JvmName("OkHttps")

package com.meetme.util.okhttp

import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

fun OkHttpClient.loadFromUrl(url: String): Single<String> = Observable.create<String> {
    val httpClient = this

    val builder = Request.Builder().url(url)
    val request = builder.build()
    val call = httpClient.newCall(request)
    // Disposing the Single cancels the in-flight call.
    it.setCancellable { call.cancel() }
    try {
        call.execute().use { response ->
            when {
                response.isSuccessful -> {
                    // A successful response with no body emits nothing, so singleOrError fails
                    // with NoSuchElementException.
                    response.body?.string()?.let(it::onNext)
                    it.onComplete()
                }
                response.code != 404 -> {
                    it.onError(IOException("Failed to download ${response.code} $url"))
                }
                else -> it.onError(NotFoundException())
            }
        }
    } catch (e: IOException) {
        // Cancelling on dispose makes execute throw, and this check keeps that error from being
        // delivered after disposal.
        if (!it.isDisposed) {
            it.onError(IOException("Failed to download $url", e))
        }
    }

}.singleOrError()
