package io.wondrous.sns.data.di

import androidx.test.core.app.ApplicationProvider
import io.wondrous.sns.api.tmg.TmgApiConfig
import io.wondrous.sns.api.tmg.di.AppCharacteristics
import io.wondrous.sns.api.tmg.di.TmgApiComponent
import io.wondrous.sns.api.tmg.economy.config.TmgEconomyConfig
import io.wondrous.sns.data.config.LegacyHostAppConfig
import io.wondrous.sns.data.model.UnknownMessage
import io.wondrous.sns.data.model.nextdate.realtime.NextDateStartedMessage
import io.wondrous.sns.logger.SnsNoopLogger
import io.wondrous.sns.oauth.OAuthConfigData
import io.wondrous.sns.oauth.OAuthInterceptor
import io.wondrous.sns.oauth.OAuthSessionProvider
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/**
 * A broadcast's realtime messages through the data component (built as the module's builder builds it) and its Gson:
 * the realtime socket (a mock server here: the live stub backend has no next-date games to publish) publishes a next-date game start and a next-date
 * message of a type no subtype is registered for; the metadata repository reads them as their subtypes.
 */
@RunWith(RobolectricTestRunner::class)
class TmgRealtimeMessagesTest {

    private val socket = MockWebServer()
    private var serverSide: WebSocket? = null

    /** The server side closes the socket first: the client keeps its connection, and the server waits for none left. */
    @After
    fun tearDown() {
        serverSide?.close(1000, null)
        socket.shutdown()
    }

    @Test
    fun nextDateMessagesAreReadAsTheirSubtypeOrTheDefaultOne() {
        socket.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                serverSide = webSocket
                webSocket.send("""{"result":"established"}""")
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                if (!text.contains("\"subscribe\"")) return
                webSocket.send("""{"topic":"/general/broadcast/b1","message":{"application":"nextDate","type":"started","gameId":"g1","targetAgeFrom":25,"blindDateMode":true}}""")
                webSocket.send("""{"topic":"/general/broadcast/b1","message":{"application":"nextDate","type":"newKindOfRound","gameId":"g1"}}""")
            }
        }))
        socket.start()
        val tmgApi = TmgApiComponent.builder()
            .client(OkHttpClient.Builder().addInterceptor(OAuthInterceptor(OAuthConfigData("c2VjcmV0", socket.url("/oauth").toString()),
                object : OAuthSessionProvider {
                    override fun getSession() = "host-session"
                    override fun invalidateSessionToken() = Unit
                })).build())
            .config(object : TmgApiConfig {
                override val tmgApiBaseUrl = socket.url("/").toString()
                override val webSocketUrl = socket.url("/realtime").toString().replaceFirst("http", "ws")
            })
            .economyConfig(object : TmgEconomyConfig {
                override fun getGiftBaseUrl() = socket.url("/gifts").toString()
                override fun getRewardsBaseUrl() = socket.url("/rewards").toString()
            })
            .appCharacteristics(AppCharacteristics("meetme", 1, "com.aa.swipe", null))
            .logger(SnsNoopLogger)
            .build()
        val data = TmgDataComponent.builder()
            .context(ApplicationProvider.getApplicationContext())
            .hostAppConfig(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LegacyHostAppConfig::class.java)) { _, method, _ ->
                throw UnsupportedOperationException(method.name)
            } as LegacyHostAppConfig)
            .tmgApi(tmgApi)
            .build()

        val messages = data.metadataRepository().broadcastMetadata("b1").test()
        messages.awaitCount(2)

        val started = messages.values()[0] as NextDateStartedMessage
        assertEquals(Triple("g1", 25, true), Triple(started.nextDateGameData.gameId, started.nextDateGameData.targetAgeFrom,
            started.nextDateGameData.isBlindDateEnabled))
        // a TmgNextDateUnknownMessage: its application is nextDate, its type none the module knows
        assertEquals(UnknownMessage("Unexpected NextDate message: UNKNOWN", "nextDate"), messages.values()[1])
        messages.dispose()
    }
}
