/*
 * Describes one benefit by Int values, with an optional title.
 */
package app.drameren

data class DramerenModeBenefitModel(
    val body: Int,
    val iconResId: Int,
    val title: Int? = null,
)
