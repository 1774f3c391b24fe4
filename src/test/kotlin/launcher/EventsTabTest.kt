package launcher

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.events.view.EventsListFragment
import com.app.swipe.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.Instant

/**
 * The in-person events from home: with the server's events on, home's navigation holds the events item; it shows the
 * events near the member that the stub holds, an event opens its details, and joining its guest list saves the
 * member's RSVP on the stub. In the phone sign-in's JVM (launcher-phone): the list's and the details' Compose
 * spinners keep the looper busy unless the display's frames wait for the clock.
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
        val (home, member) = signIn("5550300")

        val item = await(clockStepMs = 50) { home.findViewById<View>(R.id.navEventsLabel)?.parent as View? }
        assertNotNull("no events item in home's navigation", item)
        item!!.performClick()
        assertNotNull("the events tab is not shown", await(clockStepMs = 50) { home.supportFragmentManager.findFragmentByTag(MainActivity.CURRENT_FRAGMENT_TAG) as? EventsListFragment })
        // The first visit shows the events' guide; the member closes it
        val gotIt = home.getString(R.string.events_bottomsheet_cta)
        val guide = await(clockStepMs = 50) { ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { clickable(it.window!!.decorView, gotIt) } }
        assertNotNull("no events guide on the first visit", guide)
        guide!!.performClick()

        // The list shows the nearby event only
        val row = await(clockStepMs = 50) { clickable(home.window.decorView, "Rooftop Mixer") }
        record(home, "events-list")
        assertNotNull("the stub's event is not listed", row)
        assertEquals(null, clickable(home.window.decorView, "Beach Social"))

        // Its details, then the guest list's join button
        row!!.performClick()
        val join = await(clockStepMs = 50) { clickable(home.window.decorView, home.getString(R.string.event_join_guest_list_button)) }
        record(home, "event-details")
        assertNotNull("the event's details show no join button", join)
        assertEquals(null, server.events.interestOf(member, event))
        join!!.performClick()

        assertEquals("INTERESTED", await(clockStepMs = 50) { server.events.interestOf(member, event) })
        record(home, "event-joined")
    }

    /** The clickable node whose (merged) text holds [text], in the Compose views under [root]. */
    private fun clickable(root: View, text: String): SemanticsNode? = semantics(root, layOutFirst = true).firstOrNull { node ->
        SemanticsActions.OnClick in node.config &&
            node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { text in it.text }
    }

    private fun record(home: MainActivity, name: String) = recordActivityScreen(home, "events", name)

    /**
     * A member signed in on the app stub, the app started from the launcher on a set-up device (the location permission
     * given; the display draws a frame as the clock reaches it): home and the member.
     */
    private fun signIn(phoneNumber: String): Pair<MainActivity, String> {
        ShadowChoreographer.setPaused(true)
        val member = server.addMember(phoneNumber)
        // A selfie-verified member (the events' guest list takes only those)
        server.setSelfieStatus(member, 1)
        return signInToHome(server, member, Launcher("events-$phoneNumber")) to member
    }
}
