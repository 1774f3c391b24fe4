/*
 * Backs the battle start screen. It turns config and user settings into LiveData, loads an
 * opponent list, and runs challenge requests that report through outgoingChallenge or error. The
 * init block builds challengersListEnabled first and then calls loadOpponents, which depends on
 * that property. Repository work is subscribed on the io scheduler, and any result that writes
 * LiveData is observed on the main thread. Subscriptions made by the action methods are kept in
 * disposables and disposed in onCleared.
 */
package io.wondrous.sns.battles.start

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.wondrous.sns.data.BattlesRepository
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.exception.TemporarilyUnavailableException
import io.wondrous.sns.data.exception.battles.NotAcceptingChallengesException
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.util.SingleLiveEvent
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class BattlesStartViewModel @Inject constructor(
    private val battlesRepository: BattlesRepository,
    configRepo: ConfigRepository
) : ViewModel() {
    private val mutableOpponents = MediatorLiveData<List<SnsUserDetails>>()
    private val mutableError = MutableLiveData<Throwable>()
    private val mutableOutgoingChallenge = MutableLiveData<OutgoingBattleChallengeInfo>()
    /**
     * This event carries no payload. It fires only when loading opponents fails with
     * TemporarilyUnavailableException, so the screen can react, for example by calling
     * loadOpponents again.
     */
    private val refreshEventData = SingleLiveEvent<Void>()

    val opponents: LiveData<List<SnsUserDetails>>
        get() = mutableOpponents
    val error: LiveData<Throwable>
        get() = mutableError
    val challengersListEnabled: LiveData<Boolean>
    val acceptingChallenges: LiveData<Boolean>
    val outgoingChallenge: LiveData<OutgoingBattleChallengeInfo>
        get() = mutableOutgoingChallenge
    val refreshEvent: LiveData<Void>
        get() = refreshEventData
    private val disposables = CompositeDisposable()

    var userDetails: SnsUserDetails? = null

    init {
        // battlesConfig is converted with LATEST backpressure, so only the newest
        // displayChallengersList flag is kept when emissions arrive faster than they are consumed.
        val challengersEnabled = configRepo.battlesConfig
            .map { config -> config.displayChallengersList }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .toFlowable(io.reactivex.BackpressureStrategy.LATEST)
        challengersListEnabled = LiveDataUtils.toLiveData(challengersEnabled)

        // getUserSettings returns a Single, as the flatMap in sendChallenge shows, so this
        // LiveData receives one acceptingChallenges value.
        val settingsFlowable = battlesRepository.getUserSettings(null)
            .map { settings -> settings.acceptingChallenges }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .toFlowable()
        acceptingChallenges = LiveDataUtils.toLiveData(settingsFlowable)
        // This call must stay after the challengersListEnabled assignment, because loadOpponents
        // switchMaps on that property.
        loadOpponents()
    }

    /**
     * When createMatchMakingRequest completes, the tag itself becomes the challenge id. For
     * example, a tag of "t" yields OutgoingBattleChallengeInfo("t", true).
     */
    fun requestInstantMatch(tag: String) {
        disposables.plusAssign(
            battlesRepository.createMatchMakingRequest(tag, 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    Action {
                        mutableOutgoingChallenge.value = OutgoingBattleChallengeInfo(tag, true)
                    },
                    Consumer { mutableError.value = it }
                )
        )
    }

    /**
     * The opponent's settings are read before any battle is created. If the opponent is not
     * accepting challenges, a NotAcceptingChallengesException reaches error and createBattle is
     * never called. Otherwise the id that createBattle emits becomes
     * OutgoingBattleChallengeInfo(id, false).
     */
    fun sendChallenge(broadcastId: String, opponentUserId: String, tag: String) {
        disposables.add(
            battlesRepository.getUserSettings(opponentUserId)
                .flatMap { settings ->
                    if (settings.acceptingChallenges) {
                        battlesRepository.createBattle(broadcastId, 1, opponentUserId, tag)
                    } else {
                        Single.error(NotAcceptingChallengesException())
                    }
                }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    mutableOutgoingChallenge.value = OutgoingBattleChallengeInfo(it, false)
                }, Consumer {
                    mutableError.value = it
                })
        )
    }

    /**
     * Every load failure becomes an empty list, so opponents gets a value even on error. While the
     * flag is false, switchMap returns null and nothing is emitted, so opponents stays unset. Each
     * call adds a new source, which lets a later call load again.
     */
    fun loadOpponents() {
        val opponentList = challengersListEnabled.switchMap { enabled ->
            if (enabled) {
                LiveDataUtils.toLiveData(
                    battlesRepository.getOpponents("mutual")
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnError { throwable ->
                            if (throwable is TemporarilyUnavailableException) {
                                refreshEventData.call()
                            }
                        }
                        .onErrorReturn { emptyList() }
                        .toFlowable()
                )
            } else {
                null
            }
        }
        // Only the first loaded list is taken; the source is detached afterwards.
        mutableOpponents.addSource(opponentList) {
            mutableOpponents.value = it
            mutableOpponents.removeSource(opponentList)
        }
    }

    /**
     * Only the action-method subscriptions are disposed here.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * onErrorComplete discards failures, so a failed write never reaches error. No observeOn is
     * needed because no LiveData is written.
     */
    fun setAcceptingChallenges(acceptIncomingChallenges: Boolean) {
        disposables.plusAssign(
            battlesRepository.setUserSetting("acceptingChallenges", acceptIncomingChallenges)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .onErrorComplete()
                .subscribe()
        )
    }
}
