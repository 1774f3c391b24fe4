package io.wondrous.sns.data

import com.google.gson.Gson
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.api.tmg.common.TmgDpiResolver
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.ProfileUpdate
import io.wondrous.sns.data.rx.Resource
import io.wondrous.sns.data.tmg.converter.TmgConverter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.live.LiveStubServer
import java.lang.reflect.Proxy

/**
 * A user's profile through the profile repository against the live stub backend: read, edited, followed. The API and
 * the signed-in user come from the module's API component, built as the module's builder builds it (the host's
 * client carrying the OAuth interceptor, which exchanges the host session for the user's token). Under Robolectric, as
 * the component's client refuses requests on the main thread.
 */
@RunWith(RobolectricTestRunner::class)
class TmgProfileRepositoryTest {

    private val backend = LiveStubServer(signedInUser = "meetme:user:1").start()
    private val tmgApi = tmgApiComponent(backend, "swipe")
    private val repository = TmgProfileRepository(tmgApi.profileApi(), tmgApi.userApi(),
        TmgConverter(tmgApi.logger(), tmgApi.delayManager(), TmgDpiResolver(320), Gson()),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigRepository::class.java)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as ConfigRepository)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theSignedInProfileIsEditedAndAnotherMemberFollowed() {
        backend.addMember("meetme:user:2", "Ann")
        val current = repository.getCurrentProfile().subscribeOn(Schedulers.io()).map { (it as Resource.Value<Profile>).value.firstName }.test()
        current.awaitCount(1)
        assertEquals("meetme:user:1", tmgApi.userApi().cachedUserId())

        repository.updateProfile(ProfileUpdate().apply { firstName = "Bo"; about = "Hiking" }).subscribeOn(Schedulers.io()).test().await().assertComplete()
        current.awaitCount(2)
        current.assertValues("Me", "Bo")
        assertEquals("Hiking", backend.profileField("meetme:user:1", "about"))

        repository.follow("meetme:user:2", true, "feed", null).subscribeOn(Schedulers.io()).test().await().assertComplete()
        val ann = repository.getProfile("meetme:user:2").subscribeOn(Schedulers.io()).blockingFirst()
        assertEquals("Ann" to true, ann.firstName to ann.relations?.following)
        assertEquals(listOf("Bo", "Ann"), repository.getProfiles(listOf("meetme:user:1", "meetme:user:2", "meetme:user:9")).subscribeOn(Schedulers.io()).blockingGet().map { it.firstName })
    }
}
