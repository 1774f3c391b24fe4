/*
 * Holds one shared Moshi builder with adapters for date-time, UUID, byte array, URI and big-number
 * types. ApiClient uses this builder by default, so adapters registered here also reach its JSON
 * converter.
 */
package app.api

import com.lorvobex.coe.mercury.android.sdk.data.infrastructure.BigDecimalAdapter
import com.lorvobex.coe.mercury.android.sdk.data.infrastructure.BigIntegerAdapter
import com.lorvobex.coe.mercury.android.sdk.data.infrastructure.ByteArrayAdapter
import com.lorvobex.coe.mercury.android.sdk.data.infrastructure.LocalDateAdapter
import com.lorvobex.coe.mercury.android.sdk.data.infrastructure.LocalDateTimeAdapter
import com.lorvobex.coe.mercury.android.sdk.data.infrastructure.OffsetDateTimeAdapter
import com.lorvobex.coe.mercury.android.sdk.data.infrastructure.URIAdapter
import com.lorvobex.coe.mercury.android.sdk.data.infrastructure.UUIDAdapter
import com.squareup.moshi.Moshi

/**
 * Configures the [Moshi] serializer with the adapters it needs
 */
object SerializationConfig {

    /**
     * Builder of the Moshi [serializer]
     */
    val serializerBuilder: Moshi.Builder = Moshi.Builder()
        .add(OffsetDateTimeAdapter())
        .add(LocalDateTimeAdapter())
        .add(LocalDateAdapter())
        .add(UUIDAdapter())
        .add(ByteArrayAdapter())
        .add(URIAdapter())
        .add(BigDecimalAdapter())
        .add(BigIntegerAdapter())

    /**
     * Built once on first access and then reused, so adapters added to serializerBuilder
     * afterwards do not reach it.
     */
    val serializer by lazy { createSerializer() }

    /**
     * Each call builds a new Moshi from the builder's current adapters, unlike the cached
     * serializer.
     */
    fun createSerializer(): Moshi {
        return serializerBuilder.build()
    }
}
