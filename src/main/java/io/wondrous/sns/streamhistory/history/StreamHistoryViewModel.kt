package io.wondrous.sns.streamhistory.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import com.meetme.util.annotation.Mockable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.RxPagedContentUseCase
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.bonus.ContentState
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.SnsHistoryTopGifter
import io.wondrous.sns.data.model.SnsStreamHistoryData
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.streamhistory.StreamHistoryDataSource
import javax.inject.Inject

/**
 * View model to manage the UI state for the Stream History panel
 */
@Mockable
internal open class StreamHistoryViewModel @Inject constructor(
    private val configRepository: ConfigRepository,
    private val profileRepository: ProfileRepository,
    rxPagedContentUseCase: RxPagedContentUseCase<SnsStreamHistoryData, StreamHistoryDataSource.Factory>
) : RxViewModel() {
    /**
     * Events for showing an external host app profile for a user
     */
    val hostAppEvents = MutableLiveData<LiveDataEvent<SnsUserDetails>>()

    /**
     * Events for showing a profile for a user
     */
    val profileEvents = MutableLiveData<LiveDataEvent<SnsUserDetails>>()

    /**
     * Livedata for getting updates on the overall content state
     */
    val contentStateLiveData: LiveData<ContentState> =
        LiveDataUtils.toLiveDataStreamFromObservable(rxPagedContentUseCase.contentState)

    /**
     * Observable for monitoring the state of the most recent page load
     */
    val contentStates: Observable<ContentState> = rxPagedContentUseCase.pageLoadContentState

    /**
     * Observable for monitoring changes to the current list of data
     */
    val pagingData: Observable<PagedList<SnsStreamHistoryData>> = rxPagedContentUseCase.pagedList

    /**
     * hide() exposes the subject only as an Observable, so callers can observe but cannot emit.
     */
    private val startBroadcastingSubject = PublishSubject.create<Unit>()
    val startBroadcasting: Observable<Unit> = startBroadcastingSubject.hide()

    private val pagedContentUseCase: RxPagedContentUseCase<SnsStreamHistoryData, StreamHistoryDataSource.Factory>

    init {
        this.pagedContentUseCase = rxPagedContentUseCase
    }

    /**
     * Reloads the content for the list
     */
    open fun refresh() {
        pagedContentUseCase.refresh()
    }

    /**
     * Retries the current page load if it has failed
     */
    open fun retry() {
        pagedContentUseCase.retry()
    }

    /**
     * Shows a profile for the given top gifter
     *
     * @param gifter top gifter to show the profile for
     */
    open fun showProfile(gifter: SnsHistoryTopGifter) {
        // Added to disposables so the lookup is cancelled along with the view model. Resolves
        // network id to mini profile, then to user details, then picks which profile event to
        // post.
        disposables += Single.just(gifter.networkUserId)
            .flatMap {
                profileRepository.getMiniProfileFromNetworkUserId(it, null)
            }
            .flatMap {
                // If the profile has no user details, RxJava gets null from this mapper, the chain
                // errors and no event is posted.
                it.userDetails?.fetchIfNeeded()
            }
            .flatMap { userDetails ->
                configRepository.crossNetworkCompatibilityConfig
                    .map { crossNetworkCompatibilityConfig ->
                        crossNetworkCompatibilityConfig.shouldHostAppDisplayProfile(userDetails.socialNetwork.name())
                    }
                    .firstElement()
                    .toSingle(true)
                    .map { Pair(userDetails, it) }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // second is the host-app flag; first is the resolved user.
                if (it.second) {
                    this.hostAppEvents.postValue(LiveDataEvent(it.first))
                } else {
                    this.profileEvents.postValue(LiveDataEvent(it.first))
                }
            }, {
                // Errors are ignored
            })
    }
}
