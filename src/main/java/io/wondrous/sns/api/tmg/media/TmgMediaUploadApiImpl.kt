/*
 * Uploads files over OkHttp by wrapping each blocking POST in Flowable.create, which emits
 * progress and then ends in completion or an error. Request bodies stream from the caller's
 * InputStream and report bytes written through an upload callback, throttled to 1% steps and
 * forwarded to the emitter. The single-URL upload emits Double fractions from 0.0 to 1.0. The
 * multipart upload sends one part per URL, collects each finished part's eTag, maps part progress
 * to whole-file progress and finishes with a Complete carrying the eTags. Disposing the subscriber
 * cancels the running call.
 */
package io.wondrous.sns.api.tmg.media

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.meetme.util.okhttp.ChunkedInputStreamRequestBody
import com.meetme.util.okhttp.InputStreamRequestBody
import instrumentation.RequestInstrumentation
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.api.tmg.media.response.TmgIndividualPartProgress
import io.wondrous.sns.api.tmg.media.response.TmgUploadMultiPartProgress
import io.wondrous.sns.util.FileData
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import okhttp3.OkHttpClient
import okhttp3.Request

internal class TmgMediaUploadApiImpl(
    private val httpClient: OkHttpClient
) : TmgMediaUploadApi {

    /**
     * Uploads a single part of a multipart upload and emits its eTag once done.
     */
    private fun uploadMultiPart(
        url: String,
        fileData: FileData,
        inputStream: InputStream,
        chunkIndex: Int
    ): Flowable<TmgIndividualPartProgress>  =  Flowable.create({ emitter ->
        val chunkedBody = getChunkedInputStreamRequestBody(inputStream, fileData, chunkIndex, emitter)

        val builder = Request.Builder()
            .url(url)
            .post(chunkedBody)
        // Instrumentation works on the builder, so it must run before build().
        RequestInstrumentation.instrument(builder)
        val request = builder.build()

        val call = httpClient.newCall(request)
        // Disposing cancels the call, so the blocking execute below throws IOException and lands
        // in the catch.
        emitter.setCancellable { call.cancel() }

        try {
            FirebasePerfOkHttpClient.execute(call).use { response ->
                when {
                    // A success that arrives after disposal falls to the error branch. There
                    // tryOnError drops the error for a cancelled emitter instead of passing it to
                    // the global error handler.
                    response.isSuccessful && !emitter.isCancelled -> {
                        val eTag = response.header("eTag")
                        if (eTag == null) {
                            // A missing eTag header fails this part and, through flatMap in
                            // uploadFile, the whole multipart upload.
                            emitter.tryOnError(IllegalStateException("Didn't receive eTag"))
                        } else {
                            // Complete is the part's last item. Its InProgress items came earlier
                            // from the request body callback.
                            emitter.onNext(TmgIndividualPartProgress.Complete(chunkIndex, eTag))
                            emitter.onComplete()
                        }
                    }
                    else -> {
                        emitter.tryOnError(IOException("Failed to upload ${response?.message}"))
                    }
                }
            }

        } catch (e: IOException) {
            // Network failures and cancellation arrive here and are wrapped in a new IOException.
            emitter.tryOnError(IOException(e))
        }

    }, BackpressureStrategy.LATEST)

    /**
     * Emits 0.0 at once, then throttled fractions from the body callback, then 1.0 on a 2xx
     * response. No scheduler is set here, so the request blocks the subscribing thread. With
     * LATEST backpressure, a slow consumer gets only the newest fraction.
     */
    override fun uploadFile(url: String, fileData: FileData, inputStream: InputStream): Flowable<Double> =
        Flowable.create({ emitter ->
            emitter.onNext(0.0)
            val body = getInputStreamRequestBody(inputStream, fileData, emitter)
            val builder = Request.Builder()
                .url(url)
                .post(body)
            RequestInstrumentation.instrument(builder)
            val request = builder.build()

            val call = httpClient.newCall(request)
            emitter.setCancellable { call.cancel() }

            try {
                FirebasePerfOkHttpClient.execute(call).use { response ->
                    when {
                        response.isSuccessful && !emitter.isCancelled -> {
                            emitter.onNext(1.0)
                            emitter.onComplete()
                        }
                        else -> {
                            emitter.tryOnError(IOException("Failed to upload ${response?.message}"))
                        }
                    }
                }

            } catch (e: IOException) {
                emitter.tryOnError(IOException(e))
            }

        }, BackpressureStrategy.LATEST)


    private fun getInputStreamRequestBody(
        inputStream: InputStream,
        fileData: FileData,
        emitter: FlowableEmitter<Double>
    ): InputStreamRequestBody {
        return InputStreamRequestBody(
            inputStream, fileData.sizeInBytes, fileData.mimeType,
            object : InputStreamRequestBody.UploadCallback {
                // Each request body has its own callback, so each upload throttles on its own.
                private var lastProgress = 0.0
                override fun onProgressUpdate(bytesWritten: Long, contentLength: Long) {
                    // Example with contentLength 1000 and lastProgress 0.0: 5 bytes gives 0.005
                    // and is skipped, while 12 bytes gives 0.012, which is emitted and becomes
                    // lastProgress.
                    val progress = bytesWritten * 1.0 / contentLength
                    // only report progress in steps of at least 1%
                    if (!emitter.isCancelled && progress - lastProgress >= .01) {
                        lastProgress = progress
                        emitter.onNext(progress)
                    }
                }
            })
    }

    private fun getChunkedInputStreamRequestBody(
        inputStream: InputStream,
        fileData: FileData,
        chunkIndex: Int,
        emitter: FlowableEmitter<TmgIndividualPartProgress>
    ): ChunkedInputStreamRequestBody {
        // Receives the whole file size plus chunkIndex; ChunkedInputStreamRequestBody decides
        // which bytes this part sends.
        return ChunkedInputStreamRequestBody(
            inputStream, fileData.sizeInBytes, chunkIndex, fileData.mimeType,
            object : InputStreamRequestBody.UploadCallback {

                var lastProgress = 0.0

                override fun onProgressUpdate(bytesWritten: Long, contentLength: Long) {
                    // This is the fraction of this part only. computeMultiPartProgress later adds
                    // it to the share covered by earlier chunks.
                    val progress = bytesWritten * 1.0 / contentLength
                    // only report progress in steps of at least 1%
                    if (!emitter.isCancelled && progress - lastProgress >= .01) {
                        lastProgress = progress
                        emitter.onNext(TmgIndividualPartProgress.InProgress(chunkIndex, progress))
                    }
                }

            })
    }

    /**
     * The eTags list is shared by the doOnNext step and the final Complete. An error from any part
     * ends the stream, and Complete is then never sent.
     */
    override fun uploadFile(urls: List<String>, fileData: FileData, inputStream: InputStream): Flowable<TmgUploadMultiPartProgress> {
        // filled by the parts as they finish, possibly from several threads
        val eTags = Collections.synchronizedList<String>(mutableListOf())
        return Flowable
            .fromIterable(urls.withIndex())
            .flatMap { chunk -> uploadMultiPart(chunk.value, fileData, inputStream, chunk.index) }
            .doOnNext {
                // This runs before map, because map turns Complete into a plain InProgress and
                // drops the eTag.
                when (it) {
                    is TmgIndividualPartProgress.Complete -> eTags.add(it.eTag)
                    else -> {}
                }
            }
            .map { it.toUploadMultiPartProgress(fileData.sizeInBytes) }
            .startWith(TmgUploadMultiPartProgress.InProgress(0.0))
            .concatWith(Flowable.just(TmgUploadMultiPartProgress.Complete(eTags)))
            .subscribeOn(Schedulers.io())


    }

    companion object
}
