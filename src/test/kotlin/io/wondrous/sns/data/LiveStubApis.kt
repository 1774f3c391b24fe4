package io.wondrous.sns.data

import assets.DisplayConfig
import com.google.gson.Gson
import io.wondrous.sns.api.tmg.common.TmgDpiResolver
import io.wondrous.sns.api.tmg.di.AppCharacteristics
import io.wondrous.sns.api.tmg.di.ServerDelayManager
import io.wondrous.sns.api.tmg.di.TmgApiComponent
import io.wondrous.sns.api.tmg.economy.config.TmgEconomyConfig
import io.wondrous.sns.data.config.LegacyHostAppConfig
import io.wondrous.sns.data.tmg.converter.TmgConverter
import io.wondrous.sns.logger.SnsNoopLogger
import io.wondrous.sns.oauth.OAuthConfigData
import io.wondrous.sns.oauth.OAuthInterceptor
import io.wondrous.sns.oauth.OAuthSessionProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.live.LiveBackendConfig
import stubs.live.LiveStubServer
import java.lang.reflect.Proxy

/*
 * The live module's data layer on the live stub backend, as the data tests build it: the TMG API (as the module's
 * builder builds its component, or a plain Retrofit on its URL) and the host's parts the repositories take.
 */

/**
 * The TMG API component on [backend], built as the module's builder builds it: the host's client with the OAuth
 * interceptor (the host's session), the stub's URLs, the app [appName]'s characteristics.
 */
fun tmgApiComponent(backend: LiveStubServer, appName: String = "meetme"): TmgApiComponent = TmgApiComponent.builder()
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
    .appCharacteristics(AppCharacteristics(appName, 1, "com.aa.swipe", null))
    .logger(SnsNoopLogger)
    .build()

/** Retrofit on [backend]'s TMG API URL, with Gson and RxJava 2. */
fun tmgApiRetrofit(backend: LiveStubServer): Retrofit = Retrofit.Builder()
    .baseUrl(LiveBackendConfig(backend.baseUrl).tmgApiBaseUrl)
    .addConverterFactory(GsonConverterFactory.create())
    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    .build()

/** The TMG converter with no logging, for a 320dpi screen. */
fun tmgConverter() = TmgConverter(SnsNoopLogger, ServerDelayManager(), TmgDpiResolver(320), Gson())

/** The host's config as far as the repositories ask it: gifts are paid in coins. */
fun coinsHostAppConfig() = Proxy.newProxyInstance(LegacyHostAppConfig::class.java.classLoader, arrayOf(LegacyHostAppConfig::class.java)) { _, method, _ ->
    if (method.name == "giftCurrency") "coins" else throw UnsupportedOperationException(method.name)
} as LegacyHostAppConfig

/** An xhdpi screen's display config. */
fun xhdpiDisplayConfig() = object : DisplayConfig {
    override val pathSegment = "xhdpi"
    override fun size() = "xhdpi"
}
