/*
 * Runs ApiClient against a MockWebServer: each test queues one canned reply, initialises the
 * client with a token supplier and the server's root URL, then blocks on the first emission of the
 * request.
 */
package network

import apiconfig.ApiClientConfig
import app.core.common.network.request.SelfUserRequest
import com.aa.swipe.api.ApiErrorType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The legacy request path: the splash's self-user request through ApiClient and its handler. */
class ApiClientTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /**
     * init runs on each call, so the instance getInstance returns is rebound to this test's server
     * and token.
     */
    private fun client(token: String?): ApiClient = ApiClient.getInstance().apply {
        init({ token }, ApiClientConfig(server.url("/").toString()))
    }

    @Test
    fun selfUserWithSessionGivesTheUser() {
        // The unknown field checks that extra JSON keys don't fail parsing.
        server.enqueue(MockResponse().setBody("""{"userId":"u1","firstName":"Ann","gender":2,"unknownField":1}"""))
        val response = client("tok").request(SelfUserRequest(), true).blockingFirst()
        val sent = server.takeRequest()
        assertEquals("GET /api/user/me", "${sent.method} ${sent.path}")
        assertEquals("tok", sent.getHeader("Authorization"))
        assertTrue(response.isSuccess)
        assertEquals("u1", response.data!!.id)
    }

    @Test
    fun selfUserWithoutSessionIsUnauthorized() {
        server.enqueue(MockResponse().setResponseCode(401))
        val response = client(null).request(SelfUserRequest(), true).blockingFirst()
        assertFalse(response.isSuccess)
        // A 401 arrives as a failed response, not as an error thrown from blockingFirst.
        assertEquals(ApiErrorType.UNAUTHORIZED, response.failure!!.type)
    }
}
