package io.wondrous.sns.data.model

/** A profile's body type. */
enum class BodyType {
    SLENDER,
    ATHLETIC,
    AVERAGE,
    STOCKY,
    MORE_TO_LOVE
}
