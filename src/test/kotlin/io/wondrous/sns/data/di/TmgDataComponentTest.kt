package io.wondrous.sns.data.di

import androidx.test.core.app.ApplicationProvider
import com.meetme.broadcast.data.tokens.LruChannelTokenManager
import com.selvetor.config.di.TmgConfigComponent
import io.reactivex.observers.BaseTestConsumer
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.rx.Resource
import io.wondrous.sns.logger.SnsNoopLogger
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.live.LiveStubServer
import io.wondrous.sns.data.coinsHostAppConfig
import io.wondrous.sns.data.tmgApiComponent

/**
 * The module's TMG data component, built as the module's builder (BaseSnsLiveBuilder) builds it: the API component on
 * the host's client with the OAuth interceptor, the config component on its config API, the data component over both.
 * Its repositories read and change the signed-in user's profile and coin balance on the live stub backend.
 */
@RunWith(RobolectricTestRunner::class)
class TmgDataComponentTest {

    private val backend = LiveStubServer(signedInUser = "meetme:user:1").start()
    private val tmgApi = tmgApiComponent(backend)
    private val data = TmgDataComponent.builder()
        .context(ApplicationProvider.getApplicationContext())
        .hostAppConfig(coinsHostAppConfig())
        .tmgConfig(TmgConfigComponent.builder().configApi(tmgApi.configApi()).logger(SnsNoopLogger).build())
        .tmgApi(tmgApi)
        .tokenManager(LruChannelTokenManager())
        .build()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theSignedInUsersProfileAndBalanceAreReadThroughTheComponentsRepositories() {
        backend.grantCoins(40)
        assertSame(data.profileRepo(), data.profileRepo())
        val name = data.profileRepo().getCurrentProfile().subscribeOn(Schedulers.io())
            .map { (it as Resource.Value<Profile>).value.firstName }.test()
        name.awaitCount(1)
        val balance = data.economy().balance.test()
        balance.awaitCount(1)

        backend.grantCoins(10)
        // forceUpdate reaches the refetch trigger only once the economy config has arrived (the
        // trigger subscribes after it), so it is sent until the refetched balance comes through.
        val deadline = System.currentTimeMillis() + 10_000
        while (balance.values().size < 2 && System.currentTimeMillis() < deadline) {
            data.economy().forceUpdate()
            balance.awaitCount(2, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 300)
        }
        balance.assertValues(40L, 50L)
        name.assertValues("Me")
    }
}
