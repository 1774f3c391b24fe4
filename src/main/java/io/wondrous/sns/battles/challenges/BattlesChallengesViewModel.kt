/*
 * Turns challenge extras into displayable challenger profiles and runs the user's battle challenge
 * actions. setChallengers loads each challenger's mini profile and tag on IO threads, zips them
 * into BattleChallengerProfile objects and posts the whole list to challengers, or posts the
 * failure to errors. Tag names resolve against one cached fetch of suggested tags that every call
 * shares. The cancel and reject methods call BattlesRepository and report success through the
 * event LiveData; their subscriptions sit in disposables with the challenger load and are cleared
 * in onCleared.
 */
package io.wondrous.sns.battles.challenges

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import common.Observers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.BattlesRepository
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.exception.battles.InvalidBattleChallengeException
import io.wondrous.sns.data.model.SnsMiniProfile
import io.wondrous.sns.data.model.battles.BattleChallengerProfile
import io.wondrous.sns.data.model.battles.SnsTag
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.util.SingleLiveEvent
import javax.inject.Inject

class BattlesChallengesViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val battlesRepository: BattlesRepository,
    configRepository: ConfigRepository,
    private val transFormer: RxTransformer
) : ViewModel() {

    private val _challengers = MutableLiveData<List<BattleChallengerProfile>>()

    val challengers: LiveData<List<BattleChallengerProfile>> get() = _challengers

    /**
     * Built at construction from the user settings reply, keeping only its acceptingChallenges
     * flag, with the request on IO and delivery on the main thread.
     */
    val acceptingChallenges: LiveData<Boolean> =
        LiveDataUtils.toLiveData(
            battlesRepository.getUserSettings(null)
                .map { input -> input.acceptingChallenges }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toFlowable()
        )

    private val _challengeCancelEvent = SingleLiveEvent<Void>()

    val challengeCancelEvent: LiveData<Void> get() = _challengeCancelEvent

    private val _cancelEvent = SingleLiveEvent<Void>()

    val cancelEvent: LiveData<Void> get() = _cancelEvent

    val errors = MutableLiveData<Throwable>()

    private val disposables = CompositeDisposable()

    // Challenges that turned out to be invalid when rejecting them
    val unavailableChallengeIds = ArrayList<String>()

    fun setAcceptingChallenges(acceptIncomingChallenges: Boolean) {
        // Writes the flag under the acceptingChallenges settings key; this subscription is not
        // added to disposables, so onCleared does not cancel it.
        battlesRepository.setUserSetting("acceptingChallenges", acceptIncomingChallenges)
            .compose(transFormer.completableSchedulers())
            .subscribe(Observers.create())
    }

    fun setChallengers(battleChallengers: List<BattlesChallengesExtra>) {
        // flatMapSingle runs the per-challenger loads concurrently and merges them as they finish,
        // so the list order can differ from the input; toList emits one list after all finish, an
        // empty list for empty input, and one failed profile load fails the whole list.
        disposables += Flowable.fromIterable(battleChallengers)
            .flatMapSingle { battlesChallengerExtra ->
                Single.zip(
                    loadMiniProfile(battlesChallengerExtra.userId).subscribeOn(Schedulers.io()),
                    resolveTag(battlesChallengerExtra.tag).subscribeOn(Schedulers.io()),
                    BiFunction<SnsMiniProfile, SnsTag, BattleChallengerProfile> { miniProfile, tag ->
                        BattleChallengerProfile(
                            miniProfile,
                            battlesChallengerExtra.challengeId,
                            tag,
                            battlesChallengerExtra.wins
                        )
                    }
                )
            }
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result, error ->
                if (error != null) {
                    errors.value = error
                } else {
                    _challengers.value = result
                }
            }
    }

    /**
     * cache() lets the first subscriber trigger the only fetch and replays the name-to-tag map to
     * later ones; a failed fetch becomes an empty map, so every tag then falls back to its plain
     * name.
     */
    private val suggestedTags =
        battlesRepository.getSuggestedTags()
            .map { tags -> tags.associateBy { tag -> tag.name } }
            .subscribeOn(Schedulers.io())
            .onErrorReturnItem(emptyMap())
            .cache()


    /**
     * Looks the name up in the cached map, so a name such as "x" that is absent yields SnsTag("x")
     * and tag resolution never fails the zip.
     */
    private fun resolveTag(tagName: String) =
        suggestedTags.map { tags -> tags.getOrElse(tagName) { SnsTag(tagName) } }
            .onErrorReturn { SnsTag(tagName) }


    private fun loadMiniProfile(userId: String) = profileRepository.getMiniProfileFromNetworkUserId(userId, null)


    fun cancelMatchmaking() {
        disposables += battlesRepository.cancelMatchMakingRequest()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _cancelEvent.call()
            }, { error -> errors.value = error })
    }

    fun rejectChallenge(challengeId: String) {
        // Success fires challengeCancelEvent; an InvalidBattleChallengeException records the id
        // instead, and any other error is dropped without reaching errors.
        disposables += battlesRepository.cancelBattleChallenge(challengeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    _challengeCancelEvent.call()
                },
                { error ->
                    if (error is InvalidBattleChallengeException) {
                        unavailableChallengeIds.add(challengeId)
                    }
                }
            )
    }

    fun cancelOutgoingChallenge(outgoingChallengeId: String) {
        // Uses the same repository call as rejectChallenge but reports success through cancelEvent
        // and posts every failure to errors.
        disposables += battlesRepository.cancelBattleChallenge(outgoingChallengeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _cancelEvent.call() }, { error -> errors.value = error })
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes each tracked subscription so no callback posts to LiveData once the
        // ViewModel is gone.
        disposables.clear()
    }
}
