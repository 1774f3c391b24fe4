/*
 * Calls a generated Retrofit API against a local server: the request body goes out through
 * KotlinxSerializationConverter, which wraps the stock kotlinx factory, and the response decodes
 * integer-coded enums and ISO instants, with unknown codes and unreadable dates becoming null. The
 * converter also answers only when handed the generated method's annotations, and an enum's
 * serializer writes its integer code.
 */
package com.e2p.network._openapigen.generics

import com.e2p.network._openapigen.affinityratecard._enum.ProductFeatureType
import com.e2p.network._openapigen.billingpresentation._api.ProductPurchasesPostRequest
import com.e2p.network._openapigen.billingpresentation._api.ProductpurchasesApi
import com.e2p.network._openapigen.billingpresentation._enum.ProductPurchasesTransactionStatusType
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlin.time.Instant

/** A generated Retrofit API answering from a local server through the part's own converter. */
class KotlinxSerializationConverterTest {
    /**
     * The server starts as the test object is built, so its URL is ready for the Retrofit base
     * below.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * Ignoring unknown keys lets the response's extra field through instead of failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val converter = KotlinxSerializationConverter(json.asConverterFactory("application/json".toMediaType()))
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(converter).build()

    @After
    fun stop() = server.shutdown()

    @Test
    fun postsBodyAndDecodesInstantsAndIntEnums() = runBlocking {
        server.enqueue(
            MockResponse().setBody(
                """{"transactionId":"t-1","transactionStatus":1,"transactionPrice":9.99,"extra":true,
                   "addedFeatures":[
                     {"featureType":3,"beginDate":"2024-05-01T10:00:00Z","endDate":"2024-05-02T12:30:00.123456+02:00","isEnabled":true},
                     {"featureType":9999,"beginDate":"2024-05-01","endDate":"not a date","isEnabled":false}]}""",
            ),
        )
        val api = retrofit.create(ProductpurchasesApi::class.java)

        val response = api.postProductpurchases(ProductPurchasesPostRequest(productTokens = listOf("p1"), countryCode = 840, isGoogleAlternativeBilling = false))!!

        // takeRequest gives the recorded request, so its body shows what the converter encoded.
        val sent = json.parseToJsonElement(server.takeRequest().body.readUtf8()).jsonObject
        assertEquals("p1", sent.getValue("productTokens").jsonArray[0].jsonPrimitive.content)
        // The country code goes out as a plain JSON number, read back here as a long.
        assertEquals(840L, sent.getValue("countryCode").jsonPrimitive.long)
        val body = response.body()!!
        assertEquals(ProductPurchasesTransactionStatusType.Success, body.transactionStatus)
        val (first, second) = body.addedFeatures
        assertEquals(ProductFeatureType.HighlightedProfile, first.featureType)
        assertEquals(Instant.parse("2024-05-01T10:00:00Z"), first.beginDate)
        // The +02:00 offset is folded into UTC: 12:30 there is 10:30Z, with the microseconds kept.
        assertEquals(Instant.parse("2024-05-02T10:30:00.123456Z"), first.endDate)
        // An int with no entry and an unreadable date both decode to null; a bare date is midnight UTC.
        assertNull(second.featureType)
        assertEquals(Instant.parse("2024-05-01T00:00:00Z"), second.beginDate)
        assertNull(second.endDate)
    }

    @Test
    fun handsOverOnlyMethodsMarkedKotlinxSerializationApi() {
        // The generated method's own annotations, passed as Retrofit would pass them for that
        // method.
        val marked = ProductpurchasesApi::class.java.methods.first { it.name == "postProductpurchases" }.annotations
        assertNotNull(converter.responseBodyConverter(String::class.java, marked, retrofit))
        // With no annotations the converter returns null, which in Retrofit means the next factory
        // is tried.
        assertNull(converter.responseBodyConverter(String::class.java, emptyArray(), retrofit))
        // The request side makes the same choice.
        assertNull(converter.requestBodyConverter(String::class.java, emptyArray(), emptyArray(), retrofit))
    }

    @Test
    fun intEnumSerializerWritesTheWireCode() {
        // Encoding goes through the enum's own serializer, which writes the entry's integer code
        // rather than its name.
        val encoded = json.encodeToJsonElement(ProductFeatureType.Serializer, ProductFeatureType.HighlightedProfile)
        assertEquals(3, encoded.jsonPrimitive.int)
    }
}
