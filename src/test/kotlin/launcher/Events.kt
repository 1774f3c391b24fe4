package launcher

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.aa.swipe.R
import com.aa.swipe.events.view.EventsListFragment
import com.app.swipe.main.MainActivity
import org.junit.Assert.assertNotNull
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import stubs.app.AppStubServer

// The in-person events' tests' shared steps (EventsTabTest, EventsSheetsTest: a class a start, as a
// second start in one JVM leaves the events list loading): a member signed in, the events tab opened from home,
// Compose nodes found by their text. The display's frames wait for the clock: the list's and the details' Compose
// spinners would otherwise keep the looper busy.

/**
 * A selfie-verified member (the events' guest list takes only those) signed in on [server], the app started from the
 * launcher on a set-up device (the location permission given; the display draws a frame as the clock reaches it): home
 * and the member.
 */
fun signInForEvents(server: AppStubServer, phoneNumber: String): Pair<MainActivity, String> {
    ShadowChoreographer.setPaused(true)
    val member = server.addMember(phoneNumber)
    server.setSelfieStatus(member, 1)
    return signInToHome(server, member, Launcher("events-$phoneNumber")) to member
}

/** Selects the events item in home's navigation and closes the first visit's guide. */
fun openEventsTab(home: MainActivity) {
    val item = await(clockStepMs = 50) { home.findViewById<View>(R.id.navEventsLabel)?.parent as View? }
    assertNotNull("no events item in home's navigation", item)
    item!!.performClick()
    assertNotNull("the events tab is not shown", await(clockStepMs = 50) { home.supportFragmentManager.findFragmentByTag(MainActivity.CURRENT_FRAGMENT_TAG) as? EventsListFragment })
    val guide = await(clockStepMs = 50) { inSheet(home.getString(R.string.events_bottomsheet_cta)) }
    assertNotNull("no events guide on the first visit", guide)
    guide!!.performClick()
}

/** The clickable node holding [text] in a shown dialog (a sheet or a confirmation). */
fun inSheet(text: String): SemanticsNode? =
    ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { clickable(it.window!!.decorView, text) }

/** A node whose (merged) text holds [text], in the Compose views under [root]. */
fun shown(root: View, text: String): SemanticsNode? = semantics(root, layOutFirst = true).firstOrNull { node ->
    node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { text in it.text }
}

/** The clickable node whose (merged) text holds [text], in the Compose views under [root]. */
fun clickable(root: View, text: String): SemanticsNode? = semantics(root, layOutFirst = true).firstOrNull { node ->
    SemanticsActions.OnClick in node.config &&
        node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { text in it.text }
}

/** [home] recorded once the screen's entering fade has played. */
fun recordEvents(home: MainActivity, name: String) {
    await<Unit>(timeoutMs = 1_000, clockStepMs = 50) { null }
    recordActivityScreen(home, "events", name)
}
