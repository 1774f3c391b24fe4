@file:JvmName("Profiles")
@file:JvmMultifileClass

package io.wondrous.sns.data.model

fun withDefaultName(name: String?): String = if (name.isNullOrEmpty()) "No Name" else name

fun fullName(firstName: String?, lastName: String?): String {
    // A null last name gives just the first name. fullName(null, "Doe") gives "No Name Doe", and
    // an empty last name leaves a trailing space.
    return withDefaultName(firstName).let { fn -> lastName?.let { "$fn $it" } ?: fn }
}
