/*
 * Serves paged new-fan data for stream history through a data source factory built from the
 * repository. Assigning searchQuery pushes the value into that factory and reloads the list. Calls
 * to favoriteUser run the follow use case, and userFavorited emits only when a follow succeeds.
 * locationDisplayEnabled reads one config flag.
 */
package io.wondrous.sns.streamhistory.newfans

import com.meetme.util.annotation.Mockable
import io.wondrous.sns.PaginationViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.StreamHistoryRepository
import io.wondrous.sns.data.model.SnsStreamNewFanData
import io.wondrous.sns.profileresult.UserProfileResult
import io.wondrous.sns.streamhistory.FollowUserUseCase
import io.wondrous.sns.streamhistory.StreamNewFansDataSource
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

@Mockable
open class StreamNewFansViewModel @Inject constructor(
    repository: StreamHistoryRepository,
    private val configRepository: ConfigRepository,
    private val followUserUseCase: FollowUserUseCase
) : PaginationViewModel<SnsStreamNewFanData, StreamNewFansDataSource.Factory>(StreamNewFansDataSource.Factory(repository)) {

    private val favoriteChangeSubject: Subject<UserProfileResult> = PublishSubject.create()
    /**
     * Each subscriber runs followUserUseCase separately for every pushed result. Results pushed
     * while nobody is subscribed are lost, because a PublishSubject does not replay them.
     */
    val userFavorited: Observable<Unit> = favoriteChangeSubject
        .flatMap { followUserUseCase(it) }
        .filter { it }
        .map { }

    var searchQuery: String = ""
        set(value) {
            field = value
            factory.broadcastId = value
            // Invalidating makes the paged list build a fresh data source from the updated
            // factory. If no list has loaded yet, nothing happens.
            pagedList.value?.dataSource?.invalidate()
        }

    val locationDisplayEnabled: Observable<Boolean>
        get() = configRepository.liveConfig
            .map { it.isLocationDisplayEnabled }
            .onErrorReturn { true }
            .take(1)
            .subscribeOn(Schedulers.io())

    fun favoriteUser(result: UserProfileResult) {
        favoriteChangeSubject.onNext(result)
    }

}
