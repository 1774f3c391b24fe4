/*
 * Points Parse at the stub server and reads the feed through ParseVideoRepository while the stub
 * starts and ends broadcasts. Trending lists are paged by cursor, and fresh lists are read in one
 * page of 10 after each change. The last step shows that a refused end both surfaces the server's
 * message and leaves the broadcast live.
 */
package io.wondrous.sns.data.parse

import androidx.test.core.app.ApplicationProvider
import com.parse.Parse
import io.wondrous.sns.api.parse.ParseClient
import io.wondrous.sns.api.parse.VideoApi
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.exception.SnsException
import io.wondrous.sns.data.parse.converters.ParseConverter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.live.LiveBackendConfig
import stubs.live.LiveStubServer

/** The live feed list through the module's video repository against the live stub backend: paged, joined by a new broadcast, left by an ended one. */
@RunWith(RobolectricTestRunner::class)
class ParseVideoRepositoryTest {

    private val backend = LiveStubServer(signedInUser = "meetme:user:1").start()
    /**
     * Built before setUp runs; the Parse calls happen later, inside the test, once Parse is
     * initialized.
     */
    private val repository: VideoRepository = ParseVideoRepository(VideoApi(ParseClient()), ParseConverter())

    @Before
    fun setUp() = Parse.initialize(Parse.Configuration.Builder(ApplicationProvider.getApplicationContext())
        .server(LiveBackendConfig(backend.baseUrl).parseServerUrl).build())

    @After
    fun tearDown() = backend.stop()

    /**
     * Reads only the first emission, one page of up to 10, which holds all the broadcasts here.
     */
    private fun fresh() = repository.getFreshBroadcasts("0", 10, null).blockingFirst().items.map { it.video.streamDescription }

    @Test
    fun theFeedListsLiveBroadcastsAndFollowsTheirStartAndEnd() {
        backend.addMember("meetme:user:2", "Ann")
        backend.addMember("meetme:user:3", "Bea")
        // Bea's 9 viewers rank above Ann's 5 in trending, so Bea comes first.
        backend.broadcasts.start("meetme:user:2", "Hiking", viewers = 5)
        val bea = backend.broadcasts.start("meetme:user:3", "Cooking", viewers = 9)

        // A page size of 1 splits the two broadcasts over two calls.
        val first = repository.getTrendingBroadcasts("0", 1, null, null).blockingFirst()
        val second = repository.getTrendingBroadcasts(first.cursor!!, 1, null, null).blockingFirst()
        assertEquals(listOf("Bea", "Ann"), (first.items + second.items).map { it.video.userDetails?.firstName })
        // After the last page the cursor is null, which ends paging.
        assertEquals("1" to null, first.cursor to second.cursor)

        // The signed-in user starts a broadcast, which appears at the front of the fresh list,
        // ahead of the older Cooking and Hiking.
        val mine = repository.createBroadcast("Hello").blockingGet()
        assertEquals(listOf("Hello", "Cooking", "Hiking"), fresh())
        // Ending its own broadcast succeeds, and the stub marks that broadcast inactive.
        assertTrue(repository.endBroadcast(mine.objectId).blockingGet())
        assertFalse(backend.broadcasts.isActive(mine.objectId))
        assertEquals(listOf("Cooking", "Hiking"), fresh())

        // only its broadcaster ends a broadcast: the server's message comes back as an SnsException
        val refused = repository.endBroadcast(bea).test().await()
        refused.assertError { it is SnsException && it.message == "Not your broadcast" }
        assertTrue(backend.broadcasts.isActive(bea))
    }
}
