/*
 * Tests how the loader gathers each named source's configuration into one map and hands that map
 * to its config items. Each source pairs a reducer, whose returned state string picks where the
 * configuration comes from, with a repository. The stub repository answers only the SSL download
 * and the cache lookup. A source whose chosen path yields null reads back as null from the map,
 * and a state the source does not recognise raises IllegalStateException.
 */
package com.aa.swipe.main.config

import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.config.domain.AppConfigMap
import com.aa.swipe.main.config.domain.AppConfigReducer
import com.aa.swipe.main.config.domain.SwipeAppConfigLoader
import com.aa.swipe.main.config.domain.SwipeAppConfigSource
import com.aa.swipe.main.config.domain.appconfigitems.AppConfigItem
import com.aa.swipe.main.config.repo.AppConfigRepository
import com.aa.swipe.main.config.repo.SwipeAppConfiguration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class SwipeAppConfigLoaderTest {

    /**
     * Stub repository: the SSL download returns ssl, the cache returns cached, and every other
     * call returns null or does nothing.
     */
    private class Repo(private val ssl: AppConfiguration?, private val cached: AppConfiguration?) : AppConfigRepository {
        override suspend fun getCachedSource(): String? = null
        override suspend fun getAnonConfig(): AppConfiguration? = null
        override suspend fun getSSLConfig(): AppConfiguration? = ssl
        override suspend fun getTimeToLiveInMilli(): Long? = null
        override suspend fun getLastSavedTimeInMilli(): Long? = null
        override suspend fun resetCache() = Unit
        override suspend fun getCachedConfig(): AppConfiguration? = cached
    }

    /**
     * A reducer that always reports the given state, fixing which path the source takes.
     */
    private fun reducer(state: String) = object : AppConfigReducer {
        override suspend fun reduce(): String = state
    }

    @Test
    fun loadPutsEachSourceConfigInTheMapAndSkipsSourcesWithoutOne() = runBlocking {
        // assertSame below needs this exact instance, so the map must hold the repository's own
        // object.
        val downloaded = SwipeAppConfiguration()
        var seen: AppConfigMap? = null
        val loader = SwipeAppConfigLoader(
            listOf(
                SwipeAppConfigSource("feature", reducer(AppConfigReducer.DOWNLOAD_SSL), Repo(downloaded, null)),
                SwipeAppConfigSource("remote", reducer(AppConfigReducer.KEEP_CACHE), Repo(null, null)),
            ),
            listOf(object : AppConfigItem {
                override suspend fun updateConfig(appConfigs: AppConfigMap) {
                    // Captures the map the loader passes to its items, so the assertions can
                    // inspect it.
                    seen = appConfigs
                }
            }),
        )

        loader.load()

        assertSame(downloaded, seen!!.getConfig("feature"))
        assertNull(seen!!.getConfig("remote"))
    }

    @Test(expected = IllegalStateException::class)
    fun anUnknownReducerStateFails() {
        // getConfig is called on the source directly, without the loader; the unknown state
        // "BOGUS" makes it throw.
        runBlocking { SwipeAppConfigSource("feature", reducer("BOGUS"), Repo(null, null)).getConfig() }
    }
}
