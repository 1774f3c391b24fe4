/*
 * Maps integer codes to measurement systems, and MeasurementSystemSerializer converts through
 * fromValue.
 */
package com.aa.swipe.network.domains.profile.model

import androidx.annotation.Keep
import kotlin.jvm.JvmStatic
import kotlinx.serialization.Serializable

@Keep
@Serializable(with = MeasurementSystemSerializer::class)
enum class MeasurementSystem(override val value: Int) : app.network.json.ApiEnum {
    UNDEFINED(0),
    IMPERIAL(1),
    METRIC(2);

    companion object {
        val map = entries.associateBy { it.value }

        /**
         * A null or unmapped code, for example 7, falls back to UNDEFINED rather than failing.
         */
        @JvmStatic
        fun fromValue(value: Int?): MeasurementSystem = map[value] ?: UNDEFINED
    }
}
