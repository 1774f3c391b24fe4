/*
 * Exercises the polls API through TmgPollsWrapperApi, which wraps a Retrofit client of TmgPollsApi
 * aimed at a local MockWebServer and uses PollErrorConverter to map error responses. Each test
 * queues canned responses, calls sendVote and waits for it to finish. It then checks either the
 * request the server recorded or the single error that was emitted.
 */
package io.wondrous.sns.api.tmg.polls

import com.google.gson.Gson
import io.wondrous.sns.api.tmg.exception.giftorders.TmgViolationType
import io.wondrous.sns.api.tmg.exception.TmgGuidelineViolationException
import io.wondrous.sns.api.tmg.exception.polls.TmgPollVoteException
import io.wondrous.sns.api.tmg.exception.polls.TmgPollVoteExceptionType
import io.wondrous.sns.api.tmg.polls.internal.PollErrorConverter
import io.wondrous.sns.api.tmg.polls.request.SendVoteRequest
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The polls API client against a local server, through the part's own error converter. */
class TmgPollsApiTest {

    private val server = MockWebServer()
    /**
     * One Gson instance writes the request bodies and reads the error bodies, so both use the same
     * JSON settings.
     */
    private val gson = Gson()
    private lateinit var api: TmgPollsApi

    @Before
    fun setUp() {
        // The server is started before its URL is read as the Retrofit base URL.
        server.start()
        val delegate = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(TmgPollsApi::class.java)
        // Calls go to the wrapper, so errors from the delegate pass through the error converter
        // before the test sees them.
        api = TmgPollsWrapperApi(delegate, PollErrorConverter(gson))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun voteIsPutWithItsBody() {
        server.enqueue(MockResponse().setBody("{}"))

        // await blocks until the call ends, and assertComplete requires a success with no error.
        api.sendVote("poll1", "vote1", SendVoteRequest(2, "p9")).test().await().assertComplete()

        val request = server.takeRequest()
        assertEquals("PUT", request.method)
        assertEquals("/polls/poll1/votes/vote1", request.path)
        // SendVoteRequest(2, "p9") is serialised as optionIndex 2 and productId "p9", in that
        // order.
        assertEquals("{\"optionIndex\":2,\"productId\":\"p9\"}", request.body.readUtf8())
    }

    @Test
    fun voteLimitBecomesPollVoteException() {
        // A 403 response whose body type is "vote-limit-reached" is expected to become a
        // TmgPollVoteException of type VOTE_LIMIT_REACHED.
        server.enqueue(MockResponse().setResponseCode(403).setBody("{\"type\":\"vote-limit-reached\"}"))

        val error = api.sendVote("poll1", "vote1", SendVoteRequest(0, null)).test().await().errors().single()

        assertEquals(TmgPollVoteExceptionType.VOTE_LIMIT_REACHED, (error as TmgPollVoteException).type)
    }

    @Test
    fun guidelineViolationIsConvertedAndOtherErrorsPassThrough() {
        // Queued responses are served in order, so the first call gets the 400 guideline violation
        // and the second gets the 403 "other".
        server.enqueue(MockResponse().setResponseCode(400).setBody("{\"type\":\"guideline-violation\"}"))
        server.enqueue(MockResponse().setResponseCode(403).setBody("{\"type\":\"other\"}"))

        val violation = api.sendVote("p", "v", SendVoteRequest(0, null)).test().await().errors().single()
        val other = api.sendVote("p", "v", SendVoteRequest(0, null)).test().await().errors().single()

        assertEquals(TmgViolationType.GUIDELINE_VIOLATION, (violation as TmgGuidelineViolationException).type)
        // A body type the converter does not map leaves Retrofit's HttpException as it is, still
        // with code 403.
        assertEquals(403, (other as HttpException).code())
    }
}
