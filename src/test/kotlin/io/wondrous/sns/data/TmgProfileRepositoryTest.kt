package io.wondrous.sns.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.reactivex.Observable
import io.wondrous.sns.api.tmg.common.JsonPatch
import io.wondrous.sns.api.tmg.common.TmgDpiResolver
import io.wondrous.sns.api.tmg.di.ServerDelayManager
import io.wondrous.sns.api.tmg.profile.TmgProfileApi
import io.wondrous.sns.api.tmg.user.TmgUserApi
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.ProfileUpdate
import io.wondrous.sns.data.rx.Resource
import io.wondrous.sns.data.tmg.converter.TmgConverter
import io.wondrous.sns.logger.SnsNoopLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.live.LiveBackendConfig
import stubs.live.LiveStubServer
import java.lang.reflect.Proxy

/** A user's profile through the profile repository against the live stub backend: read, edited, followed. */
class TmgProfileRepositoryTest {

    private val backend = LiveStubServer(signedInUser = "meetme:user:1").start()
    private val api = Retrofit.Builder()
        .baseUrl(LiveBackendConfig(backend.baseUrl).tmgApiBaseUrl)
        .addConverterFactory(GsonConverterFactory.create(
            GsonBuilder().registerTypeHierarchyAdapter(JsonPatch::class.java, JsonPatch.createTypeAdapter()).create()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(TmgProfileApi::class.java)
    private val signedIn = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TmgUserApi::class.java)) { _, method, _ ->
        if (method.name == "currentUserId") Observable.just("meetme:user:1") else throw UnsupportedOperationException(method.name)
    } as TmgUserApi
    private val repository = TmgProfileRepository(api, signedIn,
        TmgConverter(SnsNoopLogger, ServerDelayManager(), TmgDpiResolver(320), Gson()),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigRepository::class.java)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as ConfigRepository)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theSignedInProfileIsEditedAndAnotherMemberFollowed() {
        backend.addMember("meetme:user:2", "Ann")
        val current = repository.getCurrentProfile().map { (it as Resource.Value<Profile>).value.firstName }.test()
        current.awaitCount(1)

        repository.updateProfile(ProfileUpdate().apply { firstName = "Bo"; about = "Hiking" }).test().await().assertComplete()
        current.awaitCount(2)
        current.assertValues("Me", "Bo")
        assertEquals("Hiking", backend.profileField("meetme:user:1", "about"))

        repository.follow("meetme:user:2", true, "feed", null).test().await().assertComplete()
        val ann = repository.getProfile("meetme:user:2").blockingFirst()
        assertEquals("Ann" to true, ann.firstName to ann.relations?.following)
        assertEquals(listOf("Bo", "Ann"), repository.getProfiles(listOf("meetme:user:1", "meetme:user:2", "meetme:user:9")).blockingGet().map { it.firstName })
    }
}
