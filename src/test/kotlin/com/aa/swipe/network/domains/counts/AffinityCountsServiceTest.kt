/*
 * Serves one canned counts body from MockWebServer and calls fetchCounts(true) through a real
 * Retrofit instance. The test checks both the mapped counts and the request path.
 */
package com.aa.swipe.network.domains.counts

import com.aa.swipe.network.domains.counts.service.AffinityCountsService
import com.e2p.network._openapigen.affinitypresentation._api.AffinityCountsApi
import com.e2p.network._openapigen.generics.KotlinxSerializationConverter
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

/** The counts endpoint answering from a local server, through the app's converter and the service's mapper. */
class AffinityCountsServiceTest {
    /**
     * The server starts at construction so that server.url is available when api is built; JUnit
     * creates a new instance, and so a new server, for each test.
     */
    private val server = MockWebServer().apply { start() }
    private val converter = KotlinxSerializationConverter(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
    private val api = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(converter).build()
        .create(AffinityCountsApi::class.java)

    @After
    fun stop() = server.shutdown()

    @Test
    fun countsAreReadFromMatchesCounts() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"matchesCounts":{"receivedPending":3,"matches":5}}"""))
        // fetchCounts(true) adds IncludeMatchesCounts=true to the query, as the path check
        // confirms, and the counts are read from the matchesCounts object.
        val counts = AffinityCountsService { api }.fetchCounts(true).data?.counts
        assertEquals(3, counts?.receivedPending)
        assertEquals(5, counts?.matches)
        // A field missing from the body stays null.
        assertNull(counts?.noteReceivedTotalCount)
        assertEquals("/api/affinity/counts?IncludeMatchesCounts=true", server.takeRequest().path)
    }
}
