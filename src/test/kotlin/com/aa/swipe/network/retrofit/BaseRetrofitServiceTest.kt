/*
 * Builds a small service on BaseRetrofitService over MockWebServer and checks both outcomes of
 * executeCall. A 200 body is decoded with unknown keys skipped, then mapped into question texts,
 * with status SUCCESS and the HTTP code kept. A 409 body is read as the API's error, giving status
 * ERROR with the error's message and key, the code, and no data.
 */
package com.aa.swipe.network.retrofit

import com.e2p.network._openapigen.generics.KotlinxSerializationConverter
import com.e2p.network._openapigen.infrastructure._api.AccountdeletionsurveyconfigApi
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** A service on BaseRetrofitService answering from a local server: decoded data, or the API's error. */
class BaseRetrofitServiceTest {
    private val server = MockWebServer().apply { start() }
    private val converter = KotlinxSerializationConverter(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
    private val api = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(converter).build()
        .create(AccountdeletionsurveyconfigApi::class.java)
    private val service = object : BaseRetrofitService<AccountdeletionsurveyconfigApi>({ api }) {
        // executeCall wraps the API call in an ApiResponse and mapResult transforms its data; a
        // null items list maps to an empty list.
        suspend fun config() = executeCall { api.getAccountdeletionsurveyconfig() }.mapResult { it.items.orEmpty().map { q -> q.text } }
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun successDecodesAndMaps() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"items":[{"questionId":1,"text":"Why?","extra":0}]}"""))
        val result = service.config()
        assertEquals(ApiResponse.ResultStatus.SUCCESS, result.status)
        assertEquals(listOf("Why?"), result.data)
        // The HTTP status code is kept on the result alongside the mapped data.
        assertEquals(200, result.code)
    }

    @Test
    fun errorBodyGivesTheApiMessage() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(409).setBody("""{"message":"Already deleted","key":"k"}"""))
        val result = service.config()
        assertEquals(ApiResponse.ResultStatus.ERROR, result.status)
        assertEquals("Already deleted", result.message)
        assertEquals("k", result.error?.key)
        assertEquals(409, result.code)
        // On an error status, data stays null.
        assertNull(result.data)
    }
}
