/*
 * Lists the religions a profile can hold, ending with OTHER.
 */
package io.wondrous.sns.data.model

/** A profile's religion. */
enum class Religion {
    AGNOSTIC,
    ATHEIST,
    BUDDHIST,
    CATHOLIC,
    CHRISTIAN,
    HINDU,
    JEWISH,
    MUSLIM,
    SPIRITUAL,
    OTHER
}
