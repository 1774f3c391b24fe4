/*
 * Serializable option list with a cap on how many options may be selected.
 */
package sns.profile.edit.config

import java.io.Serializable

data class ProfileEditChoiceMultiModule<T>(
    val values: List<T>,
    val selectLimit: Int
): Serializable
