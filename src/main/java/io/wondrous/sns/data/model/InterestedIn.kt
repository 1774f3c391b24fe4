package io.wondrous.sns.data.model

/** Whom a profile is interested in. */
enum class InterestedIn {
    MEN,
    WOMEN,
    BOTH
}
