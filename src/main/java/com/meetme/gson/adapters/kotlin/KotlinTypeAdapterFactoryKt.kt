@file:JvmName("KotlinTypeAdapterFactoryKt")

package com.meetme.gson.adapters.kotlin

/** The annotation that denotes that this class is a Kotlin class. */
internal val metadataAnnotation: Class<out Annotation> = Metadata::class.java

/**
 * Compared by identity, so no decoded value, including null, can equal it.
 */
internal val absentMarker = Any()
