/*
 * Converts a GameRule to and from a JSON object with "name" and "value" properties. Reading copies
 * every property into a map first, so property order does not matter. The name is then matched,
 * ignoring case, against the KnownGameRules entries, and an UnknownGameRule is the fallback. A
 * token that is not an object is skipped and replaced by one shared default unknown rule.
 */
package com.aa.swipe.api.deserializers

import com.aa.swipe.model.game.GameRule
import com.aa.swipe.model.game.KnownGameRules
import com.aa.swipe.model.game.UnknownGameRule
import com.google.gson.TypeAdapter

import com.google.gson.internal.LinkedTreeMap
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.io.IOException

class GameRuleTypeAdapter : TypeAdapter<GameRule>() {

    @Throws(IOException::class)
    override fun write(out: JsonWriter?, rule: GameRule?) {
        // With a null writer nothing is written.
        out?.apply {
            if (rule == null) {
                nullValue()
            } else {
                beginObject()
                name("name")
                value(rule.name)
                name("value")
                value(rule.value)
                endObject()
            }
        }
    }

    override fun read(reader: JsonReader?): GameRule {

        if (reader == null) return defaultUnknown

        val token: JsonToken? = reader.peek()

        // Anything other than an object falls back to the default unknown rule
        return when (token) {
            JsonToken.BEGIN_OBJECT -> {
                reader.beginObject()
                val map: MutableMap<String, String?> = LinkedTreeMap()
                while (reader.hasNext()) {
                    // Each value is read with nextString, so numbers come back as their text. If a
                    // key appears twice, the later value replaces the earlier one.
                    map[reader.nextName()] = reader.nextString()
                }
                // The rule is built before endObject closes the object, and ruleFromMap never
                // touches the reader.
                ruleFromMap(map).also { reader.endObject() }
            }
            else -> defaultUnknown.also { reader.skipValue() }
        }
    }

    fun ruleFromMap(map: Map<String, String?>): GameRule {
        // A missing name becomes the text "null". The lookup below uses the raw map entry, so a
        // missing name matches no known rule: {"value":"3"} gives UnknownGameRule("null", "3").
        val name = map["name"] ?: "null"
        val value = map["value"]

        // The match ignores case, so "FOO" finds an entry whose jsonName is "foo".
        val knownGameRule = KnownGameRules.entries.find { it.jsonName.equals(map["name"], true) }
        return knownGameRule?.create(name, value) ?: UnknownGameRule(name, value ?: "null")
    }

    companion object {
        const val DEFAULT_NAME = "defaultName"
        const val DEFAULT_VALUE = "defaultValue"
        /**
         * The same instance is returned for every fallback.
         */
        @JvmField val defaultUnknown = UnknownGameRule(DEFAULT_NAME, DEFAULT_VALUE)
    }
}
