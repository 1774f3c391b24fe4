/*
 * Runs NetworkClient end to end against a local HTTP server. The anonymous and phone-number auth
 * APIs and the A/B test API are each built with their key interceptor, initialize points the
 * network config at the server, and a member then signs in with an SMS code. The token store keeps
 * the session in an in-memory flow. The A/B call that is refused at first succeeds only after the
 * signed-in token is saved there. Order matters: initialize, then the anonymous key, the code
 * request and the code check, then the token save.
 */
package com.aa.swipe.api.network

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import auth2.AuthToken
import com.aa.swipe.api.ApiKeyManager
import com.aa.swipe.api.network.api.GenericApiClientFactory
import com.aa.swipe.api.network.di.NetworkModule
import com.aa.swipe.api.network.interceptors.AnonymousKeyInterceptor
import com.aa.swipe.api.network.interceptors.ApiKeyInterceptor
import com.aa.swipe.core.AdvertisingData
import com.aa.swipe.dynamicurls.prefs.DynamicUrlPrefs
import com.aa.swipe.network.domains.dalromex.service.DalroMexService
import com.aa.swipe.network.retrofit.ApiResponse
import com.e2p.network._openapigen.account._api.AuthAnonymousApi
import com.e2p.network._openapigen.account._api.AuthAnonymousPostRequest
import com.e2p.network._openapigen.account._api.AuthPhoneNumberApi
import com.e2p.network._openapigen.account._api.AuthPhoneNumberPostRequest
import com.e2p.network._openapigen.account._api.AuthPhoneNumberPutRequest
import com.e2p.network._openapigen.account._enum.VerificationType
import com.e2p.network._openapigen.experiments._api.DalromexApi
import com.e2p.network._openapigen.generics.KotlinxSerializationConverter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import stubs.app.AppBackendConfig
import stubs.app.AppStubServer
import token.TokenStore

/** The app's network client, keys and generated APIs against the backend stand-in (setting app.baseUrl). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkClientTest {
    /**
     * The server's base URL is published as a system property before NetworkClient is built.
     * tearDown clears it, so later tests start without it.
     */
    private val backend = AppStubServer().start().also { System.setProperty(AppBackendConfig.PROPERTY, it.baseUrl) }
    private val context = ApplicationProvider.getApplicationContext<Application>()
    // The session store the app's sign-in writes (SessionManager.login saves the session's token), held in memory
    private val tokens = object : TokenStore {
        private val current = MutableStateFlow<AuthToken?>(null)
        // tag is the current token string, or empty when none is set.
        override val tag get() = current.value?.token ?: ""
        override fun observeTokens() = current
        override fun setToken(token: AuthToken) { current.value = token }
        override suspend fun saveToken(sourceTag: String, token: AuthToken) = setToken(token)
        // replaceToken and matchesToken always report false.
        override suspend fun replaceToken(sourceTag: String, refreshedFrom: String, token: AuthToken) = false
        override fun clear() { current.value = null }
        override fun matchesToken(sourceTag: String, token: String) = false
    }
    /**
     * ApiKeyManager reads the member session from tokens; anonymousKey is set directly later in
     * the test.
     */
    private val keys = ApiKeyManager(context, tokens)
    private val networkModule = NetworkModule()
    private val dispatcher = Dispatcher()
    private val advertising = object : AdvertisingData {
        override fun getAdvertisingId(): String? = null
    }
    /**
     * Unknown JSON keys are ignored, so response fields the generated models lack do not break
     * decoding.
     */
    private val converter = KotlinxSerializationConverter(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))

    // The Retrofit of one key, on the base URL of the current network config (as RetrofitModule builds it)
    private fun retrofit(key: Interceptor) = Retrofit.Builder()
        .baseUrl(networkModule.provideNetworkConfig().apiUrl + "/")
        .client(OkHttpClient.Builder().dispatcher(dispatcher).addInterceptor(key).build())
        .addConverterFactory(converter)
        .build()

    /**
     * Each factory gets a lambda that reads the network config every time it runs. The A/B test
     * API uses ApiKeyInterceptor, while both auth APIs use AnonymousKeyInterceptor.
     */
    private val client = NetworkClient(
        listOf(
            GenericApiClientFactory({ retrofit(AnonymousKeyInterceptor(keys, networkModule.provideNetworkConfig(), advertising)) }, AuthAnonymousApi::class.java),
            GenericApiClientFactory({ retrofit(AnonymousKeyInterceptor(keys, networkModule.provideNetworkConfig(), advertising)) }, AuthPhoneNumberApi::class.java),
            GenericApiClientFactory({ retrofit(ApiKeyInterceptor(keys, networkModule.provideNetworkConfig(), advertising)) }, DalromexApi::class.java),
        ),
        DynamicUrlPrefs(context), networkModule, dispatcher,
    )

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(AppBackendConfig.PROPERTY)
    }

    /**
     * Looks up the API instance that NetworkClient holds for the type.
     */
    private inline fun <reified T> api(): T = client.clients[T::class.java] as T

    @Test
    fun anonymousSessionThenPhoneSignInUnlocksTheMembersCalls() = runBlocking {
        // Seeds the server with a member for this phone number and with an A/B test assignment
        // that is read back at the end.
        val id = backend.addMember("5550100")
        backend.addAbTest("NewDeck", "Control")
        // initialize must come before any api() call. Afterwards the config's apiUrl equals the
        // server's base URL.
        client.initialize(context)
        assertEquals(backend.baseUrl, networkModule.provideNetworkConfig().apiUrl)
        // DalroMexService gets a lambda, so it looks up the API on each call.
        val abTests = DalroMexService { api<DalromexApi>() }

        // no key yet: the A/B tests are refused with the API's error
        val refused = abTests.fetchDalroMex()
        assertEquals(ApiResponse.ResultStatus.ERROR, refused.status)
        assertEquals(401, refused.code)

        // The anonymous login response supplies the key that AnonymousKeyInterceptor needs for the
        // phone-number calls.
        keys.anonymousKey = api<AuthAnonymousApi>().postAuthAnonymous(AuthAnonymousPostRequest(1)).body()!!.token
        val sent = api<AuthPhoneNumberApi>().postAuthPhoneNumber(
            AuthPhoneNumberPostRequest("5550100", "1", verificationType = VerificationType.Sms),
        ).body()!!
        // The code is valid for 300 seconds, and the length field matches the code the server
        // recorded for the number.
        assertEquals(300, sent.secondsToExpire)
        val code = backend.sentCode("5550100")!!
        assertEquals(code.length, sent.verificationCodeLength)

        // a wrong code is refused, the sent one signs the member in
        assertEquals(401, api<AuthPhoneNumberApi>().putAuthPhoneNumber(AuthPhoneNumberPutRequest("5550100", "1", "000000")).code())
        val session = api<AuthPhoneNumberApi>().putAuthPhoneNumber(AuthPhoneNumberPutRequest("5550100", "1", code)).body()!!
        // The session's encryptedUserId is the id addMember returned, so the member was matched by
        // phone number.
        assertEquals(id, session.encryptedUserId)
        // Saving under this tag puts the token into the flow that ApiKeyManager reads. The earlier
        // refusal came before any token was saved.
        tokens.saveToken("SessionManager.login", AuthToken(session.token!!))

        val tests = abTests.fetchDalroMex().data!!
        // The test comes back with the name and variant seeded above.
        assertEquals(listOf("NewDeck" to "Control"), tests.map { it.name to it.variantName })
    }
}
