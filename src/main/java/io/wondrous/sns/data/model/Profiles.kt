/*
 * Builds display names, substituting "No Name" for a missing first name.
 */
package io.wondrous.sns.data.model

object Profiles {

    @JvmStatic
    fun withDefaultName(name: String?): String = if (name.isNullOrEmpty()) "No Name" else name

    @JvmStatic
    fun fullName(firstName: String?, lastName: String?): String {
        // For example, (null, "Lee") gives "No Name Lee", ("Ann", null) gives "Ann", and ("Ann",
        // "") gives "Ann " with a trailing space.
        return withDefaultName(firstName).let { fn -> lastName?.let { "$fn $it" } ?: fn }
    }
}
