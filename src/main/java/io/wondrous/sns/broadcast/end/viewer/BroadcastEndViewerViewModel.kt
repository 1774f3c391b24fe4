/*
 * Drives the viewer's end-of-broadcast screen. It loads the ended broadcast once and shares it,
 * exposes the streamer's picture, name and follow state, a list of top gifters, and profile and
 * fan-list events. The public methods push user actions into PublishSubjects. Those subjects are
 * combined with the latest loaded broadcast and with config streams to produce the exposed
 * Observables and LiveData. Follow clicks are joined with withLatestFrom, so they give no request
 * until a broadcast with user details has been loaded.
 */
package io.wondrous.sns.broadcast.end.viewer

import androidx.lifecycle.ViewModel
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import com.meetme.utils.rxjava.toResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.broadcast.end.viewer.data.FansData
import io.wondrous.sns.broadcast.end.viewer.data.FollowButtonStateData
import io.wondrous.sns.broadcast.end.viewer.data.ShowProfileData
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.FollowRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.SnsFollow
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.SnsVideoViewer
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.logger.SnsLogger
import io.wondrous.sns.tracking.BroadcastTracker
import org.funktionale.option.toOption
import javax.inject.Inject
import javax.inject.Named

class BroadcastEndViewerViewModel @Inject constructor(
    @Named("bev-broadcast-id") broadcastId: String,
    @Named("bev-broadcast-isFollowing") private val isStreamerFollowingDefault: Boolean,
    private val configRepository: ConfigRepository,
    private val followRepository: FollowRepository,
    private val videoRepository: VideoRepository,
    broadcastTracker: BroadcastTracker,
    logger: SnsLogger
) : ViewModel() {

    private val showProfileClickSubject = PublishSubject.create<SnsUserDetails>()
    private val followStreamerClickSubject = PublishSubject.create<Unit>()
    private val showAllViewersSubject = PublishSubject.create<Unit>()

    val suggestionsEnabled = configRepository.liveConfig
        .subscribeOn(Schedulers.io())
        .map { it.broadcastEndConfig.suggestionsEnabled }
        .onErrorReturnItem(false)

    /**
     * Fetches the broadcast and, when it has user details, waits for fetchIfNeeded on them before
     * emitting the broadcast itself. replay(1).refCount() lets errors and broadcast share one
     * request and hands the last result to late subscribers while any subscriber remains.
     */
    private val broadcastResult = videoRepository.getBroadcast(broadcastId).toObservable()
        .subscribeOn(Schedulers.io())
        .flatMapSingle { broadcast ->
            broadcast.userDetails?.fetchIfNeeded()?.map { broadcast } ?: Single.just(broadcast)
        }
        .toResult()
        .replay(1)
        .refCount()

    /**
     * Keeps only failed results, and each one is sent to the logger once for every subscriber of
     * this stream.
     */
    val errors = broadcastResult
        .filter { !it.isSuccess }
        .map { it.error }
        .doOnNext { logger.trackException(it) }

    private val broadcast = broadcastResult
        .filter { it.isSuccess }
        .map { it.data }
        .replay(1)
        .refCount()

    /**
     * When gifts are enabled, it takes the first 10 viewers sorted by diamonds, otherwise the
     * first 10 of all viewers. Any error ends the stream with an empty list, and share() lets
     * topGifters and topGiftersVisible use one request.
     */
    private val topGiftersObservable = configRepository.economyConfig
        .subscribeOn(Schedulers.io())
        .map { it.isGiftsEnabled }
        .switchMap {
            val isShowingGifts = it
            if (isShowingGifts) {
                videoRepository.getAllViewersByDiamondSort(broadcastId, "0", 10)
            } else {
                videoRepository.getAllViewers(broadcastId, "0", null, 10)
            }.subscribeOn(Schedulers.io()).toObservable()
        }
        .map {
            // For example, 2 gifters and an itemList of 4 that repeats one of them give 5 entries
            // after distinct.
            val currentGifters = it.viewers
            // Too few fans to fill the list: top it up with the other viewers
            if (currentGifters.isNotEmpty() && currentGifters.size < 3) {
                (currentGifters + it.itemList).distinct()
            } else {
                currentGifters
            }
        }
        .onErrorReturn { emptyList() }
        .share()

    /**
     * The list shows only with at least 3 entries, so 1 or 2 gifters become visible only after the
     * top-up adds enough viewers.
     */
    val topGiftersVisible = LiveDataUtils.toLiveDataStream(
        topGiftersObservable
            .map { it.size >= 3 }
    )

    val topGifters = LiveDataUtils.toLiveDataStream(topGiftersObservable)

    val profileImage = broadcast.map { it.userDetails?.profilePicSquare ?: "" }
    val firstName = broadcast.map { it.userDetails?.firstName.toOption() }
    val streamerNotFollowing = Observable.just(!isStreamerFollowingDefault)

    /**
     * Clicks are paired with the latest broadcast that has user details, so a click made before
     * one has loaded sends no request.
     */
    val followStreamerButtonState = followStreamerClickSubject
        .subscribeOn(Schedulers.io())
        // Each click toggles the follow state, starting from the initial one
        .scan(isStreamerFollowingDefault) { follow, _ -> !follow }
        .withLatestFrom(broadcast.filter { it.userDetails != null }, { follow: Boolean, video: SnsVideo ->
            follow to video
        })
        .switchMap { (follow, video) ->
            val objectId = video.userDetails!!.user.objectId
            if (follow) {
                followUser(objectId, "end_stream_viewer", broadcastId)
                    .doOnNext { if (it.isSuccess) broadcastTracker.onViewerFollowedMember("live_end_broadcast", video.userDetails, video) }
                    .map { it.isSuccess }
            } else {
                unfollowUser(objectId)
                    .map { false }
            }
        }
        .map {
            FollowButtonStateData(broadcastId, it)
        }

    /**
     * Re-emits the streamer's details after each follow state, because broadcast replays its
     * latest value.
     */
    val streamerUserDetails = followStreamerButtonState
        .switchMap { broadcast }
        .filter { it.userDetails != null }
        .map { it.userDetails }

    /**
     * Decides between the host-app profile and the mini profile from the streamer's social
     * network. It starts as true and falls back to true on config errors, so profile clicks made
     * before the config arrives open the host-app profile.
     */
    private val showHostAppProfileObservable = broadcast
        .filter { it.userDetails != null }
        .map { it.userDetails!! }
        .switchMap {
            configRepository.crossNetworkCompatibilityConfig
                .subscribeOn(Schedulers.io())
                .map { compatibility ->
                    compatibility.shouldHostAppDisplayProfile(it.socialNetwork.name())
                }
                .onErrorReturnItem(true)
        }
        .startWith(true)
        .replay(1)
        .refCount()

    private val showProfile = showProfileClickSubject
        .withLatestFrom(showHostAppProfileObservable, { snsUserDetails, showHostAppProfile ->
            ShowProfileData(
                showHostAppProfile = showHostAppProfile,
                snsUserDetails = snsUserDetails
            )
        })

    val showHostAppProfileEvent = showProfile
        .filter { it.showHostAppProfile }
        .map { LiveDataEvent(it.snsUserDetails) }

    val showMiniProfileEvent = showProfile
        .filter { !it.showHostAppProfile }
        .map { LiveDataEvent(it.snsUserDetails) }

    /**
     * Each tap emits fan-list data from the broadcast, and waits for one with user details if none
     * has loaded yet.
     */
    val fans = showAllViewersSubject.switchMap {
        broadcast
            .filter { it.userDetails != null }
            .map { FansData(it.objectId, it.userDetails!!.tmgUserId) }
    }

    /**
     * Returns the outcome as a Result, and followStreamerButtonState maps its isSuccess to the
     * button state.
     */
    private fun followUser(
        followeeId: String,
        followSource: String,
        sourceItemId: String?
    ): Observable<Result<SnsFollow>> {
        return followRepository.followUser(followeeId, followSource, sourceItemId)
            .subscribeOn(Schedulers.io())
            .toObservable()
            .toResult()
    }

    /**
     * Errors become false, so a failed unfollow does not end followStreamerButtonState through its
     * switchMap.
     */
    private fun unfollowUser(followeeId: String): Observable<Boolean> {
        return followRepository.unfollowUser(followeeId)
            .subscribeOn(Schedulers.io())
            .toObservable()
            .onErrorReturnItem(false)
    }

    /**
     * Uses the same subject as the streamer profile, so the host-app or mini profile choice
     * applies to both.
     */
    fun showViewerProfile(videoViewer: SnsVideoViewer) {
        showProfileClickSubject.onNext(videoViewer.userDetails)
    }

    fun showAllViewers() {
        showAllViewersSubject.onNext(Unit)
    }

    /**
     * Shows the profile once a broadcast with user details has loaded, without blocking the caller.
     */
    fun showStreamerProfile() {
        // firstElement takes one details value and completes, then passes it to the shared
        // profile-click subject.
        broadcast
            .filter { it.userDetails != null }
            .map { it.userDetails!! }
            .firstElement()
            .subscribe { showProfileClickSubject.onNext(it) }
    }

    fun followStreamer() {
        followStreamerClickSubject.onNext(Unit)
    }
}
