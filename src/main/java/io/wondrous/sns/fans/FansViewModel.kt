/*
 * Backs a fans leaderboard screen: it pages fans through the data-source factory, streams last
 * week's top fans for the current user and period, and turns profile clicks into one-shot events.
 * updateModel feeds modelSubject, which drives broadcastModels; that single shared stream loads
 * the broadcast and is used by the leaderboard and by both profile-event streams. refresh points
 * the paging factory at the new user and period and invalidates the current page source. A click
 * is turned into an event only after broadcastModels has emitted, because withLatestFrom drops
 * clicks that arrive before then.
 */
package io.wondrous.sns.fans

import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.reactivex.rxkotlin.plusAssign
import com.meetme.utils.rxjava.trueOrEmpty
import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.PaginationViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.FollowRepository
import io.wondrous.sns.data.SnsLeaderboardsRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.SnsFollow
import io.wondrous.sns.data.model.SnsTopFansLeaderboardViewer
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.logger.SnsLogger
import javax.inject.Inject
import org.funktionale.option.Option
import org.funktionale.option.toOption

open class FansViewModel @Inject constructor(
    private val snsLeaderboardsRepository: SnsLeaderboardsRepository,
    private val followRepository: FollowRepository,
    private val configRepository: ConfigRepository,
    features: SnsFeatures,
    private val videoRepository: VideoRepository,
    private val logger: SnsLogger
) : PaginationViewModel<SnsTopFansLeaderboardViewer, FansDataSource.Factory>(FansDataSource.Factory(snsLeaderboardsRepository)) {
    /**
     * Holds the latest model, so a new subscriber to broadcastModels starts from the current user,
     * broadcast and period.
     */
    private val modelSubject: BehaviorSubject<FansModel> = BehaviorSubject.create<FansModel>()
    private val tmgUserIdSubject: BehaviorSubject<String> = BehaviorSubject.create<String>()
    /**
     * Unlike tmgUserIdSubject, a PublishSubject does not replay its last value, so only clicks
     * made after subscription are delivered.
     */
    private val userDetailsSubject: PublishSubject<SnsUserDetails> = PublishSubject.create<SnsUserDetails>()

    /**
     * Each model triggers a broadcast load; a null broadcastId yields a null broadcast.
     * replay(1).refCount() shares one upstream among all three consumers and hands each new
     * subscriber the latest value.
     */
    private val broadcastModels: Observable<FansOptionalBroadcastModel> = modelSubject
        .observeOn(Schedulers.io())
        .flatMap { model ->
            loadBroadcast(model.broadcastId)
                .map { FansOptionalBroadcastModel(model.userId, it.orNull(), model.period) }
        }
        .distinctUntilChanged()
        .replay(1)
        .refCount()

    private val previousWeekTopEnabled: Observable<Boolean> = configRepository.leaderboardConfig
        .flatMap { config -> config.getPreviousWeekTopEnabled().trueOrEmpty() }

    /**
     * The enabled value itself is ignored. The inner switchMap drops a pending leaderboard load
     * when a newer broadcast model arrives.
     */
    private val lastWeeksTopFansUpdates: Observable<List<SnsTopFansLeaderboardViewer>> = previousWeekTopEnabled
        .switchMap { enabled ->
            broadcastModels
                .switchMap { model -> loadLeaderboard(model.userId, model.period) }
        }

    open val locationDisplayEnabled: Observable<Boolean> = configRepository.leaderboardConfig
        .subscribeOn(Schedulers.io())
        .map { it.isLocationDisplayEnabled() }

    /**
     * When the feature is off, this is an empty MutableLiveData that never receives a value.
     */
    open val topFans: LiveData<List<SnsTopFansLeaderboardViewer>> = if (features.isEnabled(SnsFeature.LAST_WEEKS_TOP_FANS)) {
        LiveDataUtils.toLiveData(
            lastWeeksTopFansUpdates
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(Function<Throwable, Observable<List<SnsTopFansLeaderboardViewer>>> { t ->
                    logger.trackException(t)
                    // Errors are logged and the stream completes, so topFans stops updating after
                    // the first failure.
                    Observable.empty<List<SnsTopFansLeaderboardViewer>>()
                })
        )
    } else {
        MutableLiveData()
    }

    /**
     * Pairs the clicked id with the current broadcast, which may be null when the model had no
     * broadcastId.
     */
    open val openProfileEvents: LiveData<LiveDataEvent<Pair<String, SnsVideo>>> =
        LiveDataUtils.toLiveData(
            tmgUserIdSubject.observeOn(Schedulers.io())
                .withLatestFrom(broadcastModels, BiFunction<String, FansOptionalBroadcastModel, Pair<String, SnsVideo>> { tmgUserId, model ->
                    Pair.create(tmgUserId, model.broadcast)
                })
                .map { LiveDataEvent(it) }
                .subscribeOn(Schedulers.io())
        )

    /**
     * Same pairing as openProfileEvents, but carries the full user details for the host app's own
     * profile screen.
     */
    open val openHostAppProfileEvents: LiveData<LiveDataEvent<Pair<SnsUserDetails, SnsVideo>>> =
        LiveDataUtils.toLiveData(
            userDetailsSubject.observeOn(Schedulers.io())
                .withLatestFrom(broadcastModels, BiFunction<SnsUserDetails, FansOptionalBroadcastModel, Pair<SnsUserDetails, SnsVideo>> { userDetails, model ->
                    Pair.create(userDetails, model.broadcast)
                })
                .map { LiveDataEvent(it) }
                .subscribeOn(Schedulers.io())
        )

    // Only the weekly period has a previous-week leaderboard to show.
    private fun loadLeaderboard(userId: String, period: String): Observable<List<SnsTopFansLeaderboardViewer>> =
        when (period) {
            "WEEK" -> {
                // Requests the previous-week leaderboard for this user, limiting the returned
                // fields to id, firstName, lastName and images.
                snsLeaderboardsRepository.getAllTimeLeaderboard(
                    userId,
                    "DMD",
                    "PREVIOUS_WEEK",
                    null,
                    3,
                    SnsLeaderboardsRepository.CommaStringBuilder("id")
                        .append("firstName")
                        .append("lastName")
                        .append("images")
                        .build()
                ).map { it.items }.toObservable()
            }
            else -> {
                // Any other period, such as "DAY", yields an empty list, so no previous-week fans
                // are shown.
                Observable.just(emptyList())
            }
        }

    open fun onOpenProfileClick(user: SnsUserDetails) {
        // If reading the config fails, onErrorReturnItem(true) sends the user down the host-app
        // profile path.
        disposables += configRepository.crossNetworkCompatibilityConfig
            .map { config -> config.shouldHostAppDisplayProfile(user.socialNetwork.name()) }
            .onErrorReturnItem(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { shouldOpenProfile ->
                if (shouldOpenProfile) {
                    userDetailsSubject.onNext(user)
                } else {
                    tmgUserIdSubject.onNext(user.tmgUserId)
                }
            }
    }

    /**
     * Updates the factory first so that the data source created after invalidation uses the new
     * values; if there is no paged list yet, only the factory changes.
     */
    open fun refresh(userId: String, period: String) {
        factory.userId = userId
        factory.period = period
        pagedList.value?.dataSource?.invalidate()
    }

    /**
     * The model is emitted before refresh, so the broadcast and leaderboard reload alongside the
     * paged list.
     */
    open fun updateModel(userId: String, broadcastId: String?, period: String) {
        modelSubject.onNext(FansModel(userId, broadcastId, period))
        refresh(userId, period)
    }

    /**
     * Returns a cold stream; nothing is unfollowed until the caller subscribes.
     */
    open fun unfollow(parseId: String): Observable<Boolean> {
        return followRepository.unfollowUser(parseId)
            .toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    open fun follow(parseId: String): Observable<SnsFollow> {
        // Passes "viewer_miniprofile" as the follow source; like unfollow, this runs only when
        // subscribed.
        return followRepository.followUser(parseId, "viewer_miniprofile", null)
            .toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * defer postpones the repository call until subscription, so each subscription performs its
     * own lookup.
     */
    private fun loadBroadcast(broadcastId: String?): Observable<Option<SnsVideo>> = Observable.defer<Option<SnsVideo>> {
        if (broadcastId == null) {
            Observable.just(Option.None)
        } else {
            videoRepository.getBroadcastFromDiskOrApi(broadcastId).toObservable().map { it.toOption() }
        }
    }
}
