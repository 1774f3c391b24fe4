/*
 * Field types carry two keys, an integer value for the API and a dbValue string, each with its own
 * lookup that falls back to Essay.
 */
package com.aa.swipe.swiper.model.config

import app.network.json.ApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = SwiperFieldTypeSerializer::class)
enum class SwiperFieldType(override val value: Int, val dbValue:String) : ApiEnum {
    Denomination(0, "Denomination"),
    Distance(1, "Distance"),
    Occupation(2, "Occupation"),
    Education(3, "Education"),
    Essay(4, "Essay"),
    Gender(5, "Gender"),
    FaithStatement(6, "FaithStatement"),
    Videos(7, "Videos"),
    ;

    companion object {
        /**
         * Built once from entries and keyed by the integer value, so fromValue avoids a linear
         * scan.
         */
        val map = SwiperFieldType.entries.associateBy(SwiperFieldType::value)

        @JvmStatic
        fun getFrom(value: String?): SwiperFieldType {
            return entries.firstOrNull { type ->
                type.dbValue.equals(value, ignoreCase = true)
            } ?: Essay
        }
        /**
         * Any integer outside 0 to 7, such as 9 or -1, resolves to Essay.
         */
        fun fromValue(value: Int): SwiperFieldType {
            // Since we provide no default, this might return null, hence the Elvis operator
            return map[value] ?: Essay
        }
    }
}
