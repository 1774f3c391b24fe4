/*
 * Builds the Parse API component against a live stub server under Robolectric, with a token
 * provider that always returns one session token and a logger that drops every event. The trending
 * feed is read through a video repository over the component's video API. The test checks the
 * current Parse user before that read, after it, and after logout.
 */
package io.wondrous.sns.api.parse.di

import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.parse.ParseUser
import io.reactivex.Single
import io.wondrous.sns.api.parse.auth.RxParseTokenProvider
import io.wondrous.sns.data.parse.ParseVideoRepository
import io.wondrous.sns.data.parse.converters.ParseConverter
import io.wondrous.sns.logger.SnsLoggedEvent
import io.wondrous.sns.logger.SnsLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.live.LiveBackendConfig
import stubs.live.LiveStubServer

/** The module's Parse API component against the live stub: the first call initializes Parse and signs in with the provider's token; logout ends the session. */
@RunWith(RobolectricTestRunner::class)
class SnsParseApiComponentTest {

    /**
     * The stub starts when the field is initialised, so each test instance has its own running
     * server, and tearDown stops it after the test.
     */
    private val backend = LiveStubServer(signedInUser = "meetme:user:1").start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theFirstCallSignsInAndTheFeedIsReadThroughTheComponent() {
        backend.addMember("meetme:user:2", "Ann")
        // Ann's broadcast, described as "Hiking", is the only item the feed is expected to hold.
        backend.broadcasts.start("meetme:user:2", "Hiking", viewers = 5)
        val config = LiveBackendConfig(backend.baseUrl)
        val api = SnsParseApiComponent.builder()
            .applicationId("sns-live")
            .serverUrl(config.parseServerUrl)
            .liveQueryUrl(config.parseServerUrl.replaceFirst("http", "ws"))
            .context(ApplicationProvider.getApplicationContext())
            .tokenProvider(RxParseTokenProvider { Single.just("r:session-1") })
            .logger(object : SnsLogger {
                override fun track(event: SnsLoggedEvent) = Unit
                override fun track(event: SnsLoggedEvent, params: Bundle) = Unit
                override fun trackException(throwable: Throwable) = Unit
            })
            .build()
        // Building the component alone leaves no Parse user signed in.
        assertNull(ParseUser.getCurrentUser())

        // The feed is read for page "0" with 10 items, and the test blocks until it arrives.
        val feed = ParseVideoRepository(api.videoApi(), ParseConverter()).getTrendingBroadcasts("0", 10, null, null).blockingFirst()
        assertEquals(listOf("Hiking"), feed.items.map { it.video.streamDescription })
        // The signed-in user carries exactly the token the provider returned.
        assertEquals("r:session-1", ParseUser.getCurrentUser()?.sessionToken)

        api.settings().logout()
        assertNull(ParseUser.getCurrentUser())
    }
}
