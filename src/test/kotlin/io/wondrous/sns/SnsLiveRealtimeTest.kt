package io.wondrous.sns

import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.tmg.domain.SnsLiveProvider
import com.aa.swipe.tmg.models.SnsConfiguration
import com.aa.swipe.tmg.models.SnsSessionUser
import com.aa.swipe.tmg.models.SnsUser
import com.aa.swipe.tmg.repos.SnsConfigRepository
import com.aa.swipe.tmg.repos.SnsSessionRepository
import com.aa.swipe.tmg.repos.SnsUserRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.model.InterestedIn
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.polls.PollUpdateMessage
import io.wondrous.sns.data.realtime.MessageType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.live.LiveBackendConfig
import stubs.live.LiveStubServer
import java.lang.reflect.Proxy
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The started live module (as SnsLiveStartTest starts it) on the stub backend's realtime socket: a subscriber of a
 * broadcast's metadata is told of the poll created on it and of a vote, with the votes the stub counted.
 */
@RunWith(RobolectricTestRunner::class)
class SnsLiveRealtimeTest {

    private val backend = LiveStubServer(signedInUser = "meetme:user:1").start()
        .also { System.setProperty("sns.live.baseUrl", it.baseUrl) }
    private val urls = LiveBackendConfig(backend.baseUrl)
    private val snsConfig = SnsConfiguration("meetme", "client", "secret", 1, backend.baseUrl, urls.parseServerUrl,
        urls.webSocketUrl, urls.webSocketUrl, urls.tmgApiBaseUrl, backend.baseUrl + "/oauth", backend.baseUrl + "/rewards", backend.baseUrl + "/gifts")
    private val configRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SnsConfigRepository::class.java)) { _, method, _ ->
        if (method.name == "getSnsConfig") snsConfig else throw UnsupportedOperationException(method.name)
    } as SnsConfigRepository
    private val session = object : SnsSessionRepository {
        override fun getSession() = "host-session"
        override fun invalidateSessionToken() = Unit
        override fun getUser() = SnsSessionUser(locationLongitude = 0.0, locationLatitude = 0.0, firstName = "Me",
            fullImageUrl = "https://example.com/me.jpg", thumbnailImageUrl = "https://example.com/me-thumb.jpg", age = 30,
            city = null, state = null, country = null, aboutMe = null)
        override suspend fun resetSession() = Unit
    }
    private val users = object : SnsUserRepository {
        override fun getAppUser(snsUserDetails: SnsUserDetails?) = Single.error<SnsUser>(UnsupportedOperationException())
        override fun getSeekingGender(): InterestedIn? = null
    }
    private val loader = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SnsImageLoader::class.java)) { _, _, _ -> null } as SnsImageLoader
    private val scope = object : CoroutineScopeManager {
        override val main = CoroutineScope(EmptyCoroutineContext)
        override val io = CoroutineScope(Dispatchers.IO)
        override val compute = CoroutineScope(Dispatchers.Default)
        override val mainContext = EmptyCoroutineContext
        override val ioContext = Dispatchers.IO
        override val computeContext = Dispatchers.Default
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("sns.live.baseUrl")
    }

    @Test
    fun aBroadcastsSubscriberIsToldOfItsPollAndItsVotes() {
        val broadcastId = backend.broadcasts.start("meetme:user:1", "Quiz")
        backend.addPollVoteProduct("v10", 10f, "coins", 10f)
        backend.grantCoins(30)
        val provider = SnsLiveProvider(loader, configRepository, session, users, EconomyManager.DISABLED, scope)
        runBlocking { provider.createSnsLive(ApplicationProvider.getApplicationContext()) }
        val data = provider.getSnsLive().getDataComponent()

        val updates = data.metadata().broadcastMetadata(broadcastId).subscribeOn(Schedulers.io()).test()
        repeat(500) { if (backend.realtimeSubscribers("/general/broadcast/$broadcastId") == 0) Thread.sleep(10) }
        data.polls().createPoll(broadcastId, "Coffee or tea?", listOf("Coffee", "Tea"), 10f).subscribeOn(Schedulers.io()).blockingGet()
        val pollId = backend.openPoll(broadcastId)!!.first
        data.polls().getProductByDiamonds(10f).flatMap { data.polls().sendVote(pollId, 1, it.productId) }.subscribeOn(Schedulers.io()).blockingGet()

        updates.awaitCount(2)
        assertEquals(listOf(MessageType.POLL_CREATED to listOf(0, 0), MessageType.POLL_VOTED to listOf(0, 1)),
            updates.values().map { (it as PollUpdateMessage).type to it.poll.options.map { option -> option.score } })
        updates.dispose()
    }
}
