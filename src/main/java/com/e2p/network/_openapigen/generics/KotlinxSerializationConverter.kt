/*
 * Routes Retrofit body conversion per endpoint method: a marker annotation on the method opts it
 * into the wrapped JSON factory, and unmarked methods get null so Retrofit tries its next
 * registered converter factory.
 */
package com.e2p.network._openapigen.generics

import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Hands request and response bodies to [jsonConverterFactory] when the relevant annotations include
 * [KotlinxSerializationApi]; otherwise falls back to the base factory's behaviour.
 */
internal class KotlinxSerializationConverter(private val jsonConverterFactory: Converter.Factory) : Converter.Factory() {
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? {
        // Only method annotations are checked, so an annotation on the body parameter alone does
        // not opt the call in.
        return if (methodAnnotations.any { it.annotationClass == KotlinxSerializationApi::class }) {
            jsonConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
        } else {
            // The base implementation returns null, meaning this factory declines the type.
            super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
        }
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? {
        // Retrofit passes the method's annotations here, so one method-level marker decides both
        // directions.
        return if (annotations.any { it.annotationClass == KotlinxSerializationApi::class }) {
            jsonConverterFactory.responseBodyConverter(type, annotations, retrofit)
        } else {
            super.responseBodyConverter(type, annotations, retrofit)
        }
    }
}
