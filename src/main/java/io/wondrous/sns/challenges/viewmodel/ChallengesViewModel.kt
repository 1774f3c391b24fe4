/*
 * Keeps the current challenge of a broadcast and the result of ending it, exposing both as
 * read-only LiveData backed by private mutable holders. The challenge is set either by the caller
 * through setChallenge or by challenges carried in the broadcaster's user event stream, which
 * observeBroadcaster starts. Ending a challenge reports true or false through endStatus. Logging
 * happens only when appSpecifics.isDebugging is set.
 */
package io.wondrous.sns.challenges.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.wondrous.sns.AppSpecifics
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.data.ChallengesRepository
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.challenges.Challenge
import io.wondrous.sns.data.rx.RxTransformer

class ChallengesViewModel(
    private val challengesRepository: ChallengesRepository,
    private val rxTransformer: RxTransformer,
    private val appSpecifics: AppSpecifics
) : RxViewModel() {

    companion object {
        private const val TAG = "ChallengesViewModel"
    }

    private val mutableEndStatus = MutableLiveData<Boolean>()

    private val mutableChallenge = MutableLiveData<Challenge?>()

    val endStatus: LiveData<Boolean> = mutableEndStatus

    val challenge: LiveData<Challenge?> = mutableChallenge

    /**
     * Both outcomes set a value, so observers of endStatus get false on failure rather than no
     * update.
     */
    fun endChallenge(challengeId: String) {
        disposables().plusAssign(
            challengesRepository
                .endChallenge(challengeId)
                .D(3)
                .i(rxTransformer.completableSchedulers())
                .H(
                    {
                        mutableEndStatus.value = true
                        if (appSpecifics.isDebugging) {
                            Log.d(TAG, "Success when ending challenge")
                        }
                    },
                    {
                        mutableEndStatus.value = false
                        if (appSpecifics.isDebugging) {
                            Log.d(TAG, "Error when ending challenge $it")
                        }
                    }
                )
        )
    }

    fun observeBroadcaster(broadcast: SnsVideo?) {
        // Nothing is subscribed when the broadcast, its user details or tmgUserId is null.
        broadcast?.userDetails?.tmgUserId?.let {
            observeUserEvents(it)
        }
    }

    fun setChallenge(challenge: Challenge?) {
        // The amountReached of the challenge already held is copied onto the incoming one, and a
        // null incoming challenge clears the value without copying.
        mutableChallenge.value?.let {
            challenge?.amountReached = it.amountReached
        }
        mutableChallenge.value = challenge
    }

    /**
     * Each call adds another subscription to disposables, and earlier ones are not disposed here.
     */
    fun observeUserEvents(id: String) {
        disposables().plusAssign(
            challengesRepository.getUserEvents(id)
                .H0 {
                    if (appSpecifics.isDebugging) {
                        Log.e(TAG, "Challenges events error", it)
                    }
                    true
                }
                .R0(h.c.s.a_2.c())
                .p0(AndroidSchedulers.mainThread())
                .N0({
                    // Unlike setChallenge, the event's challenge replaces the held one as is, with
                    // no amountReached carry-over.
                    mutableChallenge.value = it.challenge
                }, {
                    // Errors reaching this handler are only logged, so challenge keeps its last
                    // value.
                    if (appSpecifics.isDebugging) {
                        Log.e(TAG, "Error found with challenges metadata", it)
                    }
                })
        )
    }

}
