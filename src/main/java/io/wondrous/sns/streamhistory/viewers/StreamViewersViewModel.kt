/*
 * Backs a stream's viewer list. Paging comes from a data source factory built over the stream
 * history repository, and setQuery retargets that factory and invalidates the loaded data source.
 * Favorite results posted from profiles run through the follow use case, and only successful
 * follows reach userFavorited. locationDisplayEnabled reads a single config value.
 */
package io.wondrous.sns.streamhistory.viewers

import com.meetme.util.annotation.Mockable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.wondrous.sns.PaginationViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.StreamHistoryRepository
import io.wondrous.sns.data.model.SnsViewer
import io.wondrous.sns.profileresult.UserProfileResult
import io.wondrous.sns.streamhistory.FollowUserUseCase
import io.wondrous.sns.streamhistory.StreamViewersDataSource
import javax.inject.Inject

@Mockable
open class StreamViewersViewModel @Inject constructor(
    repository: StreamHistoryRepository,
    private val configRepository: ConfigRepository,
    private val followUserUseCase: FollowUserUseCase
) : PaginationViewModel<SnsViewer, StreamViewersDataSource.Factory>(StreamViewersDataSource.Factory(repository)) {

    /**
     * A PublishSubject keeps no backlog, so results posted while nothing subscribes to
     * userFavorited are dropped.
     */
    private val favoriteChangeSubject: Subject<UserProfileResult> = PublishSubject.create()

    /**
     * Each subscriber runs the follow use case once per posted result, and false outcomes are
     * filtered out, so every emission marks a follow that succeeded.
     */
    val userFavorited: Observable<Unit> = favoriteChangeSubject
        .flatMap { followUserUseCase(it) }
        .filter { it }
        .map {  Unit }

    private var query = ""

    /**
     * Each access builds a fresh Observable. A config error counts as enabled, and only the first
     * value is emitted.
     */
    val locationDisplayEnabled: Observable<Boolean>
        get() = configRepository.liveConfig
            .map { config -> config.isLocationDisplayEnabled }
            .onErrorReturn { true }
            .take(1)
            .subscribeOn(Schedulers.io())

    fun postFavorite(result: UserProfileResult) {
        favoriteChangeSubject.onNext(result)
    }

    /**
     * The query is passed to the factory as its broadcastId. Invalidating the current data source
     * makes paging rebuild with it; this is skipped when no list is loaded yet.
     */
    fun setQuery(query: String) {
        this.query = query
        factory.broadcastId = query
        pagedList.value?.dataSource?.invalidate()
    }
}
