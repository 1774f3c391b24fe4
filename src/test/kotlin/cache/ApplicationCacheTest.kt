/*
 * Checks that ApplicationCache keeps values across separate instances built on the same
 * application context. It also checks that removal and an expired time to live both make an entry
 * read as missing.
 */
package cache

import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApplicationCacheTest {
    private fun cache() = ApplicationCache(ApplicationProvider.getApplicationContext(), Moshi.Builder().build())

    @Test
    fun valuesOutliveTheInstanceUntilRemoved() {
        // This entry is stored with a ttl of 0L and the next instance still reads it, so 0 does
        // not expire it at once.
        cache().put("superSuccess", "success", 0L)
        cache().putLong("devSettingsVisible", 1L)

        val again = cache()
        assertEquals("success", again.getValue("superSuccess"))
        assertEquals(1L, again.getLong("devSettingsVisible", 0L))

        again.remove("superSuccess")
        // After remove, both the indexed get and the getter that takes a default see no value.
        assertNull(again["superSuccess"])
        assertEquals("fallback", again.getStringOrDefault("superSuccess", "fallback"))
    }

    @Test
    fun anEntryPastItsTimeToLiveReadsAsMissing() {
        val cache = cache()
        // A ttl of 1 followed by a 20 ms sleep puts the entry past its lifetime.
        cache.put("tutorialJustDisplayed", "complete", 1L)
        Thread.sleep(20)
        assertNull(cache.getValue("tutorialJustDisplayed"))
        // getLong also sees the expired entry as absent and returns the given default.
        assertEquals(0L, cache.getLong("tutorialJustDisplayed", 0L))
    }
}
