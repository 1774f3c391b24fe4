package io.wondrous.sns.battles.start

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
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
     * This carries no value and only tells the UI to refresh.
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
        val challengersEnabled = configRepo.getBattlesConfig()
            .G0 { config -> config.displayChallengersList }
            .A1(io.reactivex.schedulers.Schedulers.io())
            .P0(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .V1(io.reactivex.BackpressureStrategy.LATEST)
        challengersListEnabled = LiveDataUtils.toLiveData(challengersEnabled)

        val settingsFlowable = battlesRepository.getUserSettings(null)
            .E { settings -> settings.acceptingChallenges }
            .T(io.reactivex.schedulers.Schedulers.io())
            .F(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .b0()
        acceptingChallenges = LiveDataUtils.toLiveData(settingsFlowable)
        // This must run after challengersListEnabled is assigned, because loadOpponents builds a
        // switchMap over it.
        loadOpponents()
    }

    fun requestInstantMatch(tag: String) {
        disposables.plusAssign(
            battlesRepository.createMatchMakingRequest(tag, 1)
                .J(io.reactivex.schedulers.Schedulers.io())
                .z(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .H(
                    Action {
                        // An instant match has no battle id at this point, so the tag fills
                        // outgoingChallengeId.
                        mutableOutgoingChallenge.value = OutgoingBattleChallengeInfo(tag, true)
                    },
                    Consumer { mutableError.value = it }
                )
        )
    }

    fun sendChallenge(broadcastId: String, opponentUserId: String, tag: String) {
        disposables.a(
            battlesRepository.getUserSettings(opponentUserId)
                .v { settings ->
                    if (settings.acceptingChallenges) {
                        battlesRepository.createBattle(broadcastId, 1, opponentUserId, tag)
                    } else {
                        Single.s(NotAcceptingChallengesException())
                    }
                }
                .T(io.reactivex.schedulers.Schedulers.io())
                .F(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .R(Consumer {
                    // The value from createBattle becomes outgoingChallengeId for a direct
                    // challenge.
                    mutableOutgoingChallenge.value = OutgoingBattleChallengeInfo(it, false)
                }, Consumer {
                    mutableError.value = it
                })
        )
    }

    fun loadOpponents() {
        // Each call adds a new source to mutableOpponents. When the challengers list is disabled,
        // switchMap gets null, so opponents is never set.
        val opponentList = Transformations.switchMap(challengersListEnabled) { enabled ->
            if (enabled) {
                LiveDataUtils.toLiveData(
                    battlesRepository.getOpponents("mutual")
                        .T(io.reactivex.schedulers.Schedulers.io())
                        .F(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .o { throwable ->
                            if (throwable is TemporarilyUnavailableException) {
                                // Only TemporarilyUnavailableException asks the UI to refresh. Any
                                // failure still ends with an empty list.
                                refreshEventData.call()
                            }
                        }
                        .I { emptyList() }
                        .b0()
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

    override fun onCleared() {
        super.onCleared()
        // This disposes every pending request, so no callbacks write to the LiveData after the
        // ViewModel is cleared.
        disposables.b()
    }

    fun setAcceptingChallenges(acceptIncomingChallenges: Boolean) {
        disposables.plusAssign(
            battlesRepository.setUserSetting("acceptingChallenges", acceptIncomingChallenges)
                .J(io.reactivex.schedulers.Schedulers.io())
                .A()
                .F()
        )
    }
}
