/*
 * Checks the interceptor against a mock server that a client built with it calls. The first call
 * exchanges the session for a bearer token, then sends the request with it. A 401 makes the
 * interceptor invalidate the session, exchange again and retry. Requests are taken from the server
 * in arrival order, matching the queued responses one by one.
 */
package io.wondrous.sns.oauth

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The live module's requests signed as the user: the session exchanged for a token, re-exchanged once on 401. */
class OAuthInterceptorTest {

    private val server = MockWebServer().apply { start() }
    /**
     * Counts invalidations; getSession embeds it, so the renewed session appears as session-1 in
     * the second exchange.
     */
    private var sessions = 0
    private val interceptor = OAuthInterceptor(
        OAuthConfigData("c2VjcmV0", server.url("/oauth").toString()),
        object : OAuthSessionProvider {
            override fun getSession() = "session-$sessions"
            override fun invalidateSessionToken() {
                sessions++
            }
        })
    private val client = OkHttpClient.Builder().addInterceptor(interceptor).build()

    @After
    fun tearDown() = server.shutdown()

    /**
     * The test expects userId to match this body's sub.
     */
    private fun token(value: String) = MockResponse().setBody("""{"access_token":"$value","sub":"meetme:user:1"}""")

    /**
     * Answers only the status code; use closes the response.
     */
    private fun get() = client.newCall(Request.Builder().url(server.url("/profiles/me")).build()).execute().use { it.code }

    @Test
    fun theSessionIsExchangedAndRenewedOnceWhenTheTokenIsRefused() {
        server.enqueue(token("t1"))
        // A plain MockResponse defaults to 200.
        server.enqueue(MockResponse())
        assertEquals(200, get())
        val exchange = server.takeRequest()
        assertEquals("/oauth/token" to "Basic c2VjcmV0", exchange.path to exchange.getHeader("Authorization"))
        assertEquals("grant_type=session&session=session-0", exchange.body.readUtf8())
        assertEquals("Bearer t1", server.takeRequest().getHeader("Authorization"))
        assertEquals("meetme:user:1" to "t1", interceptor.userId() to interceptor.token)

        // the kept token is refused: the session is renewed, exchanged again and the call retried
        server.enqueue(MockResponse().setResponseCode(401))
        // Queued after the 401: re-exchange token, then the retried call's answer.
        server.enqueue(token("t2"))
        server.enqueue(MockResponse())
        assertEquals(200, get())
        // The refused attempt still carried the kept token.
        assertEquals("Bearer t1", server.takeRequest().getHeader("Authorization"))
        assertEquals("grant_type=session&session=session-1", server.takeRequest().body.readUtf8())
        assertEquals("Bearer t2", server.takeRequest().getHeader("Authorization"))

        interceptor.logout()
        assertEquals(null, interceptor.token)
    }
}
