package launcher

import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import java.time.Instant

/**
 * The events list's sheets, from home's events tab: the market chip's sheet chooses the market whose events are listed,
 * the filter chip's the past events.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EventsSheetsTest : AppStubTest() {
    @Test
    fun `the market and filter sheets choose the events listed`() {
        server.events.addMarket("nyc", "New York City", "NYC")
        server.events.addMarket("la", "Los Angeles", "LA")
        val start = Instant.now().plus(Duration.ofDays(3))
        server.events.addEvent("Harbor Drinks", "nyc", start, start.plus(Duration.ofHours(3)), 40.7033, -74.0170, "Battery Park")
        server.events.addEvent("Pier Games", "la", start, start.plus(Duration.ofHours(3)), 34.0094, -118.4973, "Santa Monica")
        val past = Instant.now().minus(Duration.ofDays(5))
        server.events.addEvent("Venice Sunset", "la", past, past.plus(Duration.ofHours(3)), 33.985, -118.4695, "Venice")
        server.featureConfig["events:IRLEvents:Enabled"] = true
        val (home, _) = signInForEvents(server, "5550301")
        openEventsTab(home)
        val nearby = await(clockStepMs = 50) { clickable(home.window.decorView, "Harbor Drinks") }
        recordEvents(home, "events-nearby")
        assertNotNull("the nearby event is not listed", nearby)

        // The market chip (nearby at first) opens the markets; Los Angeles lists its upcoming events only
        clickable(home.window.decorView, home.getString(R.string.events_metro_nearby))!!.performClick()
        await(clockStepMs = 50) { inSheet("Los Angeles") }!!.performClick()
        assertNotNull("the market's event is not listed", await(clockStepMs = 50) { clickable(home.window.decorView, "Pier Games") })
        assertEquals(null, clickable(home.window.decorView, "Harbor Drinks"))

        // The filter chip opens the filters; the past ones list the market's past event
        clickable(home.window.decorView, home.getString(R.string.event_filter_upcoming))!!.performClick()
        await(clockStepMs = 50) { inSheet(home.getString(R.string.event_filter_past)) }!!.performClick()
        val ended = await(clockStepMs = 50) { shown(home.window.decorView, "Venice Sunset") }
        recordEvents(home, "events-past")
        assertNotNull("the past event is not listed", ended)
    }
}
