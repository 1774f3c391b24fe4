package com.meetme.gson.adapters.kotlin

import java.lang.reflect.Field

/**
 * Collects the declared fields of this class and its superclasses by name; a field of a subclass
 * wins over a same-named field of a superclass.
 */
internal fun Class<*>.collectFieldsByName(fields: MutableMap<String, Field>): Map<String, Field> {
    // Subclass fields are visited first, so a superclass field never replaces an entry of the same
    // name.
    for (otherField in declaredFields) {
        if (fields[otherField.name] == null) {
            fields[otherField.name] = otherField
        }
    }
    val thisSuperclass = superclass
    return if (thisSuperclass != null) {
        thisSuperclass.collectFieldsByName(fields)
    } else {
        fields
    }
}

/**
 * A new map is built and the hierarchy walked on every read.
 */
internal val Class<*>.allFieldsByName: Map<String, Field> 
    get() = collectFieldsByName(mutableMapOf())
