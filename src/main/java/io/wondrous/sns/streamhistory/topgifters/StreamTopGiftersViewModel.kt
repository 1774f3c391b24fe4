/*
 * Supplies the paged top-gifters list for one broadcast through a pagination base class fed by a
 * data source factory built from the history repository. Setting broadcastId retargets that
 * factory. Follow requests sent through favoriteUser run the follow use case, and only successful
 * ones reach favoriteChanges, as Unit. locationDisplayEnabled reads the live config once.
 */
package io.wondrous.sns.streamhistory.topgifters

import com.meetme.util.annotation.Mockable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.wondrous.sns.PaginationViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.StreamHistoryRepository
import io.wondrous.sns.data.model.SnsTopGifter
import io.wondrous.sns.profileresult.UserProfileResult
import io.wondrous.sns.streamhistory.FollowUserUseCase
import io.wondrous.sns.streamhistory.StreamTopGiftersDataSource
import javax.inject.Inject

@Mockable
class StreamTopGiftersViewModel @Inject constructor(
    repository: StreamHistoryRepository,
    private val configRepository: ConfigRepository,
    private val followUserUseCase: FollowUserUseCase,
) : PaginationViewModel<SnsTopGifter, StreamTopGiftersDataSource.Factory>(
    StreamTopGiftersDataSource.Factory(repository)
) {

    /**
     * A PublishSubject does not replay, so requests pushed before favoriteChanges has a subscriber
     * are lost.
     */
    private val favoriteChangeSubject: Subject<UserProfileResult> = PublishSubject.create()
    /**
     * flatMap lets several follow requests run at once. The filter keeps only true results, and
     * map turns each into Unit.
     */
    val favoriteChanges: Observable<Unit> = favoriteChangeSubject
        .flatMap { followUserUseCase.invoke(it) }
        .filter { it }
        .map { }

    // Setting the broadcast id also points the data source factory at it
    var broadcastId = ""
        set(value) {
            field = value
            factory.broadcastId = value
        }

    /**
     * Each access builds a new stream. A config error falls back to true, only the first value is
     * taken, and the work is subscribed on the io scheduler.
     */
    val locationDisplayEnabled: Observable<Boolean>
        get() = configRepository.liveConfig
            .map { it.isLocationDisplayEnabled }
            .onErrorReturn { true }
            .take(1L)
            .subscribeOn(Schedulers.io())

    fun favoriteUser(result: UserProfileResult) {
        favoriteChangeSubject.onNext(result)
    }

}
