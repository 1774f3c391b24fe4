/*
 * Exposes media operations by calling the remote media API and the upload API, then mapping their
 * responses into the data-layer models. Every method subscribes on the io scheduler, so the
 * network and file work runs off the caller's thread. A multipart upload is identified by the
 * uploadId that getUploadMultipartUrls returns. completeMultiPartUpload and cancelMultipartUpload
 * take that same id. The two upload methods stream file content read through the content resolver
 * and emit progress while the upload runs.
 */
package io.wondrous.sns.data

import android.content.Context
import android.net.Uri
import io.wondrous.sns.api.tmg.media.TmgMediaApi
import io.wondrous.sns.api.tmg.media.TmgMediaUploadApi
import io.wondrous.sns.api.tmg.media.request.TmgUploadPartsRequest
import io.wondrous.sns.api.tmg.media.response.TmgUploadMultiPartProgress
import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.model.TmgUserId
import io.wondrous.sns.data.model.media.MediaItem
import io.wondrous.sns.data.model.media.UploadMultiPartProgress
import io.wondrous.sns.data.model.media.UploadMultipartResponse
import io.wondrous.sns.data.tmg.media.convertItems
import io.wondrous.sns.util.FileData
import java.io.InputStream
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

@Singleton
internal class TmgMediaRepository @Inject constructor(
    private val mediaApi: TmgMediaApi,
    private val mediaUploadApi: TmgMediaUploadApi,
    private val context: Context
) : MediaRepository {

    override fun getMedia(
        userId: TmgUserId,
        provider: String,
        type: String,
        limit: Int,
        cursor: String?
    ): Flowable<Page<MediaItem>> {
        // The user id is sent as its key string, and each response becomes a Page whose items pass
        // through convertItems and whose nextCursor is kept for fetching the following page.
        return mediaApi.getMedia(userId.toKeyString(), provider, type, limit, cursor)
            .map { Page(it.items.convertItems(), it.nextCursor) }
            .subscribeOn(Schedulers.io())
    }

    override fun getUploadSingleFileUrl(
        provider: String,
        type: String,
        extension: String?
    ): Observable<String> {
        return mediaApi.getUploadUrl(provider, type, extension)
            .map { it.uploadUrl }
            .subscribeOn(Schedulers.io())
    }

    override fun getUploadMultipartUrls(
        provider: String,
        type: String,
        parts: Int,
        extension: String?
    ): Observable<UploadMultipartResponse> {
        return mediaApi.getUploadMultipartUrls(provider, type, parts, extension)
            .map { UploadMultipartResponse(it.uploadId, it.uploadParts) }
            .subscribeOn(Schedulers.io())
    }

    override fun uploadFile(url: String, fileData: FileData): Flowable<Double> {
        // The file stream is opened per subscription and closed once the upload ends
        return Flowable.using(
            { requireNotNull(context.contentResolver.openInputStream(Uri.parse(fileData.path))) },
            { data -> mediaUploadApi.uploadFile(url, fileData, data) },
            InputStream::close
        ).subscribeOn(Schedulers.io())
    }

    /**
     * As in uploadFile, each subscription opens its own stream and closes it when the flow ends.
     * If the resolver returns null, requireNotNull throws inside the resource supplier, and
     * Flowable.using delivers that as an error.
     */
    override fun uploadFileByParts(urls: List<String>, fileData: FileData): Flowable<UploadMultiPartProgress> {
        return Flowable.using(
            { requireNotNull(context.contentResolver.openInputStream(Uri.parse(fileData.path))) },
            { data -> mediaUploadApi.uploadFile(urls, fileData, data) },
            InputStream::close
        ).map {
            // The when covers both API progress variants, so a new variant would stop it compiling
            // until mapped. Complete passes its eTags through unchanged.
            when (it) {
                is TmgUploadMultiPartProgress.InProgress -> UploadMultiPartProgress.InProgress(it.progress)
                is TmgUploadMultiPartProgress.Complete -> UploadMultiPartProgress.Complete(it.eTags)
            }
        }
            .subscribeOn(Schedulers.io())
    }

    override fun completeMultiPartUpload(uploadId: String, uploadParts: List<String>): Observable<String> {
        // The part list is wrapped in a request body, and only the resulting location URL is
        // emitted.
        return mediaApi.completeMultiPartUpload(uploadId, TmgUploadPartsRequest(uploadParts))
            .map { it.locationUrl }
            .subscribeOn(Schedulers.io())
    }

    override fun cancelMultipartUpload(uploadId: String): Completable {
        return mediaApi.cancelMultipartUpload(uploadId)
            .subscribeOn(Schedulers.io())
    }
}
