/*
 * Pill drawer content: subtitle, immutable step list and an optional like label.
 */
package app.drameren

import kotlinx.collections.immutable.ImmutableList

data class DramerenModePillDrawerModel(
    val subtitle: String,
    val steps: ImmutableList<DramerenModePillDrawerStepModel>,
    val likeCtaLabel: String? = null,
)
