package io.wondrous.sns.data

import io.wondrous.sns.api.tmg.connect.TmgConnectApi
import io.wondrous.sns.data.model.SnsConnection
import io.wondrous.sns.data.model.TmgUserId
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import stubs.live.LiveStubServer

/**
 * The connect repository against the live stub backend: a provider is linked, listed and unlinked.
 * Under Robolectric because the refused connection makes kotlin's addSuppressed read
 * android.os.Build; outside the sandbox that leaves Build broken for the Robolectric tests after it.
 */
@RunWith(RobolectricTestRunner::class)
class TmgConnectRepositoryTest {

    private val backend = LiveStubServer(signedInUser = "meetme:user:42").start()
    private val repository = TmgConnectRepository(
        tmgApiRetrofit(backend)
            .create(TmgConnectApi::class.java)
    )
    private val me = TmgUserId("meetme", "42")

    @After
    fun tearDown() = backend.stop()

    @Test
    fun connectListAndDisconnect() {
        repository.getConnections(me).test().await().assertValue(emptyList())

        repository.connect("instagram", "st", "code1").test().await().assertComplete()
        repository.getConnections(me).test().await().assertValue(listOf(SnsConnection("instagram")))

        repository.disconnect("instagram").test().await().assertComplete()
        repository.getConnections(me).test().await().assertValue(emptyList())
    }

    @Test
    fun aRefusedConnectFailsAndAnUnreachableBackendListsNothing() {
        repository.connect("instagram", "st", "").test().await().assertError(HttpException::class.java)

        backend.stop()
        repository.getConnections(me).test().await().assertValue(emptyList())
    }
}
