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
 * The in-person events from home: with the server's events on, home's navigation holds the events item; it shows the
 * events near the member that the stub holds, an event opens its details, and joining its guest list saves the
 * member's RSVP on the stub.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EventsTabTest : AppStubTest() {
    @Test
    fun `home's events item lists the stub's event, which opens and takes the member's RSVP`() {
        // An event near the member (the stub's members live in New York) in two days, and one far away
        server.events.addMarket("nyc", "New York City", "NYC")
        val start = Instant.now().plus(Duration.ofDays(2))
        val event = server.events.addEvent("Rooftop Mixer", "nyc", start, start.plus(Duration.ofHours(3)), 40.7306, -73.9866, "East Village")
        server.events.addEvent("Beach Social", "la", start, start.plus(Duration.ofHours(3)), 34.0195, -118.4912, "Santa Monica")
        // The events on: the server's events:IRLEvents:Enabled, which the start's config load copies
        server.featureConfig["events:IRLEvents:Enabled"] = true
        val (home, member) = signInForEvents(server, "5550300")
        openEventsTab(home)

        // The list shows the nearby event only
        val row = await(clockStepMs = 50) { clickable(home.window.decorView, "Rooftop Mixer") }
        recordEvents(home, "events-list")
        assertNotNull("the stub's event is not listed", row)
        assertEquals(null, clickable(home.window.decorView, "Beach Social"))

        // Its details, then the guest list's join button
        row!!.performClick()
        val join = await(clockStepMs = 50) { clickable(home.window.decorView, home.getString(R.string.event_join_guest_list_button)) }
        recordEvents(home, "event-details")
        assertNotNull("the event's details show no join button", join)
        assertEquals(null, server.events.interestOf(member, event))
        join!!.performClick()

        assertEquals("INTERESTED", await(clockStepMs = 50) { server.events.interestOf(member, event) })
        recordEvents(home, "event-joined")
    }
}
