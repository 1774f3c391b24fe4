/*
 * Loads the profile of the streamer named by the injected user id, together with the likes and
 * viewers of their most recent broadcast. It exposes that data alongside its errors and display
 * settings taken from live config. followStreamer feeds a subject, and each follow that completes
 * or fails resubscribes the profile load, so subscribers receive a refreshed profile. The profile
 * and config streams are each shared among their subscribers, and the latest value is replayed to
 * anyone who subscribes late.
 */
package io.wondrous.sns.broadcast.end.extended

import androidx.lifecycle.ViewModel
import com.meetme.utils.rxjava.filterErrors
import com.meetme.utils.rxjava.filterSuccess
import com.meetme.utils.rxjava.toResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.MetadataRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.model.metadata.StreamerProfile
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.model.UserRenderConfig
import javax.inject.Inject
import javax.inject.Named

class BroadcastEndExtendedViewModel @Inject constructor(
    @Named("broadcast-end-user-id") tmgUserId: String,
    metadataRepository: MetadataRepository,
    videoRepository: VideoRepository,
    configRepository: ConfigRepository,
    profileRepository: SnsProfileRepository
) : ViewModel() {

    /**
     * PublishSubject keeps no events, so a follow is requested only while followResults is
     * subscribed through the profile stream's repeatWhen.
     */
    private val onFavorite = PublishSubject.create<StreamerProfile>()
    /**
     * switchMap drops an in-flight follow when another favorite arrives. One Unit is emitted per
     * completed or failed follow.
     */
    private val followResults: Observable<Unit> = onFavorite
        .switchMap { streamer ->
            profileRepository.follow(streamer.user.objectId, true,
                    "stream_share_end_stream_viewer", null)
                .subscribeOn(Schedulers.io())
                .andThen(Observable.just(Unit))
                .onErrorReturnItem(Unit)
        }

    /**
     * toResult wraps each outcome so that filterSuccess and filterErrors can split it below.
     * replay(1) with refCount lets both share one upstream load and hands the latest result to a
     * new subscriber.
     */
    private val streamerProfileResult: Observable<Result<StreamerProfileWithLikesAndViews>> =
        metadataRepository.getStreamerProfile(tmgUserId)
            .flatMap { streamerProfile ->
                val broadcastId: String? = streamerProfile.userBroadcastDetails?.mostRecentBroadcast?.id
                // With no recent broadcast, the item is built from the profile alone through the
                // one-argument constructor, and no broadcast is fetched.
                if (broadcastId == null) {
                    Single.just(StreamerProfileWithLikesAndViews(streamerProfile))
                } else {
                    videoRepository.getBroadcast(broadcastId)
                        .map { broadcast ->
                            StreamerProfileWithLikesAndViews(
                                streamerProfile,
                                broadcast.totalLikes,
                                broadcast.totalViewers
                            )
                        }
                }
            }
            .subscribeOn(Schedulers.io())
            .toObservable()
            // reload the profile each time a follow completes
            .repeatWhen { followResults }
            .toResult()
            .replay(1)
            .refCount()

    /**
     * Shared by renderConfigs and aboutMeMaxLines, so the config is fetched once while either of
     * them is subscribed.
     */
    private val liveConfig: Observable<LiveConfig> =
        configRepository.liveConfig
            .subscribeOn(Schedulers.io())
            .replay(1)
            .refCount()

    val streamerProfileWithLikesAndViews: Observable<StreamerProfileWithLikesAndViews> =
        streamerProfileResult.filterSuccess()
    val errors: Observable<Throwable> = streamerProfileResult.filterErrors()
    val renderConfigs: Observable<UserRenderConfig> = liveConfig.map { config ->
        UserRenderConfig(
            config.isGenderDisplayEnabled,
            config.isLocationDisplayEnabled,
            config.isAgeDisplayEnabled,
            config.isHideIfNotEnoughDataEnabled
        )
    }
    /**
     * The value is read from the broadcast-end viewer extended screen section of the live config.
     */
    val aboutMeMaxLines: Observable<Int> = liveConfig.map { config ->
        config.broadcastEndConfig.viewerExtendedEndScreen.aboutMaxLines
    }

    /**
     * Follows issued in quick succession cancel one another through switchMap, leaving only the
     * last one in flight.
     */
    fun followStreamer(streamerProfile: StreamerProfile) {
        onFavorite.onNext(streamerProfile)
    }
}
