/*
 * Followers view model that pages broadcast followers and turns favorite blast requests into
 * separate success and error streams. requestFollowerBlast pushes into a subject, and each push
 * runs canSendFollowersBlast on the io scheduler and wraps the outcome in a Result. That one
 * shared stream is then split into followerBlastResponse and followerBlastError. A config flag
 * exposed as LiveData tells the screen whether the blast header shows.
 */
package io.wondrous.sns.followers

import androidx.lifecycle.LiveData
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.FollowRepository
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.ParseCollection
import io.wondrous.sns.data.model.SnsFollowerBlast
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.verification.badge.SnsVerificationBadgeManager
import tracking.Tracker
import javax.inject.Inject

class FollowersViewModel @Inject constructor(
    repository: FollowRepository,
    configRepository: ConfigRepository,
    tracker: Tracker,
    verificationBadgeManager: SnsVerificationBadgeManager,
) : AbsFollowersViewModel(
    repository,
    configRepository,
    tracker,
    verificationBadgeManager,
    "favorites"
) {

    private val blastRequests: Subject<Unit> = PublishSubject.create<Unit>()

    /**
     * Errors become Result.failure inside flatMap, so a failed request doesn't end the stream and
     * later requests still run. share lets both split streams use one upstream subscription, so
     * each request calls the repository once rather than once per subscriber.
     */
    private val favoritesBlastResponse: Observable<Result<SnsFollowerBlast>> = blastRequests
        .flatMap {
            this.repository
                .canSendFollowersBlast()
                .subscribeOn(Schedulers.io())
                .map<Result<SnsFollowerBlast>> { result ->
                    Result.success(result)
                }
                .onErrorReturn { error ->
                    Result.failure(error)
                }.toObservable()
        }
        .share()

    override fun fetchPage(score: String, pageSize: Int): Single<ParseCollection<SnsUserDetails>> {
        return repository.getBroadcastFollowers(score, pageSize).map { it!! }
    }

    /**
     * Properties initialize top to bottom, so favoritesBlastResponse must stay declared above this
     * property and followerBlastError, or they would read it before it is set.
     */
    val followerBlastResponse: Observable<LiveDataEvent<SnsFollowerBlast>> = favoritesBlastResponse
        .filter(Result<SnsFollowerBlast>::isSuccess)
        .map { event -> LiveDataEvent<SnsFollowerBlast>(event.data) }

    /**
     * Keeps only failed results and hands on their error to the fragment's error dialog.
     */
    val followerBlastError: Observable<Throwable> = favoritesBlastResponse
        .filter { !it.isSuccess }
        .map { it.error }

    fun requestFollowerBlast() {
        blastRequests.onNext(Unit)
    }

    /**
     * Maps each live config to its isFavoriteBlastEnabled flag, subscribing on the io scheduler.
     */
    private val favoritesEnabled = LiveDataUtils.toLiveDataStream(configRepository.liveConfig
        .subscribeOn(Schedulers.io())
        .map { it.isFavoriteBlastEnabled })

    fun favoritesEnabled(): LiveData<Boolean> = favoritesEnabled
}
