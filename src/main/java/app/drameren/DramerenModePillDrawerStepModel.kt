package app.drameren

/**
 * One entry of DramerenModePillDrawerModel.steps; title and body are non-null.
 */
data class DramerenModePillDrawerStepModel(
    val title: String,
    val body: String,
)
