/*
 * Builds the metadata repository from the API component, whose client carries the OAuth
 * interceptor, and reads profiles for the signed-in user and another member. Every call is
 * subscribed on Schedulers.io() before blocking, so the request runs off the test thread.
 */
package io.wondrous.sns.data

import com.google.gson.Gson
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.api.tmg.common.TmgDpiResolver
import io.wondrous.sns.data.model.StreamerProfileParams
import io.wondrous.sns.data.tmg.converter.TmgConverter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import stubs.live.LiveStubServer

/** A streamer's profile through the metadata repository against the live stub backend, with the parts asked for. */
@RunWith(RobolectricTestRunner::class)
class TmgMetadataRepositoryTest {

    private val backend = LiveStubServer(signedInUser = "meetme:user:1").start()
    private val tmgApi = tmgApiComponent(backend)
    private val repository = TmgMetadataRepository(tmgApi.broadcastApi(), tmgApi.videoFeaturesApi(), tmgApi.realtimeApi(),
        TmgConverter(tmgApi.logger(), tmgApi.delayManager(), TmgDpiResolver(320), Gson()), tmgApi.delayManager(), Gson())

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aStreamersProfileCarriesThePartsAskedFor() {
        backend.grantCoins(40)
        backend.addMember("meetme:user:2", "Ann")
        // Only BALANCE is asked for, so the own profile carries the granted 40 and no counts.
        val me = repository.getStreamerProfile("meetme:user:1", listOf(StreamerProfileParams.BALANCE.value))
            .subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(Triple("Me", 40L, null), Triple(me.firstName, me.balance?.balance, me.counts))

        // Only COUNTERS is asked for: Ann's profile has no balance and zero followers.
        val ann = repository.getStreamerProfile("meetme:user:2", listOf(StreamerProfileParams.COUNTERS.value))
            .subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(Triple("Ann", null, 0), Triple(ann.firstName, ann.balance, ann.counts?.totalFollowers))

        // No member 9 exists, and the stub's 404 reaches the caller as a plain HttpException.
        repository.getStreamerProfile("meetme:user:9").subscribeOn(Schedulers.io()).test().await()
            .assertError { it is HttpException && it.code() == 404 }
    }

    @Test
    fun aBroadcastsMetadataCarriesItsStreamersUserKey() {
        backend.addMember("meetme:user:2", "Ann")
        val broadcastId = backend.broadcasts.start("meetme:user:2", "Hiking")
        // Read straight from the broadcast API, not through the repository; the broadcast started
        // for user 2 reports that user's key.
        val metadata = tmgApi.broadcastApi().getBroadcastMetadata(broadcastId).subscribeOn(Schedulers.io()).blockingGet()
        assertEquals("meetme:user:2", metadata.userKey)
    }
}
