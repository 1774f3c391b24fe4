package com.e2p.network._openapigen.generics

/**
 * Marks an API method whose request and response bodies go through kotlinx.serialization:
 * [KotlinxSerializationConverter] looks for it among the method's annotations at run time.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class KotlinxSerializationApi
