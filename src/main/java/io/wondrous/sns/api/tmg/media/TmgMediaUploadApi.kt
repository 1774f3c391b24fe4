/*
 * Streams a file's bytes from an InputStream to upload URLs, either as one request with fractional
 * progress or split across part URLs.
 */
package io.wondrous.sns.api.tmg.media

import io.reactivex.Flowable
import io.wondrous.sns.api.tmg.media.response.TmgUploadMultiPartProgress
import io.wondrous.sns.util.FileData
import java.io.InputStream

interface TmgMediaUploadApi {
    fun uploadFile(url: String, fileData: FileData, inputStream: InputStream): Flowable<Double>
    fun uploadFile(urls: List<String>, fileData: FileData, inputStream: InputStream): Flowable<TmgUploadMultiPartProgress>
}
