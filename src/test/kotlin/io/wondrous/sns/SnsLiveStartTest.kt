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
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsIapPurchaseConfirmRequest
import io.wondrous.sns.data.model.SnsIapSaleOrderRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.live.LiveBackendConfig
import stubs.live.LiveStubServer
import java.lang.reflect.Proxy
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The live module started as the app starts it (SnsLiveProvider.createSnsLive: the module's builder with the host's
 * settings, its config naming the stub backend's URLs), then used through the started module's own data component:
 * a profile read, a broadcast on the live feed, the coin balance changed by a purchase.
 */
@RunWith(RobolectricTestRunner::class)
class SnsLiveStartTest {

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
    // no images are shown here
    private val loader = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SnsImageLoader::class.java)) { _, _, _ -> null } as SnsImageLoader
    // the test thread stands for the main thread: "main" work runs where the start is called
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
    fun theStartedModuleReadsProfilesListsBroadcastsAndChangesTheBalance() {
        backend.addMember("meetme:user:2", "Ann")
        backend.broadcasts.start("meetme:user:2", "Hiking", viewers = 5)
        backend.addPaymentProduct("p1", "coins_100", 0.99f, "USD", 100)
        backend.grantCoins(40)

        val provider = SnsLiveProvider(loader, configRepository, session, users, EconomyManager.DISABLED, scope)
        runBlocking { provider.createSnsLive(ApplicationProvider.getApplicationContext()) }
        assertTrue(provider.isReady())
        val data = provider.getSnsLive().getDataComponent()

        assertEquals("Ann", data.profile().getProfile("meetme:user:2").subscribeOn(Schedulers.io()).blockingFirst().firstName)

        val feed = data.video().getTrendingBroadcasts("0", 10, null, null).subscribeOn(Schedulers.io()).blockingFirst()
        assertEquals(listOf("Hiking" to "Ann"), feed.items.map { it.video.streamDescription to it.video.userDetails?.firstName })

        val balance = data.economy().balance.subscribeOn(Schedulers.io()).test()
        balance.awaitCount(1)
        data.payments().authorizeOrder("o1", "p1", PaymentType.GOOGLE).subscribeOn(Schedulers.io()).blockingFirst()
        data.payments().confirmPurchase(SnsIapPurchaseConfirmRequest(
            SnsIapSaleOrderRequest("o1", "receipt-id", "receipt", "com.example", PaymentType.GOOGLE), "coins_100", null))
            .subscribeOn(Schedulers.io()).test().await().assertComplete()
        balance.awaitCount(2)
        balance.assertValues(40L, 140L)
        assertEquals(140L, backend.coinsOf())
    }
}
