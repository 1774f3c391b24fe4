/*
 * Converts CallaRoItem column values to and from strings for Room. The type is stored as its value
 * string, the field-type and id lists as comma-joined text, and the sections as JSON. Empty lists
 * and null sections are written as an empty string, and a blank string reads back as an empty
 * list.
 */
package com.aa.swipe.swiper.database

import androidx.room.TypeConverter
import com.aa.swipe.network.domains.config.dto.CallaRoSectionDto
import com.aa.swipe.swiper.model.config.CallaRoType
import com.aa.swipe.swiper.model.config.SwiperFieldType
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class CallaRoConverters {

    companion object {
        private const val SEPARATOR = ","
    }

    @TypeConverter
    fun typeToString(value: CallaRoType): String = value.value

    @TypeConverter
    fun parseType(value: String): CallaRoType = CallaRoType.getFrom(value)

    @TypeConverter
    fun joinFieldTypes(value: List<SwiperFieldType>): String = if (value.isEmpty()) "" else value.joinToString(SEPARATOR) { it.dbValue }

    @TypeConverter
    fun parseFieldTypes(value: String): List<SwiperFieldType> = if (value.isBlank()) {
        emptyList()
    } else {
        // Each comma-separated piece is mapped back through SwiperFieldType.getFrom, which
        // reverses the dbValue that joinFieldTypes wrote.
        value.split(SEPARATOR).map { SwiperFieldType.getFrom(it) }
    }

    @TypeConverter
    fun joinIds(value: List<Int>): String = if (value.isEmpty()) "" else value.joinToString(SEPARATOR)

    @TypeConverter
    fun splitIds(value: String): List<Int> = if (value.isBlank()) {
        emptyList()
    } else {
        // Pieces that are not integers are dropped, so "3,x,7" reads back as [3, 7].
        value.split(SEPARATOR).mapNotNull { it.toIntOrNull() }
    }

    @TypeConverter
    fun encodeSections(sections: List<CallaRoSectionDto>?): String = if (sections.isNullOrEmpty()) "" else Json.encodeToString(sections)

    @TypeConverter
    fun decodeSections(value: String?): List<CallaRoSectionDto> = if (value.isNullOrBlank()) emptyList() else Json.decodeFromString(value)
}
