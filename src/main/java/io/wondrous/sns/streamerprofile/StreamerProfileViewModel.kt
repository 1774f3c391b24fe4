package io.wondrous.sns.streamerprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.model.SnsMiniProfile
import io.wondrous.sns.data.rx.RxTransformer
import javax.inject.Inject

/**
 * The streamer profile of one user (set by [setUser]): the user's mini profile and, when the
 * levels config enables it, the streamer level badge.
 */
class StreamerProfileViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val levelBadgeSourceUseCase: LevelBadgeSourceUseCase,
    private val rxTransformer: RxTransformer
) : RxViewModel() {

    private val networkUserId = BehaviorSubject.create<String>()

    private val profile = MutableLiveData<SnsMiniProfile>()
    private val profileError = MutableLiveData<Throwable>()

    /** Follows the user set last; a new user drops the previous user's badge stream. */
    val levelBadge: LiveData<LevelBadgeSourceUseCase.LevelProfileBadgeItem> =
        LiveDataUtils.toLiveDataStreamFromObservable(
            networkUserId.distinctUntilChanged()
                .switchMap { levelBadgeSourceUseCase.getBadgeSource(it).subscribeOn(Schedulers.io()) }
        )

    fun getProfile(): LiveData<SnsMiniProfile> = profile

    fun getProfileError(): LiveData<Throwable> = profileError

    /** Loads the user's profile once per user; setting the same user again keeps what was loaded. */
    fun setUser(networkUserId: String, broadcastId: String?) {
        if (this.networkUserId.value == networkUserId) return
        this.networkUserId.onNext(networkUserId)
        disposables.add(
            profileRepository.getMiniProfileFromNetworkUserId(networkUserId, broadcastId)
                .subscribeOn(Schedulers.io())
                .compose(rxTransformer.composeSingleSchedulers())
                .subscribe({ profile.value = it }, { profileError.value = it })
        )
    }
}
