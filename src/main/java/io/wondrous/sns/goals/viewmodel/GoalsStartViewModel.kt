/*
 * Drives the diamonds goal setup screen. It reads the first live config, takes the diamonds goal
 * settings from it, and lets the UI step a goal amount up or down before creating the goal. The
 * init subscription must finish before any goal value or step method is used, because the lazy
 * settings read goalsConfig on first access and then keep that value. Results go out through three
 * LiveData values: config loaded, goal created and create error.
 */
package io.wondrous.sns.goals.viewmodel

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxkotlin.plusAssign
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.GoalsRepository
import io.wondrous.sns.data.config.GoalsConfig
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.model.goals.GoalType
import io.wondrous.sns.data.rx.RxTransformer
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import javax.inject.Inject
import kotlin.math.pow

class GoalsStartViewModel @Inject constructor(
    private val goalsRepository: GoalsRepository,
    configRepository: ConfigRepository,
    private val rxTransformer: RxTransformer
) : RxViewModel() {

    private lateinit var goalsConfig: GoalsConfig
    /**
     * Index of the step size in use. It is kept across calls, so values that fall between
     * thresholds keep using the last step size.
     */
    private var selectedStepIndex = 0
    private var goalValue: Int = 0
    private val configLoaded = MutableLiveData<Boolean>()
    private val createGoalError = MutableLiveData<Throwable>()
    private val goalCreated = MutableLiveData<Unit>()
    /**
     * Each lazy value reads goalsConfig once, on first access. Reading one before the config
     * arrives throws, because the lateinit field is still unset.
     */
    private val goalInitialValue = lazy {
        goalsConfig.diamondsGoalConfig.initialStepAmount
    }
    private val goalMaxValue = lazy {
        goalsConfig.diamondsGoalConfig.max
    }
    private val goalMultiplier = lazy {
        goalsConfig.diamondsGoalConfig.increaseStepMultiplier
    }
    private val goalSteps = lazy {
        goalsConfig.diamondsGoalConfig.increaseStepAmountAt
    }

    init {
        disposables.plusAssign(configRepository.liveConfig
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .firstElement()
                .subscribe(Consumer<LiveConfig> { config ->
                    configLoaded.postValue(true)
                    // The postValue above is delivered on a later main-thread pass, so
                    // configLoaded observers run only after goalsConfig and goalValue are set
                    // here.
                    goalsConfig = config.goalsConfig
                    goalValue = getGoalInitialValue()
                }, Consumer<Throwable> {
                    // Nothing is posted: CreateGoalDialog reads the goal values on any
                    // configLoaded value, and they need goalsConfig.
                }))
    }

    /**
     * A value found in the threshold list selects that threshold's own index, so stepping down
     * from a threshold uses the smaller step. With initial 100, multiplier 10 and thresholds
     * ["1000"], 1000 goes down by 100 to 900. From 2000, which is not in the list, the kept index
     * 1 subtracts 1000.
     */
    fun decreaseGoal(): Int {
        val currentGoalStepIndex = getGoalSteps().indexOf(goalValue.toString())
        selectedStepIndex = if (currentGoalStepIndex == -1) selectedStepIndex else currentGoalStepIndex

        val stepFactor = getStepAmount(selectedStepIndex)
        goalValue -= stepFactor
        return goalValue
    }

    /**
     * At a threshold the next index is selected, so the step grows. With initial 100, multiplier
     * 10 and thresholds ["1000"], 1000 becomes 2000 and then 3000, while 900 goes up by 100.
     */
    fun increaseGoal(): Int {
        val currentGoalStepIndex = getGoalSteps().indexOf(goalValue.toString())
        selectedStepIndex = if (currentGoalStepIndex == -1) selectedStepIndex else currentGoalStepIndex + 1

        val stepFactor = getStepAmount(selectedStepIndex)
        goalValue += stepFactor
        return goalValue
    }

    /**
     * Sends the current goalValue as a diamonds goal. Success posts null to goalCreated as a bare
     * signal, and any error is posted to createGoalError.
     */
    fun createGoal(broadcastId: String, title: String) {
        disposables.plusAssign(goalsRepository.createGoal(broadcastId, title, GoalType.DIAMONDS.type, goalValue)
                .compose(rxTransformer.completableSchedulers())
                .subscribe(Action { goalCreated.postValue(null)},
                        Consumer<Throwable> { createGoalError.postValue(it) })
        )
    }

    fun getConfigLoaded(): MutableLiveData<Boolean> {
        return configLoaded
    }

    fun getCreateError(): MutableLiveData<Throwable> {
        return createGoalError
    }

    fun getGoalCreated(): MutableLiveData<Unit> {
        return goalCreated
    }

    /**
     * Step size is initial × multiplier^index, computed through Double and truncated to Int. For
     * example, initial 100 and multiplier 10 give 100 at index 0, 1000 at 1 and 10000 at 2.
     */
    fun getStepAmount(index: Int): Int {
        val stepAmount = when (index) {
            0 -> getGoalInitialValue()
            else -> {
                getGoalInitialValue() * getGoalMultiplier().toDouble().pow(index).toInt()
            }
        }
        return stepAmount
    }

    fun getGoalInitialValue(): Int {
        return goalInitialValue.value
    }

    fun getGoalMaxValue(): Int {
        return goalMaxValue.value
    }

    fun getGoalMultiplier(): Int {
        return goalMultiplier.value
    }

    fun getGoalSteps(): List<String> {
        return goalSteps.value
    }
}
