/*
 * Backs a paged list of dates and adds favoriting, deletion and config flags on top of
 * CachedPaginationViewModel. The paging factory is built from the same NextDateRepository.
 * Favorite toggles go in through submitFavoriteChange and reach the profile repository only while
 * userFavorited has a subscriber. A successful delete drops the matching entry from the factory's
 * page cache, publishes that user's name and invalidates the current data source so the list
 * reloads. Config-derived flags are read on the io scheduler and exposed as LiveData or
 * Observables.
 */
package io.wondrous.sns.nextdate.dateshistory

import androidx.lifecycle.LiveData
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.wondrous.sns.CachedPaginationViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.NextDateRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.model.SnsDateData
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.model.UserRenderConfig
import io.wondrous.sns.nextdate.DatesDataSource
import io.wondrous.sns.profileresult.UserProfileResult
import io.wondrous.sns.util.SingleLiveEvent
import javax.inject.Inject

open class DatesViewModel @Inject constructor(
    private val repository: NextDateRepository,
    private val rxTransformer: RxTransformer,
    private val snsProfileRepository: SnsProfileRepository,
    configRepository: ConfigRepository,
    features: SnsFeatures
) : CachedPaginationViewModel<SnsDateData, DatesDataSource.Factory>(
        DatesDataSource.Factory(repository)) {

    /**
     * A PublishSubject keeps no past items, so a result submitted while userFavorited has no
     * subscriber is dropped.
     */
    private val favoriteChangeSubject: Subject<UserProfileResult> = PublishSubject.create()

    // Emits once a user has been favorited
    open val userFavorited: Observable<Unit> = favoriteChangeSubject
            .flatMap { favoriteUser(it) }
            .filter { it }
            .map { }

    /**
     * True only when the video calling config is enabled, outgoing calls are allowed and the
     * VIDEO_CALL feature is on; any one false gives false.
     */
    open val videoCallFeatureEnabled: LiveData<Boolean> = LiveDataUtils.toLiveDataStreamFromObservable(
            configRepository.videoCallingConfig.map { config ->
                config.enabled && config.allowOutgoingCalls && features.isEnabled(SnsFeature.VIDEO_CALL)
            }.subscribeOn(Schedulers.io()))

    open val deleteDateEnabled: LiveData<Boolean> = LiveDataUtils.toLiveDataStreamFromObservable(
            configRepository.nextDateConfig.map { config ->
                config.deleteDateEnabled
            }.subscribeOn(Schedulers.io()))


    /**
     * With replay(1).refCount(), a late subscriber gets the last LiveConfig while another is
     * connected, and the upstream is released once the subscriber count drops to zero.
     */
    private val liveConfig: Observable<LiveConfig> = configRepository.liveConfig
            .replay(1).refCount() // Share the latest LiveConfig among subscribers
            .subscribeOn(Schedulers.io())


    open val renderConfig: Observable<UserRenderConfig> = liveConfig
            .map {
                // The four display flags are passed by position, so their order must match
                // UserRenderConfig's parameters.
                UserRenderConfig(
                        it.isGenderDisplayEnabled, it.isLocationDisplayEnabled,
                        it.isAgeDisplayEnabled, it.isHideIfNotEnoughDataEnabled)
            }


    /**
     * removeDate sets this to the removed entry's fullName.
     */
    private val deletedUserIdSource = SingleLiveEvent<String>()
    open val deletedUserId: LiveData<String> = deletedUserIdSource
    /**
     * Fired with no value when the repository delete fails; the cached pages are left untouched.
     */
    private val deleteDateError = SingleLiveEvent<Void>()
    open val deleteDateErrorEvent: LiveData<Void> = deleteDateError


    open fun submitFavoriteChange(result: UserProfileResult) {
        favoriteChangeSubject.onNext(result)
    }

    open fun deleteDate(userId: String) {
        // The subscription is held in the inherited disposables, and the callbacks run on the
        // schedulers chosen by completableSchedulers.
        disposables.plusAssign(repository.deleteDate(userId)
                .compose(rxTransformer.completableSchedulers())
                .subscribe({ removeDate(userId) },
                        { deleteDateError.call() }))
    }

    private fun favoriteUser(userProfileResult: UserProfileResult): Observable<Boolean> {
        // The request toggles the current state: selected=false sends isFavorite=true, so
        // userFavorited emits, while selected=true unfollows and is filtered out there.
        val isFavorite = !userProfileResult.selected
        // An error becomes an empty stream, so a failed follow emits nothing and does not
        // terminate the flatMap in userFavorited.
        return snsProfileRepository.follow(userProfileResult.tmgUserId, isFavorite, userProfileResult.source, null)
                .subscribeOn(Schedulers.io())
                .andThen(Observable.just(Unit))
                .onErrorResumeNext(Observable.empty())
                .observeOn(AndroidSchedulers.mainThread())
                .map { isFavorite } // Emit the new favorite state
    }

    /**
     * Does nothing when the cache holds no pages; otherwise it invalidates the data source even if
     * no entry matched userId.
     */
    private fun removeDate(userId: String) {
        factory.pagesCache
                .get()
                ?.let { pages ->
                    for ((index, snsDateData) in pages.withIndex()) {
                        val userInfo = snsDateData.userInfo
                        if (userInfo.networkUserId == userId) {
                            // The break right after removeAt ends the loop before any shifted
                            // index is read, so only the first entry with this networkUserId is
                            // removed.
                            factory.pagesCache.removeAt(index)
                            deletedUserIdSource.value = userInfo.fullName
                            break
                        }
                    }
                    // Reload the list without the deleted date
                    pagedList.value?.dataSource?.invalidate()
                }
    }
}
