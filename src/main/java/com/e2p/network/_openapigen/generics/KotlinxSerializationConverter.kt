package com.e2p.network._openapigen.generics

import Cu.H_2
import Cu.J_2
import java.lang.reflect.Type
import nv.h_2
import nv.x_2

/**
 * Hands request and response bodies to [jsonConverterFactory] when the relevant annotations include
 * [KotlinxSerializationApi]; otherwise falls back to the base factory's behaviour.
 */
internal class KotlinxSerializationConverter(private val jsonConverterFactory: h_2.a_2) : h_2.a_2() {
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: x_2,
    ): h_2<*, H_2>? {
        // Only the method annotations decide this, and the match is on exact annotation class.
        return if (methodAnnotations.any { it.annotationClass == KotlinxSerializationApi::class }) {
            jsonConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
        } else {
            super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
        }
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: x_2,
    ): h_2<J_2, *>? {
        // Responses are routed by the annotations passed in here. Without the marker, whatever the
        // base factory returns is used.
        return if (annotations.any { it.annotationClass == KotlinxSerializationApi::class }) {
            jsonConverterFactory.responseBodyConverter(type, annotations, retrofit)
        } else {
            super.responseBodyConverter(type, annotations, retrofit)
        }
    }
}
