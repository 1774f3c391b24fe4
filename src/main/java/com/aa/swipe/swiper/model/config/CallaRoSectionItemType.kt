/*
 * Lists the kinds of section item by their lowercase wire string, and is serialized through
 * CallaRoSectionItemTypeSerializer.
 */
package com.aa.swipe.swiper.model.config

import kotlinx.serialization.Serializable

@Serializable(with = CallaRoSectionItemTypeSerializer::class)
enum class CallaRoSectionItemType(val value: String) {
    Attribute("attribute"),
    Field("field"),
    ;

    companion object {
        @JvmStatic
        fun getFrom(value: String?): CallaRoSectionItemType {
            // The match ignores case, so "FIELD" gives Field, while null or any unmatched string
            // falls back to Attribute.
            return entries.firstOrNull { type ->
                type.value.equals(value, ignoreCase = true)
            } ?: Attribute
        }
    }
}
