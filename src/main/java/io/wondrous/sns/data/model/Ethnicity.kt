/*
 * Ethnicity choices, listed alphabetically with OTHER in its sorted place.
 */
package io.wondrous.sns.data.model

enum class Ethnicity {
    ASIAN,
    BLACK,
    LATINO,
    MIDDLE_EASTERN,
    NATIVE_AMERICAN,
    OTHER,
    WHITE
}
