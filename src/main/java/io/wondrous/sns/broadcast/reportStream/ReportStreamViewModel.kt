/*
 * Drives a stream-report screen in which each user action enters through a subject and the UI
 * observes the derived streams. Picking a reason either opens a details page or reports at once,
 * depending on the live report config. Submitting details reports at once when no media is
 * selected. Otherwise it first requests upload URLs, then clearMediaUpload starts the upload, and
 * each finished upload's URL is attached to the last submitted details and reported. The required
 * order is selectMedia, then submitReportDetails, then clearMediaUpload once prepareUploadResult
 * has emitted, because each step reads its predecessor's latest value through withLatestFrom.
 */
package io.wondrous.sns.broadcast.reportStream

import com.meetme.utils.rxjava.emit
import com.meetme.utils.rxjava.toResult
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.broadcast.ReportBroadcasterUseCase
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.MediaRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.config.ExtendedReportStreamConfig
import io.wondrous.sns.data.config.ReportStreamLimitations
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.broadcast.report.ReportBroadcastData
import io.wondrous.sns.data.model.broadcast.report.ReportDetails
import io.wondrous.sns.data.model.broadcast.report.ReportStreamReason
import io.wondrous.sns.data.model.media.MediaUploadData
import io.wondrous.sns.data.model.media.UploadMultiPartProgress
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.util.FileData
import io.wondrous.sns.util.chunkCount
import io.wondrous.sns.util.isPhotoFile
import io.wondrous.sns.util.isVideoFile
import io.wondrous.sns.util.mediaType
import org.funktionale.option.Option
import org.funktionale.option.toOption
import sns.rxjava.log.logOnError
import sns.rxjava.log.logOnNext
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named

/**
 * broadcastId and userParseId pick the profile to fetch and the broadcast to report, and
 * broadcastSource is passed unchanged into every ReportBroadcastData.
 */
class ReportStreamViewModel @Inject constructor(
        configRepository: ConfigRepository,
        profileRepository: ProfileRepository,
        private val reportBroadcasterUseCase: ReportBroadcasterUseCase,
        private val mediaRepository: MediaRepository,
        @param:Named("broadcastId") private val broadcastId: String,
        @param:Named("userParseId") private val userParseId: String,
        @param:Named("broadcastSource") private val broadcastSource: String?
) : RxViewModel() {

    /**
     * A PublishSubject keeps no value, so a reason selected while nothing observes the reason
     * streams is lost.
     */
    private val reasonSelectedSubject = PublishSubject.create<ReportStreamReason>()
    /**
     * Each emission starts one upload in onMediaUploading.
     */
    private val mediaUploadSubject = PublishSubject.create<Unit>()
    /**
     * Ends a running upload through takeUntil and also yields MediaUploadStatus.Cancelled.
     */
    private val cancelUploadSubject = PublishSubject.create<Unit>()

    /**
     * Read by three streams: submitOnCLick, prepareUploadResult and, for the details to attach a
     * URL to, submitAfterUpload.
     */
    private val submitClickedSubject = PublishSubject.create<ReportDetails>()
    /**
     * The empty default guarantees withLatestFrom always has a value, so a click with no selection
     * still reaches submitOnCLick.
     */
    private val mediaItemSelectedSubject = BehaviorSubject.createDefault(Option.empty<FileData>())

    /**
     * replay(1).refCount() lets the many config-derived streams share one upstream subscription
     * and hands late subscribers the latest config while any subscriber remains.
     */
    private val extendedReportConfig: Observable<ExtendedReportStreamConfig> = configRepository
            .liveConfig
            .map { it.reportStreamConfig.extendedReportStream }
            .replay(1)
            .refCount()
            .subscribeOn(Schedulers.io())

    /**
     * A failed fetch or a missing userDetails filters to an empty stream, so callers emit nothing
     * instead of an error. The stream is not shared, so each use subscribes to getMiniProfile
     * again.
     */
    private val userDetailsObservable: Observable<SnsUserDetails> =
            profileRepository.getMiniProfile(userParseId, broadcastId)
                    .toResult()
                    .filter { it.isSuccess && it.data.userDetails != null }
                    .map { it.data.userDetails!! }
                    .toObservable()
                    .subscribeOn(Schedulers.io())

    /**
     * Its filter is the exact opposite of prepareUploadResult's, so each click takes exactly one
     * of the two paths.
     */
    private val submitOnCLick: Observable<Result<Boolean>> = submitClickedSubject
            .withLatestFrom(mediaItemSelectedSubject, BiFunction { reportDetails: ReportDetails, selectedMedia: Option<FileData> ->
                Pair(reportDetails, selectedMedia)
            })
            // submit directly when no media is attached
            .filter { (_, selectedMedia) -> selectedMedia.isEmpty() }
            .map { (reportDetails, _) -> reportDetails }
            .flatMap { reportBroadcast(it) }

    /**
     * share() makes the UI and onMediaUploading's withLatestFrom see one URL request per click
     * rather than one per subscriber.
     */
    val prepareUploadResult: Observable<Result<MediaUploadData>> = submitClickedSubject
            .withLatestFrom(mediaItemSelectedSubject, BiFunction { _: ReportDetails, selectedMedia: Option<FileData> -> selectedMedia })
            .filter { it.isDefined() }
            .map { it.get() }
            .flatMap { fileData ->
                val numChunk = fileData.sizeInBytes.chunkCount()
                // The media type is derived from the original MIME string, while the request
                // carries a lowercased copy.
                val mediaType = fileData.mimeType.mediaType()
                // Locale.US keeps the lowercasing independent of the device locale.
                val mimeType = fileData.mimeType.lowercase(Locale.US)

                // A file whose size gives one chunk needs a single URL. Any larger count asks for
                // one URL per part plus an uploadId used later to complete or cancel.
                if (numChunk == 1) {
                    // upload by single file
                    mediaRepository.getUploadSingleFileUrl(UPLOAD_PRE_PATH, mediaType, mimeType)
                            .map { MediaUploadData.SingleFileUpload(it, fileData) }
                } else {
                    // upload by multi parts
                    mediaRepository.getUploadMultipartUrls(UPLOAD_PRE_PATH, mediaType, numChunk, mimeType)
                            .map { MediaUploadData.MultiPartUpload(it.uploadId, it.uploadPartUrls, fileData) }
                }
            }
            .toResult()
            .share()

    /**
     * Each trigger uses only the latest prepared upload, and a trigger sent before any preparation
     * is dropped. flatMap lets a second trigger run alongside an upload already in progress.
     */
    val onMediaUploading: Observable<MediaUploadStatus> = mediaUploadSubject
            .withLatestFrom(prepareUploadResult, BiFunction { _: Unit, mediaUpload: Result<MediaUploadData> -> mediaUpload.data })
            .flatMap { mediaUpload ->
                val mediaResultObservable = when (mediaUpload) {
                    is MediaUploadData.SingleFileUpload -> uploadFile(mediaUpload)
                            .takeUntil(cancelUploadSubject)

                    is MediaUploadData.MultiPartUpload -> uploadFileByParts(mediaUpload)
                            .takeUntil(cancelUploadSubject)
                }

                // The cancel branch stays subscribed after the upload ends, so each started upload
                // yields at most one Cancelled whenever cancelUpload next fires.
                Observable.merge(
                        mediaResultObservable,
                        cancelUploadSubject
                                .take(1)
                                .map { MediaUploadStatus.Cancelled }
                )
            }
            .filter { it !is MediaUploadStatus.None }
            .logOnNext("ReportStreamViewModel") { "Upload status: $it" }
            .startWith(MediaUploadStatus.None)
            .share()

    /**
     * Only reached while submitReportResult is subscribed, since nothing else subscribes to this
     * stream.
     */
    private val completeMultiPartUpload: Observable<String> = onMediaUploading
            .ofType(MediaUploadStatus.CompleteMultiPartUpload::class.java)
            .flatMap { completed ->
                mediaRepository.completeMultiPartUpload(completed.uploadId, completed.eTags)
                        .logOnError("ReportStreamViewModel") { "Failed to complete multipart upload" }
                        .onErrorResumeNext { _: Throwable ->
                            // log tag, at most 23 characters
                            javaClass.simpleName.take(23)
                            // A failed completion becomes an empty stream, so no URL reaches
                            // submitAfterUpload and no report is sent for that upload.
                            Observable.empty<String>()
                        }
            }

    /**
     * The single-file upload URL itself becomes the report's mediaUrl.
     */
    private val completeSingleFileUpload: Observable<String> = onMediaUploading
            .ofType(MediaUploadStatus.CompleteFileUpload::class.java)
            .map { it.mediaUrl }

    /**
     * withLatestFrom needs a click seen after this stream was subscribed, or the URL is dropped.
     * The URL is copied into the details of the most recent click.
     */
    private val submitAfterUpload: Observable<Result<Boolean>> = Observable.merge(completeSingleFileUpload, completeMultiPartUpload)
            .logOnNext("ReportStreamViewModel") { "Call submit after upload" }
            .withLatestFrom(submitClickedSubject, BiFunction { url: String, reportDetails: ReportDetails ->
                reportDetails.copy(mediaUrl = url)
            })
            .flatMap { reportBroadcast(it) }

    /**
     * Both paths call reportBroadcast, so every emission is a Result and report failures do not
     * end this stream.
     */
    val submitReportResult: Observable<Result<Boolean>> = Observable.merge(submitOnCLick, submitAfterUpload)
            .logOnNext("ReportStreamViewModel") { "Submit report. User was blocked: $it" }

    val reasonList: Observable<List<ReportStreamReason>> = extendedReportConfig
            .map { it.reasonList }

    /**
     * Emits nothing while text entry is disabled, so the UI keeps whatever limit it last received.
     */
    val editDescriptionMaxCharsLimit: Observable<Int> = extendedReportConfig
            .filter { it.addTextEnabled }
            .map { it.limitations.descriptionMaxChars }

    // as soon as we select a file
    val mediaItemSelected: Observable<FileData> = mediaItemSelectedSubject
            .filter { it.isDefined() }
            .withLatestFrom(extendedReportConfig, BiFunction { fileData: Option<FileData>, config: ExtendedReportStreamConfig ->
                Pair(fileData.get(), config.limitations)
            })
            .filter { (data, limitations) -> isWithinLimitations(data, limitations) }
            .map { (fileData, _) -> fileData }

    // notify when the selected file is outside the limitations
    val fileSizeOutsideLimitations: Observable<Pair<Long, Long>> = mediaItemSelectedSubject
            .filter { it.isDefined() }
            .withLatestFrom(extendedReportConfig, BiFunction { fileData: Option<FileData>, config: ExtendedReportStreamConfig ->
                Pair(fileData, config.limitations)
            })
            .filter { (chosenFile, limitations) -> !isWithinLimitations(chosenFile.get(), limitations) }
            .map { (_, limitations) -> Pair(limitations.photoMaxFileSizeInBytes, limitations.videoMaxFileSizeInBytes) }


    /**
     * The filter drops null and blank URLs, so the !! below cannot throw.
     */
    val contentPolicyUrl: Observable<String> = extendedReportConfig
            .filter { !it.contentPolicyUrl.isNullOrBlank() }
            .map { it.contentPolicyUrl!! }

    /**
     * The first value is the text section flag and the second is the upload section flag.
     */
    val enabledSections: Observable<Pair<Boolean, Boolean>> = extendedReportConfig
            .map { Pair(it.addTextEnabled, it.uploadFileEnabled) }

    /**
     * This stream and reportBroadcasterWithReason use opposite filters, so each reason goes one
     * way. A reason selected before any config has arrived goes neither way.
     */
    val openReportDetailsPage: Observable<ReportStreamReason> = reasonSelectedSubject
            .withLatestFrom(extendedReportConfig, BiFunction { reason: ReportStreamReason, extendedReportConfig: ExtendedReportStreamConfig ->
                Pair(reason, extendedReportConfig)
            })
            .filter { (_, reportConfig) -> reportConfig.reportDetailsPageEnabled }
            .map { (reason, _) -> reason }

    /**
     * Reports with only the reason, without blank-text normalisation or toResult, so an error from
     * report reaches the subscriber as an error.
     */
    val reportBroadcasterWithReason: Observable<Boolean> = reasonSelectedSubject
            .withLatestFrom(extendedReportConfig, BiFunction { reason: ReportStreamReason, extendedReportConfig: ExtendedReportStreamConfig ->
                Pair(reason, extendedReportConfig)
            })
            .filter { (_, reportConfig) -> !reportConfig.reportDetailsPageEnabled }
            .flatMap { (reason, _) ->
                userDetailsObservable.map { Pair(reason, it) }
            }
            .flatMap { (reason, user) ->
                val reportDetails = ReportDetails(reason)
                reportBroadcasterUseCase.report(
                        ReportBroadcastData(
                                broadcastId,
                                user,
                                broadcastSource,
                                reportDetails
                        )
                )
            }

    /**
     * A file passes only if it is a photo within the photo limit or a video within the video
     * limit. With a photo max of 5 MB and a video max of 2 MB, a 3 MB photo passes and a 3 MB
     * video fails. A size equal to the limit passes, and any other type always fails.
     */
    private fun isWithinLimitations(reportFile: FileData, configLimitation: ReportStreamLimitations): Boolean {
        return (reportFile.mimeType.isPhotoFile() && reportFile.sizeInBytes <= configLimitation.photoMaxFileSizeInBytes) ||
                (reportFile.mimeType.isVideoFile() && reportFile.sizeInBytes <= configLimitation.videoMaxFileSizeInBytes)
    }

    /**
     * After this, the next submit takes the direct path. mediaItemSelected ignores the empty
     * value.
     */
    fun clearSelectedMedia() {
        mediaItemSelectedSubject.onNext(Option.empty())
    }

    /**
     * The file is stored even when it exceeds its limit. On submit it takes the upload path unless
     * clearSelectedMedia runs first.
     */
    fun selectMedia(fileData: FileData) {
        mediaItemSelectedSubject.onNext(fileData.toOption())
    }

    fun selectReason(reason: ReportStreamReason) {
        reasonSelectedSubject.onNext(reason)
    }

    fun submitReportDetails(reportDetails: ReportDetails) {
        submitClickedSubject.onNext(reportDetails)
    }

    /**
     * Blank text such as "  " becomes null before reporting. Failures are logged and wrapped in a
     * Result, and no user details means no emission.
     */
    private fun reportBroadcast(reportDetails: ReportDetails): Observable<Result<Boolean>> {
        return userDetailsObservable
                .flatMap { userDetails ->
                    val details = if (reportDetails.reportText.isNullOrBlank()) {
                        reportDetails.copy(reportText = null)
                    } else {
                        reportDetails
                    }

                    reportBroadcasterUseCase.report(
                            ReportBroadcastData(
                                    broadcastId,
                                    userDetails,
                                    broadcastSource,
                                    details
                            )
                    )
                            .logOnError("ReportStreamViewModel") { "Failed to Submit Report" }
                            .toResult()
                }
    }

    /**
     * Signals mediaUploadSubject, which starts the upload prepared by the last submit.
     */
    fun clearMediaUpload() {
        mediaUploadSubject.emit()
    }

    /**
     * A progress below 1, such as 0.4, maps to InProgress(0.4), and 1 or more maps to
     * CompleteFileUpload. Errors become an Error status, so the shared upload stream does not
     * terminate.
     */
    private fun uploadFile(data: MediaUploadData.SingleFileUpload): Observable<MediaUploadStatus> {
        return mediaRepository.uploadFile(data.url, data.fileData)
                .map { progress ->
                    if (progress < 1) {
                        MediaUploadStatus.InProgress(progress)
                    } else {
                        MediaUploadStatus.CompleteFileUpload(data.url)
                    }
                }
                .onErrorReturn { MediaUploadStatus.Error(it) }
                .toObservable()
    }

    /**
     * Part progress maps to InProgress, and completion carries the uploadId and eTags needed by
     * completeMultiPartUpload.
     */
    private fun uploadFileByParts(uploadData: MediaUploadData.MultiPartUpload): Observable<MediaUploadStatus> {
        return mediaRepository.uploadFileByParts(uploadData.uploadPartUrls, uploadData.fileData)
                .map { progress ->
                    when (progress) {
                        is UploadMultiPartProgress.InProgress -> MediaUploadStatus.InProgress(progress.progress)
                        is UploadMultiPartProgress.Complete -> MediaUploadStatus.CompleteMultiPartUpload(uploadData.uploadId, progress.eTags)
                    }
                }
                .doOnError {
                    // Releases the multipart upload on the server before the error is turned into
                    // an Error status.
                    cancelMultipartUpload(uploadData)
                }
                .onErrorReturn { MediaUploadStatus.Error(it) }
                .toObservable()
                .doOnDispose {
                    // Runs only when the upload is disposed before it ends, such as on cancel.
                    cancelMultipartUpload(uploadData)
                }
    }

    /**
     * Fire-and-forget: errors are swallowed and the returned Disposable is not kept.
     */
    private fun cancelMultipartUpload(uploadData: MediaUploadData.MultiPartUpload) {
        mediaRepository.cancelMultipartUpload(uploadData.uploadId)
                .onErrorComplete()
                .subscribe()
    }

    /**
     * For a multipart upload, the disposal caused by takeUntil also triggers
     * cancelMultipartUpload.
     */
    fun cancelUpload() {
        cancelUploadSubject.onNext(Unit)
    }

    companion object {
        /**
         * Sent as the path prefix to both URL requests.
         */
        private const val UPLOAD_PRE_PATH = "video-report"
    }
}
