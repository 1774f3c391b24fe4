/*
 * Maps the integer gender codes in JSON to enum constants, each with a fallback silhouette
 * drawable; only MALE uses the male one.
 */
package com.aa.swipe.model

import com.aa.swipe.R

import com.google.gson.annotations.SerializedName

enum class Gender(val value: Int, val defaultSilhouetteRes: Int) {
    @SerializedName("0")
    UNDEFINED(0, R.drawable.silhouette_female),

    @SerializedName("1")
    MALE(1, R.drawable.silhouette_male),

    @SerializedName("2")
    FEMALE(2, R.drawable.silhouette_female),

    @SerializedName("3")
    BOTH(3, R.drawable.silhouette_female);

    companion object {
        @JvmStatic
        fun forValue(value: Int?): Gender? {
            // Returns null for a null or unmatched code, e.g. forValue(4) gives null.
            return values().find { it.value == value }
        }
    }
}
