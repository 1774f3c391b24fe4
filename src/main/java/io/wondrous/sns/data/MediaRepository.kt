/*
 * Declares reactive media operations: single-file and multipart uploads, plus paged media listing
 * per user. The String that getUploadSingleFileUrl emits matches the url that uploadFile takes.
 * The multipart calls share an upload id between completion and cancellation. All results are
 * RxJava types, so no work starts until a caller subscribes.
 */
package io.wondrous.sns.data

import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.model.TmgUserId
import io.wondrous.sns.data.model.media.MediaItem
import io.wondrous.sns.data.model.media.UploadMultiPartProgress
import io.wondrous.sns.data.model.media.UploadMultipartResponse
import io.wondrous.sns.util.FileData
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable

interface MediaRepository {

    /**
     * Emits Double progress values while the file is sent.
     */
    fun uploadFile(url: String, fileData: FileData): Flowable<Double>

    fun getUploadSingleFileUrl(provider: String, type: String, extension: String?): Observable<String>

    fun getUploadMultipartUrls(provider: String, type: String, parts: Int, extension: String?): Observable<UploadMultipartResponse>

    fun uploadFileByParts(urls: List<String>, fileData: FileData): Flowable<UploadMultiPartProgress>

    fun completeMultiPartUpload(uploadId: String, uploadParts: List<String>): Observable<String>

    fun cancelMultipartUpload(uploadId: String): Completable

    fun getMedia(userId: TmgUserId, provider: String, type: String, limit: Int, cursor: String?): Flowable<Page<MediaItem>>

}
