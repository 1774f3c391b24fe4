/*
 * Holds the state of a challenge being set up. It loads the challenges config from the live config
 * stream, seeds the goal with the configured initial value, and lets the caller step the goal down
 * or up before submitting it as a diamonds challenge. goalValue and stepIndex are shared by the
 * two step methods and createChallenge. The lazy goal properties read the lateinit
 * challengesConfig, so they must not be read before the first config arrives.
 */
package io.wondrous.sns.challenges.viewmodel

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.data.ChallengesRepository
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.config.ChallengesConfig
import io.wondrous.sns.data.model.challenges.GoalType
import io.wondrous.sns.data.rx.RxTransformer
import kotlin.math.pow

class ChallengesStartViewModel(
    private val challengesRepository: ChallengesRepository,
    configRepository: ConfigRepository,
    private val rxTransformer: RxTransformer
) : RxViewModel() {

    private lateinit var challengesConfig: ChallengesConfig

    private var stepIndex: Int = 0

    private var goalValue: Int = 0

    val configLoaded = MutableLiveData<Boolean>()

    val createError = MutableLiveData<Throwable>()

    val createSuccess = MutableLiveData<Unit>()

    val goalInitialValue by lazy {
        challengesConfig.goalConfig.initialValue
    }

    val goalMaxValue by lazy {
        challengesConfig.goalConfig.maxValue
    }

    private val goalMultiplier by lazy {
        challengesConfig.goalConfig.multiplier
    }

    val goalSteps by lazy {
        challengesConfig.goalConfig.steps
    }

    init {
        disposables().plusAssign(
            configRepository.getLiveConfig()
                .y1(h.c.s.a_2.c())
                .P0(AndroidSchedulers.mainThread())
                .f0()
                .D {
                    configLoaded.postValue(true)
                    challengesConfig = it.getChallengesConfig()
                    // goalInitialValue is first read here, after challengesConfig is assigned, so
                    // the lazy value comes from the loaded config.
                    goalValue = goalInitialValue
                }
        )
    }

    fun decreaseGoal(): Int {
        // Goal steps are compared as strings, and if the current goal is not one of them, the
        // previous step index is reused.
        stepIndex = goalSteps.indexOf(goalValue.toString()).takeIf { it != -1 } ?: stepIndex
        goalValue -= computeGoal(stepIndex)
        return goalValue
    }

    fun increaseGoal(): Int {
        // Increasing uses the step after the matched one, so from a goal equal to steps[0] it adds
        // computeGoal(1).
        stepIndex = goalSteps.indexOf(goalValue.toString()).takeIf { it != -1 }?.inc() ?: stepIndex
        goalValue += computeGoal(stepIndex)
        return goalValue
    }

    fun createChallenge(broadcastId: String, title: String) {
        disposables().plusAssign(
            challengesRepository.createChallenge(broadcastId, title, GoalType.DIAMONDS.type, goalValue)
                .i(rxTransformer.completableSchedulers())
                .H({ createSuccess.postValue(null) }, {
                    createError.postValue(it)
                })
        )
    }

    // Step size for the given step index: the initial value scaled by multiplier^x
    internal fun computeGoal(x: Int) = if (x == 0) {
        goalInitialValue
    } else {
        // The power is truncated to Int before multiplying: with initial 10 and multiplier 2, x=1
        // gives 20 and x=3 gives 80.
        goalInitialValue * goalMultiplier.toDouble().pow(x).toInt()
    }

}
