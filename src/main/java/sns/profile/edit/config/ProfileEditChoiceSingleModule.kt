/*
 * Serializable wrapper that holds only the list of selectable values.
 */
package sns.profile.edit.config

import java.io.Serializable

data class ProfileEditChoiceSingleModule<T>(
    val values: List<T>,
): Serializable
