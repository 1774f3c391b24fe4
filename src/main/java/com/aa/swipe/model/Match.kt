package com.aa.swipe.model

/**
 * How a match came about, which picks its badge and colours. No file of the tree held this class;
 * its entries and the int codes carried in intents and routes are the ones the code names.
 */
enum class Match(val value: Int) {
    DEFAULT(0),
    SUPER(1),
    BOOST(2),
    NOTE(3);

    companion object {
        /** An unknown code is a plain match. */
        fun fromValue(value: Int): Match = entries.firstOrNull { it.value == value } ?: DEFAULT

        fun forValue(value: Int): Match = fromValue(value)
    }
}
