/*
 * Pages the trending feed data source from a local stub server without starting the module. Parse
 * is pointed at the stub, three female streamers go live, and a PagedList with same-thread
 * executors loads on the test thread. The filters source is built from a preferences store and
 * reflective proxies standing in for the profile and config repositories. After paging, saving
 * different filters has to invalidate the source.
 */
package io.wondrous.sns.feed2.datasource

import android.content.Context
import android.os.Looper
import androidx.paging.PagedList
import androidx.test.core.app.ApplicationProvider
import com.parse.Parse
import io.reactivex.Flowable
import io.reactivex.Observable
import io.wondrous.sns.api.parse.ParseClient
import io.wondrous.sns.api.parse.VideoApi
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.config.LiveFiltersConfig
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.parse.ParseVideoRepository
import io.wondrous.sns.data.parse.converters.ParseConverter
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.feed2.model.UserVideoFeedItem
import io.wondrous.sns.live.filters.preference.LiveFiltersPreference
import io.wondrous.sns.live.filters.preference.LiveFiltersSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.live.LiveBackendConfig
import stubs.live.LiveStubServer
import java.lang.reflect.Proxy

/** The live feed screen's trending data source pages the list from the stub through the module's video repository; new filters release it. */
@RunWith(RobolectricTestRunner::class)
class LiveFeedDataSourceTest {

    /**
     * Started when the test instance is built, so each test gets its own server, and tearDown
     * stops it afterwards.
     */
    private val backend = LiveStubServer(signedInUser = "meetme:user:1").start()
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Builds a java.lang.reflect.Proxy for interface T. Every method call returns answer(method
     * name) and ignores its arguments.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * The profile proxy answers currentUserId with "1" and any other call with a one-profile
     * Flowable. The config proxy returns a LiveConfig proxy whose every method gives the same
     * LiveFiltersConfig, with female as its default gender.
     */
    private val filters = LiveFiltersSource(
        LiveFiltersPreference(context.getSharedPreferences("live-filters", Context.MODE_PRIVATE)),
        proxy<SnsProfileRepository> { if (it == "currentUserId") Observable.just("1") else Flowable.just(Profile("1", "meetme")) },
        proxy<ConfigRepository> { _ -> Observable.just(proxy<LiveConfig> { LiveFiltersConfig(false, listOf("female"), "female", listOf("male"), "male") }) })

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theTrendingFeedPagesTheLiveBroadcastsAndNewFiltersReleaseIt() {
        // Parse is initialized with the stub's server URL before ParseClient makes any call.
        Parse.initialize(Parse.Configuration.Builder(context).server(LiveBackendConfig(backend.baseUrl).parseServerUrl).build())
        // meetme:user:2 to 4 go live with 5, 9 and 7 viewers. All three are female, so the default
        // filter keeps them.
        listOf("Ann" to 5, "Bea" to 9, "Cy" to 7).forEachIndexed { i, (name, viewers) ->
            backend.addMember("meetme:user:${i + 2}", name)
            backend.setProfileFields("meetme:user:${i + 2}", "gender" to "female")
            backend.broadcasts.start("meetme:user:${i + 2}", "$name live", viewers)
        }
        val errors = mutableListOf<Throwable>()
        val source = SnsDataSourceLiveFeedTrending.Factory(ParseVideoRepository(VideoApi(ParseClient()), ParseConverter()), filters, RxTransformer())
            .createSource { errors += it }
        // A page size and initial load of 2 bring in two items first. Because fetch and notify run
        // inline, build returns with the load done and size is already 2.
        val list = PagedList.Builder(source, PagedList.Config.Builder().setPageSize(2).setInitialLoadSizeHint(2).setPrefetchDistance(1).build())
            .setFetchExecutor { it.run() }
            .setNotifyExecutor { it.run() }
            .build()
        assertEquals(2, list.size)
        // Index 1 lies within the prefetch distance of 1 from the end, so this loads the next page
        // and brings in the third broadcast.
        list.loadAround(1)

        // The expected order follows the viewer counts, highest first: Bea 9, Cy 7, Ann 5.
        assertEquals(listOf("Bea live", "Cy live", "Ann live"), list.map { (it as UserVideoFeedItem).video.streamDescription })
        assertEquals(emptyList<Throwable>(), errors)
        // the first load saved the config's default filters; saving others releases the source
        assertEquals("female", filters.getFilters().blockingFirst().gender)
        // Male differs from the saved default. Idling the main looper delivers the change so the
        // source can mark itself invalid.
        filters.saveFilters(filters.getFilters().blockingFirst().copy(gender = "male"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(source.isInvalid)
    }
}
