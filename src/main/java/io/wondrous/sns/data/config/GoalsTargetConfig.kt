package io.wondrous.sns.data.config

/**
 * How a goal's target steps up: from initialStepAmount, the step is multiplied by
 * increaseStepMultiplier at each amount of increaseStepAmountAt, up to max.
 */
data class GoalsTargetConfig(
    val initialStepAmount: Int = 100,
    val increaseStepAmountAt: List<String> = emptyList(),
    val increaseStepMultiplier: Int = 10,
    val max: Int = 1000000
)
