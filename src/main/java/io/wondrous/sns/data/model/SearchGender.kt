package io.wondrous.sns.data.model

/** Whom a profile searches for. */
enum class SearchGender {
    MALE,
    FEMALE
}
