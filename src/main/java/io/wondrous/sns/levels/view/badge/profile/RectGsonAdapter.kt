/*
 * Turns a JSON object of left, top, right and bottom numbers into a Rect for Gson.
 */
package io.wondrous.sns.levels.view.badge.profile

import android.graphics.Rect
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class RectGsonAdapter : JsonDeserializer<Rect> {

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Rect? {
        // Null or non-object input, such as an array, yields a null Rect rather than an error.
        if (json.isJsonNull || !json.isJsonObject) return null
        val obj = json.asJsonObject
        return Rect(
            readIntOrZero(obj.get("left")),
            readIntOrZero(obj.get("top")),
            readIntOrZero(obj.get("right")),
            readIntOrZero(obj.get("bottom"))
        )
    }

    fun isNumber(element: JsonElement): Boolean {
        return element.isJsonPrimitive && element.asJsonPrimitive.isNumber
    }

    /**
     * Missing or non-numeric sides read as 0, so {"left": 4} gives Rect(4, 0, 0, 0); asInt
     * truncates fractional values.
     */
    fun readIntOrZero(element: JsonElement?): Int {
        element ?: return 0
        if (!isNumber(element)) return 0
        return element.asInt
    }
}
