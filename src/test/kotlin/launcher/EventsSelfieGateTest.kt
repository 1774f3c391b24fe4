/*
 * Checks, under Robolectric against the app stub, that a member without a verified selfie who taps
 * an event's join button gets the selfie gate instead of an RSVP. The test adds one market and one
 * upcoming event, turns on the events and selfie-verification flags, signs in and opens the events
 * tab with the shared events steps. It then taps join twice: first to dismiss the gate, then to
 * follow its verify button. Each wait moves the paused display clock in 50 ms steps, so Compose
 * frames and delayed main-thread work come due.
 */
package launcher

import androidx.appcompat.app.AlertDialog
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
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
 * The events' selfie gate: a member whose selfie is not verified taps an event's join button; the event's details show
 * the gate modal instead of joining (no RSVP reaches the stub); its dismiss closes it, and its verify-me opens the
 * get-verified pages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EventsSelfieGateTest : AppStubTest() {
    @Test
    fun `an unverified member's join shows the selfie gate, whose dismiss closes it and whose verify me opens the get-verified pages`() {
        server.events.addMarket("nyc", "New York City", "NYC")
        val start = Instant.now().plus(Duration.ofDays(2))
        val event = server.events.addEvent("Rooftop Mixer", "nyc", start, start.plus(Duration.ofHours(3)), 40.7306, -73.9866, "East Village")
        server.featureConfig["events:IRLEvents:Enabled"] = true
        server.featureConfig["selfieVerificationEnabled"] = true
        ShadowChoreographer.setPaused(true)
        // The clock is paused as signInForEvents pauses it, but the member is added without
        // setSelfieStatus, so the selfie stays unverified and the gate applies.
        val member = server.addMember("5550400")
        val home = signInToHome(server, member, Launcher("events-gate"))
        openEventsTab(home)
        await(clockStepMs = 50) { clickable(home.window.decorView, "Rooftop Mixer") }!!.performClick()
        // This is a lambda so the same lookup and tap can run again after the gate is dismissed.
        val join = { await(clockStepMs = 50) { clickable(home.window.decorView, home.getString(R.string.event_join_guest_list_button)) }!!.performClick() }
        join()

        // The gate instead of joining; its dismiss closes it, and joining again shows it again
        val notNow = await(clockStepMs = 50) { inSheet(home.getString(R.string.selfie_gate_needs_verification_dismiss)) }
        recordScreen(ShadowDialog.getShownDialogs().last().window!!.decorView, "target/launcher/events", "selfie-gate")
        assertNotNull("the selfie gate is not shown", notNow)
        notNow!!.performClick()
        // await returns only a non-null value, so the lookup gives true once no shown dialog holds
        // the dismiss node; a timeout gives null and fails the assertion.
        assertNotNull("the gate did not close", await(clockStepMs = 50) { true.takeIf { inSheet(home.getString(R.string.selfie_gate_needs_verification_dismiss)) == null } })
        // The stub holds no interest after the dismiss, so the gate stopped the RSVP.
        assertEquals(null, server.events.interestOf(member, event))
        join()
        val verifyMe = await(clockStepMs = 50) { inSheet(home.getString(R.string.selfie_gate_needs_verification_cta)) }
        assertNotNull("the selfie gate is not shown again", verifyMe)
        verifyMe!!.performClick()

        // Only a showing AlertDialog counts, so a dialog that has already closed does not end the
        // wait.
        val pages = await(clockStepMs = 50) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertNotNull("the get-verified pages did not show", pages)
        // The gate has closed now that the pages are shown.
        assertEquals(null, inSheet(home.getString(R.string.selfie_gate_needs_verification_cta)))
    }
}
