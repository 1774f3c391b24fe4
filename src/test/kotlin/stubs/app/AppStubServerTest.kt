/*
 * Drives the app's own request and response models against an in-process AppStubServer over real
 * HTTP. Each test starts a fresh server, points the app's base URL setting at it through a system
 * property, and seeds members, A/B tests, flags or terms on it. Calls go either through raw OkHttp
 * requests decoded with the app's serializers, or through Retrofit interfaces built on the same
 * client. A mutable token, usually from a sign-in, is sent as the Authorization header on every
 * later request. tearDown stops the server and clears the property so the next test's instance
 * sets its own.
 */
package stubs.app

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.dynamicurls.prefs.DynamicUrlPrefs
import com.aa.swipe.model.ABTestItem
import com.aa.swipe.model.FeatureConfig
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.auth.service.AuthRefreshCallApi
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseRetrofitService
import com.aa.swipe.termsofservice.adapter.TermsOfServiceStatus
import com.aa.swipe.termsofservice.model.TermsOfService
import com.aa.swipe.termsofservice.model.TermsOfServiceRequest
import com.e2p.network._openapigen.account._api.AuthAnonymousResponse
import com.e2p.network._openapigen.account._api.AuthPhoneNumberPutRequest
import com.e2p.network._openapigen.account._api.AuthPhoneNumberPutResponse
import com.e2p.network._openapigen.generics.KotlinxSerializationConverter
import com.e2p.network._openapigen.infrastructure._api.ClientconfigurationsApi
import com.e2p.network._openapigen.presentation._api.DalroMexGetResponseItem
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Media type of every JSON body sent through call and of the Retrofit converters.
 */
private val JSON = "application/json".toMediaType()

/** The app's network code against the backend stand-in, reached through the app.baseUrl setting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppStubServerTest {
    // JUnit builds a new instance per test, so each test gets a fresh backend, and the property is
    // set before the lazy baseUrl first reads it.
    private val backend = AppStubServer().start().also { System.setProperty(AppBackendConfig.PROPERTY, it.baseUrl) }
    // Lets the kotlinx models decode replies carrying keys they don't declare.
    private val json = Json { ignoreUnknownKeys = true }
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private var token: String? = null
    // The token is read on each request, so assigning it mid-test changes the header of every
    // later call; while null, no header is sent.
    private val http = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request().newBuilder()
        token?.let { request.header("Authorization", it) }
        chain.proceed(request.build())
    }.build()

    // The base URL as the app's network config reads it
    private val baseUrl by lazy { DynamicUrlPrefs(ApplicationProvider.getApplicationContext()).getDynamicApiUrl() + "/" }

    // Stops this test's server and clears the property, so no later test reads a dead URL.
    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(AppBackendConfig.PROPERTY)
    }

    private fun retrofit(converter: Converter.Factory) =
        Retrofit.Builder().baseUrl(baseUrl).client(http).addConverterFactory(converter).build()

    // Returns the reply body as text whatever the status, so callers decode it with the model they
    // expect.
    private fun call(method: String, path: String, body: String? = null): String =
        http.newCall(Request.Builder().url(baseUrl + path)
            .method(method, body?.toRequestBody(JSON)).build())
            .execute().use { it.body!!.string() }

    @Test
    fun aPhoneSignInGivesTheSelfUserAndItsTests() {
        val id = backend.addMember("5550100", firstName = "Dana")
        backend.addAbTest("NewDeck", "Control", "Variant")
        // Confirms the app's URL setting resolves to this stub server, so every call below reaches
        // it.
        assertEquals(backend.baseUrl + "/", baseUrl)

        // the SMS code the stand-in "sent" signs the member in with the app's request/response models
        call("POST", "api/auth/phoneNumber", """{"phoneNumber":"5550100","countryCode":"1"}""")
        // The code is the one the stub recorded for the POST just before.
        val put = AuthPhoneNumberPutRequest("5550100", "1", backend.sentCode("5550100"))
        val session = json.decodeFromString(AuthPhoneNumberPutResponse.serializer(),
            call("PUT", "api/auth/phoneNumber", json.encodeToString(AuthPhoneNumberPutRequest.serializer(), put)))
        assertEquals(id, session.encryptedUserId)
        // From here every call carries the member's session token.
        token = session.token

        // an unknown phone signs in as a new registration: a session without a user id
        call("POST", "api/auth/phoneNumber", """{"phoneNumber":"5550199","countryCode":"1"}""")
        val newcomer = json.decodeFromString(AuthPhoneNumberPutResponse.serializer(), call("PUT", "api/auth/phoneNumber",
            json.encodeToString(AuthPhoneNumberPutRequest.serializer(), AuthPhoneNumberPutRequest("5550199", "1", backend.sentCode("5550199")))))
        assertTrue(newcomer.encryptedUserId == null && !newcomer.token.isNullOrBlank())

        val me = json.decodeFromString(User.serializer(), call("GET", "api/user/me"))
        assertEquals(id, me.id)
        assertEquals("Dana", me.name)
        // With addMember's defaults the member is male, has photos and isn't asked for consent.
        assertEquals(Gender.MALE, me.gender)
        assertTrue(me.photos.isNotEmpty() && me.isSelf && !me.userConsents.shouldPresentCmp)

        // Moshi needs the parameterized List type, since the List class alone loses the element
        // type.
        val tests = moshi.adapter<List<ABTestItem>>(Types.newParameterizedType(List::class.java, ABTestItem::class.java))
            .fromJson(call("GET", "api/features/transient?postalcode=10001"))!!
        assertEquals(listOf("NewDeck"), tests.map { it.testName })
        // The stub assigns one of the test's cohorts; either is accepted.
        assertTrue(tests[0].cohortName in listOf("Control", "Variant"))
    }

    @Test
    fun theSelfUserHoldsWhatTheTestGaveTheMember() {
        // signIn hands back a session token without the SMS exchange; gender 2 decodes as FEMALE
        // and genderSeeking 1 as MALE.
        token = backend.signIn(backend.addMember("5550103", firstName = "Sam", age = 34, gender = 2, genderSeeking = 1,
            email = null, photoUrls = emptyList(), shouldPresentCmp = true))
        val me = json.decodeFromString(User.serializer(), call("GET", "api/user/me"))
        assertEquals("Sam", me.name)
        assertEquals(34, me.age)
        assertEquals(Gender.FEMALE, me.gender)
        assertEquals(Gender.MALE, me.searchCriteria?.gender)
        assertTrue(me.email == null && me.photos.isEmpty() && me.userConsents.shouldPresentCmp)
    }

    @Test
    fun anAnonymousSessionReadsAppSettingsFlagsAndTests() = runBlocking {
        // The anonymous session's token authorizes the configuration, flag and test calls below.
        token = json.decodeFromString(AuthAnonymousResponse.serializer(), call("POST", "api/auth/anonymous", "{}")).token
        backend.clientConfigurations["appSettings"] = """{"performanceEnabled":true}"""
        backend.clientConfigurations["googleAdUnitIDs"] = "[]"
        val api = retrofit(KotlinxSerializationConverter(json.asConverterFactory(JSON)))
            .create(ClientconfigurationsApi::class.java)
        val settings = api.getClientconfigurations(listOf("appSettings", "sensitiveData")).body()!!
        // Two names are asked for but only appSettings is configured, and googleAdUnitIDs isn't
        // asked for, so one item comes back.
        assertEquals(1, settings.totalItems)
        assertEquals("appSettings", settings.items!![0].name)
        assertEquals("""{"performanceEnabled":true}""", settings.items!![0].content)

        backend.featureConfig["stickersEnabled"] = true
        val flags = moshi.adapter(FeatureConfig::class.java).fromJson(call("GET", "api/features/configurable"))!!
        // searchSize isn't set here, so 40 is a default that reaches the decoded FeatureConfig.
        assertEquals(40, flags.searchSize)
        assertEquals(true, flags.stickersEnabled)

        backend.addAbTest("NewDeck", "Control")
        val tests = json.decodeFromString(ListSerializer(DalroMexGetResponseItem.serializer()), call("GET", "api/dalromex"))
        // The same A/B test is read here through the dalromex list, whose variantName carries the
        // cohort.
        assertEquals("Control", tests.single { it.name == "NewDeck" }.variantName)
    }

    @Test
    fun theSessionRefreshFailsWithTheApiErrorUntilSignedIn() = runBlocking {
        val api = retrofit(json.asConverterFactory(JSON)).create(AuthRefreshCallApi::class.java)
        // The subclass exposes executeCall, which turns the Retrofit call's outcome into an
        // ApiResponse of status, code, error and data.
        val service = object : BaseRetrofitService<AuthRefreshCallApi>({ api }) {
            suspend fun refresh() = executeCall { api.postAuthRefresh("3600").execute() }
        }

        // No token is set yet, so the stub refuses with 401 and its error message.
        val refused = service.refresh()
        assertEquals(ApiResponse.ResultStatus.ERROR, refused.status)
        assertEquals(401, refused.code)
        assertEquals("Not signed in", refused.error?.message)

        val id = backend.addMember("5550101")
        token = backend.signIn(id)
        val refreshed = service.refresh()
        assertEquals(id, refreshed.data?.encryptedUserId)
        // A refresh issues a new token for the same member.
        assertFalse(refreshed.data?.token == token)
    }

    @Test
    fun termsOfServiceStateFollowsAcceptance() {
        token = backend.signIn(backend.addMember("5550102"))
        // Publishes a terms version the member hasn't answered, so its status reads UNDEFINED.
        backend.publishTermsOfService("Live", "h1")
        val list = ListSerializer(TermsOfService.serializer())
        assertEquals(TermsOfServiceStatus.UNDEFINED,
            json.decodeFromString(list, call("GET", "api/application/config/datacollection/termsofservice/responses")).single().status)

        val accept = json.encodeToString(TermsOfServiceRequest.serializer(), TermsOfServiceRequest("h1", "Live"))
        assertEquals(TermsOfServiceStatus.ACCEPTED, json.decodeFromString(TermsOfService.serializer(),
            call("PUT", "api/application/config/datacollection/termsofservice/accept", accept)).status)
        // Publishing another hash under the same name resets the status: acceptance holds only for
        // the hash accepted, and the list still holds one entry.
        backend.publishTermsOfService("Live", "h2")
        assertEquals(TermsOfServiceStatus.UNDEFINED,
            json.decodeFromString(list, call("GET", "api/application/config/datacollection/termsofservice/responses")).single().status)
    }
}
