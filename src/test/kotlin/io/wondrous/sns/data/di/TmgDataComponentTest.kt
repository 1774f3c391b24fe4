package io.wondrous.sns.data.di

import androidx.test.core.app.ApplicationProvider
import com.meetme.broadcast.data.tokens.LruChannelTokenManager
import com.selvetor.config.di.TmgConfigComponent
import io.reactivex.observers.BaseTestConsumer
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.api.tmg.di.AppCharacteristics
import io.wondrous.sns.api.tmg.di.TmgApiComponent
import io.wondrous.sns.api.tmg.economy.config.TmgEconomyConfig
import io.wondrous.sns.data.config.LegacyHostAppConfig
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.rx.Resource
import io.wondrous.sns.logger.SnsNoopLogger
import io.wondrous.sns.oauth.OAuthConfigData
import io.wondrous.sns.oauth.OAuthInterceptor
import io.wondrous.sns.oauth.OAuthSessionProvider
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.live.LiveBackendConfig
import stubs.live.LiveStubServer
import java.lang.reflect.Proxy

/**
 * The module's TMG data component, built as the module's builder (BaseSnsLiveBuilder) builds it: the API component on
 * the host's client with the OAuth interceptor, the config component on its config API, the data component over both.
 * Its repositories read and change the signed-in user's profile and coin balance on the live stub backend.
 */
@RunWith(RobolectricTestRunner::class)
class TmgDataComponentTest {

    private val backend = LiveStubServer(signedInUser = "meetme:user:1").start()
    private val tmgApi = TmgApiComponent.builder()
        .client(OkHttpClient.Builder().addInterceptor(OAuthInterceptor(OAuthConfigData("c2VjcmV0", backend.baseUrl + "/oauth"),
            object : OAuthSessionProvider {
                override fun getSession() = "host-session"
                override fun invalidateSessionToken() = Unit
            })).build())
        .config(LiveBackendConfig(backend.baseUrl))
        .economyConfig(object : TmgEconomyConfig {
            override fun getGiftBaseUrl() = backend.baseUrl + "/gifts"
            override fun getRewardsBaseUrl() = backend.baseUrl + "/rewards"
        })
        .appCharacteristics(AppCharacteristics("meetme", 1, "com.aa.swipe", null))
        .logger(SnsNoopLogger)
        .build()
    private val data = TmgDataComponent.builder()
        .context(ApplicationProvider.getApplicationContext())
        .hostAppConfig(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LegacyHostAppConfig::class.java)) { _, method, _ ->
            if (method.name == "giftCurrency") "coins" else throw UnsupportedOperationException(method.name)
        } as LegacyHostAppConfig)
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
