/*
 * Holds a user attribute option id with its title and subtitle resource ids.
 */
package intent.option

data class IntentOption(
    val userAttributeOptionId: Int,
    val titleResId: Int,
    val subTitleResId: Int
)
