package com.meetme.gson.adapters.kotlin

import com.google.gson.TypeAdapterFactory
import ig.d_2
import ig.m_2
import kotlin.jvm.JvmOverloads
import kotlin.reflect.full.primaryConstructor
import ng.a_2

class KotlinTypeAdapterFactory @JvmOverloads constructor (private val strict: Boolean = false) : TypeAdapterFactory {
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

    override fun <T> create(gson: d_2, type: a_2<T>): m_2<T>? {
        val rawType = type.c()

        // Returning null lets Gson fall back to its other factories for this type.
        if (rawType.isInterface) return null
        if (rawType.isEnum) return null
        // Only Kotlin-compiled classes carry Metadata, so Java types are declined.
        if (!rawType.isAnnotationPresent(metadataAnnotation)) return null
        if (isPlatformClass(rawType)) return null

        with (rawType.kotlin) {
            // Without a primary constructor there is nothing to bind, so the type is declined.
            val primaryConstructor = primaryConstructor ?: return null
            val binder =  DeserializationBinder(strict, gson, type, this, primaryConstructor)
            // Output is forwarded to this delegate unchanged.
            val delegate = gson.p(this@KotlinTypeAdapterFactory, type)
            return KotlinTypeAdapter(primaryConstructor, binder, delegate).d()

        }
    }
}
