/*
 * Builds a Kotlin-aware adapter for Kotlin classes that have a primary constructor, and returns
 * null so Gson moves on to other factories for interfaces, enums, classes without Kotlin metadata
 * and classes from platform packages. For an accepted type it builds a DeserializationBinder over
 * the primary constructor, takes a delegate adapter from Gson, and wraps both in a
 * KotlinTypeAdapter. The strict flag is passed only to the binder.
 */
package com.meetme.gson.adapters.kotlin

import com.google.gson.TypeAdapterFactory
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import kotlin.jvm.JvmOverloads
import kotlin.reflect.full.primaryConstructor
import com.google.gson.reflect.TypeToken

class KotlinTypeAdapterFactory @JvmOverloads constructor (private val strict: Boolean = false) : TypeAdapterFactory {
    /**
     * The check looks only at the package prefix of the class name, so any class under these
     * packages is declined even if it carries Kotlin metadata.
     */
    private fun isPlatformClass(rawType: Class<*>): Boolean {
        return rawType.name.let {
            it.startsWith("android.")
                    || it.startsWith("androidx.")
                    || it.startsWith("java.")
                    || it.startsWith("javax.")
                    || it.startsWith("kotlin.")
                    || it.startsWith("scala.")
        }
    }

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.c()

        if (rawType.isInterface) return null
        if (rawType.isEnum) return null
        // Kotlin classes carry the Metadata annotation, so Java classes fail this check and are
        // left to other factories.
        if (!rawType.isAnnotationPresent(metadataAnnotation)) return null
        if (isPlatformClass(rawType)) return null

        with (rawType.kotlin) {
            // Without a primary constructor the adapter has nothing to call when reading, so the
            // type is declined.
            val primaryConstructor = primaryConstructor ?: return null
            val binder =  DeserializationBinder(strict, gson, type, this, primaryConstructor)
            val delegate = gson.p(this@KotlinTypeAdapterFactory, type)
            return KotlinTypeAdapter(primaryConstructor, binder, delegate).d()

        }
    }
}
