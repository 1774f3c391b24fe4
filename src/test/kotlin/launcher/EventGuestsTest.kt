package launcher

import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.swiper.view.single.SingleUserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import java.time.Instant

/**
 * An event the member is going to: the events tab lists it under its own heading, its guest list shows the other
 * guests, a guest opens their profile, and leaving the guest list takes back the member's RSVP on the stub.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EventGuestsTest : AppStubTest() {
    @Test
    fun `the member's event is listed, a guest opens their profile and leaving takes back the RSVP`() {
        server.events.addMarket("nyc", "New York City", "NYC")
        val start = Instant.now().plus(Duration.ofDays(2))
        val event = server.events.addEvent("Rooftop Mixer", "nyc", start, start.plus(Duration.ofHours(3)), 40.7306, -73.9866, "East Village")
        // Five other guests (the guest list shows from five), Sam first
        val sam = server.addMember("5550411", firstName = "Sam", age = 31)
        server.events.setInterest(sam, event)
        (2..5).forEach { server.events.setInterest(server.addMember("555041$it", firstName = "Guest$it"), event) }
        server.featureConfig["events:IRLEvents:Enabled"] = true
        val (home, member) = signInForEvents(server, "5550400")
        server.events.setInterest(member, event)
        openEventsTab(home)

        // The member's event under the going heading, then its guest list
        assertNotNull("no going heading", await(clockStepMs = 50) { shown(home.window.decorView, home.getString(R.string.events_list_going_title)) })
        val row = await(clockStepMs = 50) { clickable(home.window.decorView, "Rooftop Mixer") }
        recordEvents(home, "events-going")
        assertNotNull("the member's event is not listed", row)
        row!!.performClick()
        val guest = await(clockStepMs = 50) { clickable(home.window.decorView, "Sam, 31") }
        recordEvents(home, "event-guests")
        assertNotNull("the guest list shows no guest card", guest)

        // The guest's card opens their profile
        guest!!.performClick()
        val intent = await(clockStepMs = 50) { shadowOf(home).nextStartedActivity }
        assertEquals(SingleUserActivity::class.java.name, intent?.component?.className)
        assertEquals(sam, intent!!.getStringExtra(SingleUserActivity.USER_ID_EXTRA))

        // Leaving, confirmed, takes back the RSVP
        clickable(home.window.decorView, home.getString(R.string.event_guest_list_leave_button))!!.performClick()
        val confirm = await(clockStepMs = 50) { inSheet(home.getString(R.string.leave_guest_list)) }
        assertNotNull("leaving asks no confirmation", confirm)
        confirm!!.performClick()
        assertEquals("NOT_INTERESTED", await(clockStepMs = 50) { server.events.interestOf(member, event).takeIf { it == "NOT_INTERESTED" } })
        recordEvents(home, "event-left")
    }
}
