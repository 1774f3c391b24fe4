/*
 * Sets up one event with five interested guests, Sam first, and signs in a member who has not
 * joined it. The test then taps Sam's card in the event's guest list. It expects the join tray
 * instead of a started activity, and expects the tray's button to mark the member INTERESTED on
 * the stub.
 */
package launcher

import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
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
 * A guest's card tapped by a member not on the event's guest list: no profile opens, the join tray asks first, and its
 * confirmation saves the member's RSVP on the stub.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EventGuestTrayTest : AppStubTest() {
    @Test
    fun `a guest tapped before joining opens the join tray, which joins`() {
        server.events.addMarket("nyc", "New York City", "NYC")
        // Times are relative to now, so the event is always two days ahead and lasts three hours.
        val start = Instant.now().plus(Duration.ofDays(2))
        val event = server.events.addEvent("Rooftop Mixer", "nyc", start, start.plus(Duration.ofHours(3)), 40.7306, -73.9866, "East Village")
        // Sam's card is labelled "Sam, 31", the text tapped below; four more guests make five in
        // all.
        server.events.setInterest(server.addMember("5550511", firstName = "Sam", age = 31), event)
        (2..5).forEach { server.events.setInterest(server.addMember("555051$it", firstName = "Guest$it"), event) }
        server.featureConfig["events:IRLEvents:Enabled"] = true
        // The member is signed in after the guests are added and is never marked interested, so
        // the tap goes to the tray.
        val (home, member) = signInForEvents(server, "5550500")
        openEventsTab(home)

        await(clockStepMs = 50) { clickable(home.window.decorView, "Rooftop Mixer") }!!.performClick()
        val guest = await(clockStepMs = 50) { clickable(home.window.decorView, "Sam, 31") }
        assertNotNull("the guest list shows no guest card", guest)
        guest!!.performClick()
        val join = await(clockStepMs = 50) { inSheet(home.getString(R.string.join_guest_list_cta)) }
        recordEvents(home, "event-join-tray")
        assertNotNull("no join tray", join)
        // A null intent means the tap started no activity, so no profile opened.
        assertEquals(null, shadowOf(home).nextStartedActivity)

        join!!.performClick()
        // The awaited value is the member's interest as the stub records it once the join arrives.
        assertEquals("INTERESTED", await(clockStepMs = 50) { server.events.interestOf(member, event) })
    }
}
