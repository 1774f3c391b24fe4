/*
 * Converts between SearchGender and Gender; the reverse mapping keeps only the two binary values.
 */
package io.wondrous.sns.data.model

fun SearchGender.toGender(): Gender {
    return when (this) {
        SearchGender.FEMALE -> Gender.FEMALE
        SearchGender.MALE -> Gender.MALE
    }
}

/**
 * Every Gender other than FEMALE or MALE, UNKNOWN included, gives null.
 */
fun Gender.toSearchGender(): SearchGender? {
    return when (this) {
        Gender.FEMALE -> SearchGender.FEMALE
        Gender.MALE -> SearchGender.MALE
        else -> null
    }
}
