/*
 * Decodes lists through two serializers that choose a subtype per element: the shape form hands
 * its chooser a JSON object and rejects anything else, while the tagged form hands its chooser the
 * element as it stands.
 */
package com.e2p.network._openapigen.generics

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class PolymorphicSerializerTest {
    @Serializable sealed interface Shape
    @Serializable data class Circle(val radius: Int) : Shape
    @Serializable data class Square(val side: Int) : Shape
    /**
     * A value class is encoded as its bare string, so it can only be reached from a primitive.
     */
    @Serializable @JvmInline value class Named(val name: String) : Shape

    /**
     * `"radius" in it` tests the object's keys, so any object without radius decodes as a Square.
     */
    private val byShape = ShapePolymorphicSerializer.serializer<Shape> { if ("radius" in it) Circle.serializer() else Square.serializer() }
    private val byTag = TaggedPolymorphicSerializer.serializer<Shape> {
        if (it is JsonPrimitive) Named.serializer() else Circle.serializer()
    }

    @Test
    fun shapePicksByKeysAndRejectsNonObjects() {
        assertEquals(listOf(Circle(2), Square(3)), Json.decodeFromString(ListSerializer(byShape), """[{"radius":2},{"side":3}]"""))
        assertThrows(IllegalArgumentException::class.java) { Json.decodeFromString(byShape, "\"round\"") }
    }

    @Test
    fun taggedSeesTheRawElement() {
        // A primitive reaches resolve untouched, where the shape form fails before resolve runs.
        assertEquals(listOf(Named("round"), Circle(1)), Json.decodeFromString(ListSerializer(byTag), """["round",{"radius":1}]"""))
    }
}
