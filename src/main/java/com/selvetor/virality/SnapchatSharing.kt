/*
 * Shares a Snapchat live-camera sticker. It picks a random sticker URL from the virality config,
 * then downloads that file and fetches the current user in parallel on the IO scheduler. From both
 * it builds content holding the sticker, the user's share link and an optional caption.
 * shareSticker is the only public entry; it sends each built content through Creative Kit as a
 * Completable, so callers see either completion or the send error.
 */
package com.selvetor.virality

import com.aa.swipe.R

import android.content.Context
import com.snapchat.kit.sdk.SnapCreative
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitCompletionCallback
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitSendError
import com.snapchat.kit.sdk.creative.models.SnapContent
import com.snapchat.kit.sdk.creative.models.SnapLiveCameraContent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.model.SnsUser
import java.io.File
import javax.inject.Inject
import io.reactivex.schedulers.Schedulers

class SnapchatSharing @Inject constructor(
    private val context: Context,
    private val downloadManager: SnapchatDownloadManager,
    private val profileRepository: ProfileRepository,
    private val appSpecifics: SnsAppSpecifics,
    private val configRepository: ConfigRepository
) {

    /**
     * Creates live sticker content
     *
     * @return an observable of the sticker content
     */
    private fun createSticker(description: String?): Observable<SnapContent> {

        // Zip pairs the nth file with the nth user, so content is built only after both sources
        // have emitted; an error in either source ends the whole stream.
        return Observable.zip(
            getStickerData()
                .flatMap { downloadFileObservable(it) }
                .subscribeOn(Schedulers.io()),
            getCurrentUserObservable()
                .subscribeOn(Schedulers.io()),
            BiFunction<File, SnsUser, SnapContent> { file, user -> buildLiveCameraContent(user, file, description) }
        )
    }

    private fun buildLiveCameraContent(user: SnsUser, file: File, description: String?): SnapLiveCameraContent {

        val content = SnapLiveCameraContent()

        // The dimension is read in pixels and applied as both height and width, giving a square
        // sticker.
        val size = context.resources.getDimensionPixelSize(R.dimen.sns_snapchat_default_sticker_size).toFloat()

        val sticker = SnapCreative.getMediaFactory(context).getSnapStickerFromFile(file)
        sticker.run {
            height = size
            width = size
        }

        content.snapSticker = sticker

        // The attachment link is set only when the app supplies a share URL for this user.
        val url = appSpecifics.getShareUrlForUser(user.objectId)
        if (url != null) {
            content.attachmentUrl = url
        }

        description?.let {
            content.captionText = it
        }

        // The downloaded file is not deleted here; it is only scheduled for removal when the JVM
        // exits.
        file.deleteOnExit()
        return content
    }

    private fun getCurrentUserObservable(): Observable<SnsUser> {
        return profileRepository.currentUser.toObservable()
    }

    private fun downloadFileObservable(url: String): Observable<File> {
        return downloadManager.download(url).toObservable()
    }

    /**
     * Picks a random live sticker URL from the virality config.
     */
    private fun getStickerData(): Observable<String> {
        return configRepository.viralityConfig.map {
            // An empty URL list makes random() throw, which surfaces as an error on the share
            // Completable.
            it.snapchatSharingLiveStickerUrls.random()
        }
    }


    private fun sendSticker(content: SnapContent): Completable {
        // Bridges the Creative Kit callback to Rx: success completes, and failure errors with the
        // send error's name as the message.
        return Completable.create { emitter ->
            SnapCreative.getApi(context).sendWithCompletionHandler(
                content, object : SnapCreativeKitCompletionCallback {
                    override fun onSendFailed(sendError: SnapCreativeKitSendError) {
                        emitter.onError(RuntimeException(sendError.name))
                    }

                    override fun onSendSuccess() {
                        emitter.onComplete()
                    }
                }
            )
        }
    }

    fun shareSticker(description: String?): Completable {
        return createSticker(description).flatMapCompletable { sendSticker(it) }
    }
}
