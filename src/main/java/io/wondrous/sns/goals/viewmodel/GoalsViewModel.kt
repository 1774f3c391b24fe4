/*
 * Holds the live state of a broadcast's goal for the UI: the current goal and the result of ending
 * a goal. The goal is fed both by setGoal and by a stream of user events. observeGoalsForBroadcast
 * or observeGoalEvents starts that stream, and each new call replaces the previous subscription.
 * Every subscription is added to the shared disposables.
 */
package io.wondrous.sns.goals.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxkotlin.plusAssign
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.GoalsRepository
import io.wondrous.sns.data.exception.ApiNotFoundException
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.goals.Goal
import io.wondrous.sns.data.rx.RxTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import javax.inject.Inject

class GoalsViewModel @Inject constructor(
    private val goalsRepository: GoalsRepository,
    private val rxTransformer: RxTransformer,
    private val appSpecifics: SnsAppSpecifics
) : RxViewModel() {

    private val endGoalStatus = MutableLiveData<Boolean>()
    private val goalState = MutableLiveData<Goal>()
    val endGoalStatusData = endGoalStatus as LiveData<Boolean>
    val goalData = goalState as LiveData<Goal>

    /**
     * The end call is retried up to three more times. When it fails, a not-found error still
     * reports true, so a goal that no longer exists counts as ended. Any other error reports
     * false.
     */
    fun endGoal(goalId: String) {
        disposables.plusAssign(goalsRepository.endGoal(goalId)
            .retry(3)
            .compose(rxTransformer.completableSchedulers())
            .subscribe(Action {
                endGoalStatus.setValue(true)
                if (appSpecifics.isDebugging()) {
                    Log.d("GoalsViewModel", "Success when ending goal")
                }
            }, Consumer { throwable ->
                endGoalStatus.setValue(throwable is ApiNotFoundException)
                if (appSpecifics.isDebugging()) {
                    Log.d("GoalsViewModel", "Error when ending goal $throwable")
                }
            }))
    }

    fun setGoal(goal: Goal?) {
        val currentGoal = goalState.value
        // When both goals are present, the incoming object is changed to carry the current
        // amountReached, so the progress already shown is kept. A null on either side stores the
        // incoming goal as is, and a null goal clears the state.
        val electedValue = if (currentGoal == null || goal == null) {
            goal
        } else {
            goal.amountReached = currentGoal.amountReached
            goal
        }

        goalState.setValue(electedValue)
    }

    /**
     * Handle to the current event subscription, so it can be taken out of disposables when another
     * broadcaster is observed.
     */
    private var goalEvents: Disposable? = null

    fun observeGoalEvents(id: String) {
        // Only the latest broadcaster's events are followed; remove also disposes the previous one.
        goalEvents?.let { disposables.remove(it) }
        // Goals from events are set directly, without the amountReached carry-over that setGoal
        // does.
        disposables.plusAssign(goalsRepository.getUserEvents(id)
            .retry(3, Predicate<Throwable> {
                if (appSpecifics.isDebugging()) {
                    Log.e("GoalsViewModel", "Goals events error", it)
                }
                // The predicate accepts every error after logging it, so up to three
                // resubscriptions happen before the error handler runs.
                true
            })
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(Consumer { update ->
                goalState.setValue(update.goal)
            }, Consumer { throwable ->
                if (appSpecifics.isDebugging()) {
                    Log.e("GoalsViewModel", "Error found with goals metadata", throwable)
                }
            }).also { goalEvents = it }
        )
    }

    fun observeGoalsForBroadcast(broadcast: SnsVideo?) {
        // A missing broadcast, user details or id does nothing, and any earlier subscription stays
        // active.
        broadcast?.userDetails?.tmgUserId?.let {
            observeGoalEvents(it)
        }
    }

    companion object
}
