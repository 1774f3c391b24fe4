package io.wondrous.sns.data.experiment

/**
 * Plain value holder, with equality comparing name, phaseId and variantId.
 */
data class ExperimentInfo(
        val name: String,
        val phaseId: Int,
        val variantId: Int
)
