/*
 * Maps integer gender codes to enum constants, each paired with a silhouette drawable, and Moshi
 * reads and writes them as the numeric string given in @Json. Both lookups scan values() linearly
 * and return the first match or null.
 */
package com.aa.swipe.onboarding.gender.model

import androidx.annotation.DrawableRes
import com.aa.swipe.R
import com.squareup.moshi.Json
import kotlin.jvm.JvmStatic

enum class Gender(val value: Int, @DrawableRes val defaultSilhouetteRes: Int) {
    @Json(name = "0")
    UNDEFINED(0, R.drawable.silhouette_female),

    @Json(name = "1")
    MALE(1, R.drawable.silhouette_male),

    @Json(name = "2")
    FEMALE(2, R.drawable.silhouette_female),

    @Json(name = "3")
    BOTH(3, R.drawable.silhouette_female);

    companion object {
        @JvmStatic
        fun findByValue(value: Int?): Gender? {
            for (gender in values()) {
                // A null value or an unknown code such as 7 matches no constant, so null is
                // returned.
                if (value != null && gender.value == value) {
                    return gender
                }
            }
            return null
        }

        @JvmStatic
        fun findByName(value: String?): Gender? {
            for (gender in values()) {
                // Matching ignores case, so "male" finds MALE; a null value never equals a name,
                // giving null.
                if (gender.name.equals(value, true)) {
                    return gender
                }
            }
            return null
        }
    }
}
