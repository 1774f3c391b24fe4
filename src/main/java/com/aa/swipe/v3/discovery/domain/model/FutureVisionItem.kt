package com.aa.swipe.v3.discovery.domain.model

/**
 * Represents a single answer in the Future Vision interstitial.
 *
 * @property id Identifier for the answer
 * @property name Answer text
 * @property answer The answer value
 * @property icon Optional icon for the answer
 */
data class FutureVisionItem(
    val id: Int,
    val name: String,
    val answer: String,
    val icon: Int? = null,
)
