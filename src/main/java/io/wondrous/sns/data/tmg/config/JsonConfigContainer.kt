/*
 * Reads typed config values out of a Gson JSON tree, resolving each name through getElement,
 * either relative to this container or as an absolute dotted path from "$". Every typed getter
 * looks up the element and then returns one of three things. On JSON null it returns the default.
 * On a matching primitive it returns the value. On a mismatched primitive it returns a coerced
 * value, and anything else gets the default. Each outcome is reported to the optional callbacks as
 * a hit, miss or unexpected. getContainer and getContainers wrap sub-objects in new containers
 * with a longer path but no callbacks. getElement recurses through them for names with several
 * segments.
 */
package io.wondrous.sns.data.tmg.config

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import io.wondrous.sns.data.config.ConfigContainer

/**
 * A config container backed by a tree of JSON elements, addressed by dotted paths starting at "$".
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class JsonConfigContainer(
    @VisibleForTesting val root: JsonElement,
    @VisibleForTesting val path: String = "$"
) : ConfigContainer {

    /**
     * Set only by setCallbacks; while null, every notify call does nothing.
     */
    private var callbacks: ConfigContainer.Callbacks? = null

    override fun getString(name: String, defValue: String?): String? {
        val element = getElement(name)
        return when {
            // Absent keys land here too, because getElement maps a missing key to JsonNull.
            element.isJsonNull -> defValue.also { notifyMiss(name, it) }
            element.isJsonPrimitive -> (element as JsonPrimitive).let {
                if (it.isString) {
                    it.asString.also { v -> notifyHit(name, v) }
                } else {
                    // A number or boolean is returned as its text, e.g. 5 gives "5", but reported
                    // as unexpected.
                    it.asString.also { v -> notifyUnexpected(name, v, element, "Converting to string") }
                }
            }
            else -> defValue.also { notifyUnexpected(name, it, element, "Unexpected for string") }
        }
    }

    override fun getStringList(name: String, defValue: List<String>): List<String> {
        val element = getElement(name)
        return when {
            element.isJsonNull -> defValue.also { notifyMiss(name, it) }
            // Items are converted without filtering, so an item Gson cannot render as a string
            // makes the call throw.
            element.isJsonArray -> element.asJsonArray.map { it.asString }.also { notifyHit(name, it) }
            element.isJsonPrimitive -> element.asString.let {
                // A lone primitive becomes a one-element list, e.g. "a" gives ["a"].
                listOf(it).also { notifyUnexpected(name, it, element, "Converting to string list") }
            }
            else -> defValue.also { notifyUnexpected(name, it, element, "Unexpected for string list") }
        }
    }

    override fun getInt(name: String, defValue: Int): Int {
        val element = getElement(name)
        return when {
            element.isJsonNull -> defValue.also { notifyMiss(name, it) }
            element.isJsonPrimitive -> (element as JsonPrimitive).let {
                if (it.isNumber) {
                    it.asInt.also { v -> notifyHit(name, v) }
                } else {
                    try {
                        // A string like "42" parses to 42 and is reported as unexpected; "abc" or
                        // a boolean throws NumberFormatException.
                        it.asInt.also { v -> notifyUnexpected(name, v, element, "Converting to integer") }
                    } catch (nfe: NumberFormatException) {
                        defValue.also { notifyUnexpected(name, it, element, "Unable to convert to integer") }
                    }
                }
            }
            else -> defValue.also { notifyUnexpected(name, it, element, "Unexpected for integer") }
        }
    }

    override fun getFloat(name: String, defValue: Float): Float {
        val element = getElement(name)
        return when {
            element.isJsonNull -> defValue.also { notifyMiss(name, it) }
            element.isJsonPrimitive -> (element as JsonPrimitive).let {
                if (it.isNumber) {
                    it.asFloat.also { v -> notifyHit(name, v) }
                } else {
                    try {
                        // A string like "1.5" parses to 1.5f; text that is not a number is caught
                        // below and replaced by the default.
                        it.asFloat.also { v -> notifyUnexpected(name, v, element, "Converting to float") }
                    } catch (nfe: NumberFormatException) {
                        defValue.also { notifyUnexpected(name, it, element, "Unable to convert to float") }
                    }
                }
            }
            else -> defValue.also { notifyUnexpected(name, it, element, "Unexpected for float") }
        }
    }

    override fun getBoolean(name: String, defValue: Boolean): Boolean {
        val element = getElement(name)
        return when {
            element.isJsonNull -> defValue.also { notifyMiss(name, it) }
            element.isJsonPrimitive -> (element as JsonPrimitive).let {
                if (it.isBoolean) {
                    it.asBoolean.also { v -> notifyHit(name, v) }
                } else {
                    // Gson reads a non-boolean primitive through Boolean.parseBoolean, so only the
                    // text "true" (any case) yields true; "1" yields false.
                    it.asBoolean.also { v -> notifyUnexpected(name, v, element, "Converting to boolean") }
                }
            }
            else -> defValue.also { notifyUnexpected(name, it, element, "Unexpected for boolean") }
        }
    }

    override fun getContainer(name: String): JsonConfigContainer {
        // Asking for this container's own path returns the same instance, callbacks included.
        if (name == path) return this
        val element = getElement(name)
        return when {
            // A missing object yields a container over JsonNull, whose every lookup then reports a
            // miss.
            element.isJsonNull -> JsonConfigContainer(JsonNull.INSTANCE, resolvePath(name))
            element.isJsonObject -> JsonConfigContainer(element.asJsonObject, resolvePath(name))
            else -> throw UnsupportedOperationException("Cannot convert $name to a container: $element")
        }
    }

    override fun getContainers(name: String): List<JsonConfigContainer> {
        val element = getElement(name)
        return when {
            element.isJsonNull -> emptyList()
            element.isJsonObject -> listOf(JsonConfigContainer(element.asJsonObject, resolvePath(name)))
            // Non-object items are dropped before numbering, so [1, {x}, {y}] gives paths name[0]
            // and name[1], the same indexes getElement uses for bracketed keys.
            element.isJsonArray -> element.asJsonArray
                .filter { it.isJsonObject }
                .mapIndexed { i, obj -> JsonConfigContainer(obj.asJsonObject, resolvePath(name) + "[$i]") }
            else -> throw UnsupportedOperationException("Cannot convert $name to a container list: $element")
        }
    }

    /**
     * Returns this for chaining; containers created by getContainer do not inherit these
     * callbacks.
     */
    override fun setCallbacks(callbacks: ConfigContainer.Callbacks?): JsonConfigContainer {
        this.callbacks = callbacks
        return this
    }

    @VisibleForTesting
    fun getElement(name: String): JsonElement {
        // Absolute paths must be this container's path or lie inside it
        if (name.startsWith("$")) {
            // With path "$.a", "$.a.b" passes, while "$.ab" fails the prefix check below and
            // throws.
            if (name == path) return root
            if (!name.startsWith("$path.")) {
                throw IllegalAccessException("The path you're trying to access `$name` is outside the scope of this container: `$path`")
            }
        }
        val relName = relativeKey(name)
        // Splitting at the first dot only turns "a.b.c" into ["a", "b.c"], leaving the rest for
        // the child container to resolve.
        val relNameParts = relName.split(".", limit = 2)
        return when {
            // Everything below a null root resolves to null, so lookups report misses instead of
            // failing.
            root.isJsonNull -> JsonNull.INSTANCE
            relNameParts.size == 2 -> relNameParts[0].let { key ->
                val child = if (key.contains("[")) {
                    // "items[1]" splits into ["items", "1", ""]; an index past the filtered object
                    // list throws IndexOutOfBoundsException.
                    key.split("[", "]").let { keyParts ->
                        getContainers(keyParts[0])[keyParts[1].toInt()]
                    }
                } else {
                    // A segment that names a primitive or array makes getContainer throw
                    // UnsupportedOperationException.
                    getContainer(key)
                }
                child.getElement(relNameParts[1])
            }
            root.isJsonObject -> {
                val key = relNameParts[0]
                // Gson returns null for an absent member, mapped to JsonNull so the getters take
                // their default path.
                root.asJsonObject[key] ?: JsonNull.INSTANCE
            }
            root.isJsonArray -> root.asJsonArray
            else -> JsonNull.INSTANCE
        }
    }

    @VisibleForTesting
    fun resolvePath(name: String): String = "$path.${relativeKey(name)}"

    @VisibleForTesting
    fun relativeKey(name: String): String = name.substringAfter("$path.")

    /**
     * Callbacks
     */

    private fun notifyHit(name: String, value: Any?) = callbacks?.onHit(name, value)

    private fun notifyMiss(name: String, defValue: Any?) = callbacks?.onMiss(name, defValue)

    /**
     * Receives the value actually returned, converted or default, along with the raw element and a
     * reason.
     */
    private fun notifyUnexpected(name: String, defValue: Any?, element: JsonElement, comment: String) =
        callbacks?.onUnexpected(name, defValue, element, comment)

    override fun equals(other: Any?): Boolean {
        if (other !is JsonConfigContainer) return super.equals(other)
        // Gson elements compare by content, so two containers over equal trees at the same path
        // are equal; callbacks are ignored.
        return path == other.path && root == other.root
    }

    /**
     * Built from the same two fields as equals, so equal containers hash alike.
     */
    override fun hashCode(): Int = path.hashCode() xor root.hashCode()

    override fun toString(): String {
        return "JsonConfigContainer(path=$path, root=$root)"
    }
}
