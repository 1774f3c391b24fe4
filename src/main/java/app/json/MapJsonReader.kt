package app.json

import com.squareup.moshi.JsonReader

/**
 * Reads a JSON object into a map of strings: each value is kept in its string form; null values
 * are left out.
 */
object MapJsonReader {
    fun read(reader: JsonReader): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.nextName()
            reader.readJsonValue()?.let { result[name] = it.toString() }
        }
        reader.endObject()
        return result
    }
}
