package io.wondrous.sns.data.model

/** A profile's smoking habit. */
enum class Smoker {
    NO,
    OCCASIONALLY,
    DAILY
}
