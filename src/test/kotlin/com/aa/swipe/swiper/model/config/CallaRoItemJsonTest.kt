package com.aa.swipe.swiper.model.config

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

// The swiper's card layout items as the config API sends them: the type travels under "name" as
// its wire string, which for Dimensions differs from the constant's name.
class CallaRoItemJsonTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun `decodes the item type by its wire name`() {
        val item = json.decodeFromString(
            CallaRoItem.serializer(),
            """{"id":7,"name":"ProfileAttributeGridCard","attributes":[12,28]}""",
        )
        assertEquals(CallaRoType.Dimensions, item.type)
        assertEquals(listOf(12, 28), item.attributes)
        assertEquals(-1, item.order)
    }

    @Test
    fun `an unknown type name decodes to Unknown`() {
        val item = json.decodeFromString(CallaRoItem.serializer(), """{"id":1,"name":"SomethingNew"}""")
        assertEquals(CallaRoType.Unknown, item.type)
    }

    @Test
    fun `encodes the type as its wire name`() {
        val text = json.encodeToString(CallaRoItem.serializer(), CallaRoItem(id = 3, type = CallaRoType.Dimensions))
        assertTrue(text, text.contains("\"name\":\"ProfileAttributeGridCard\""))
    }
}
