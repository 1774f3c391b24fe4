/*
 * Parses inline JSON into TmgEconomyConfig through JsonConfigContainer and checks the flags and
 * values derived from it.
 */
package io.wondrous.sns.data.config

import com.google.gson.JsonParser
import io.wondrous.sns.data.config.internal.TmgEconomyConfig
import io.wondrous.sns.data.tmg.config.JsonConfigContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The economy settings read from the server's config: the master switch gates gifts and IAP. */
class TmgEconomyConfigTest {

    /**
     * Wraps a JSON string the way the server's config payload is read.
     */
    private fun config(json: String) = TmgEconomyConfig(JsonConfigContainer(JsonParser.parseString(json)))

    @Test
    fun economyOffTurnsGiftsOffWhateverTheirFlag() {
        // The debounce is given in seconds and read in milliseconds: 1.5 s becomes 1500 ms.
        val off = config("""{"economy":{"enabled":false,"gifts":{"enabled":true},"updateCurrencyDebounceTimeSec":1.5}}""")
        assertFalse(off.isGiftsEnabled)
        assertEquals(1500L, off.updateCurrencyDebounceMs)

        // With economy on, gifts follow their own flag, and the explicit IAP false stays false.
        val on = config("""{"economy":{"enabled":true,"gifts":{"enabled":true},"iap":{"enabled":false}}}""")
        assertTrue(on.isGiftsEnabled)
        assertFalse(on.isIapEnabled)
    }
}
