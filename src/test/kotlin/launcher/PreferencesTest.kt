/*
 * Drives the preferences screen end to end against the stub server. The companion seeds the stub
 * before any test runs. The test signs in to home and opens the screen through openPreferences. It
 * picks an option in the Compose edit sheet and checks the stub's saved seek attributes, then
 * opens the screen a second time to read the choice back. Robolectric only records the activities
 * the app starts, so each screen is built here from the intent that was started. Compose nodes are
 * found by their click action plus their text or content description.
 */
package launcher

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.v25.wrapper.discovery.DiscoveryWrapperFragment
import com.aa.swipe.v3.preferences.PreferencesActivity
import com.app.swipe.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The preferences screen, opened from the Phoenix discovery deck's filters button: it lists the seek preferences the
 * server offers; one chosen in its edit sheet is saved on the stub, and the screen opened again reads it back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PreferencesTest : AppStubTest() {
    /**
     * The server is reached from the companion, so this seeding happens at class level, before any
     * test signs in and the app reads the stub.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun setUpBackend() {
            // Home's default tab is the discovery deck while Phoenix's later phase is on
            server.featureConfig["phoenix:Phase1:Enabled"] = true
            // Preference id 1010 is titled Smoking and has option ids 1 and 2. linkedMapOf keeps
            // Never before Socially in insertion order. The test later expects option 2, the id
            // behind Socially, to be saved.
            server.seekPreferences[1010] = "Smoking" to linkedMapOf(1 to "Never", 2 to "Socially")
        }
    }

    @Test
    fun `a preference chosen on the preferences screen is saved on the stub and shown when the screen opens again`() {
        val member = server.addMember("5550500")
        val home = signInToHome(server, member, Launcher("preferences"))
        val preferences = openPreferences(home)
        // The row is found by its label and clicked through its semantics OnClick action, not
        // through a view click.
        await { node(preferences.window.decorView, "Smoking") }!!.performClick()

        // The edit sheet shows as a dialog; its decor view is the root searched for both the
        // option and the apply button.
        val sheet = await(clockStepMs = 50) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        assertNotNull("the preference's edit sheet does not show", sheet)
        await(clockStepMs = 50) { node(sheet!!, "Socially") }!!.performClick()
        // The apply label is read from the screen's resources, so the match follows the app's
        // string table.
        val apply = preferences.getString(R.string.apply_filter)
        // The takeIf turns a node that still carries the Disabled property into null, so apply is
        // only clicked once it is enabled.
        await(clockStepMs = 50) { node(sheet!!, apply)?.takeIf { SemanticsProperties.Disabled !in it.config } }!!.performClick()
        // The stub maps preference id to the chosen option ids; [2] means only Socially was saved.
        assertEquals(listOf(2), await { server.seekAttributes(member)[1010] })
        recordActivityScreen(preferences, "preferences", "chosen")
        preferences.finish()

        // This is a fresh activity from a new intent with none of the first screen's state, so
        // Socially can only come from the stub.
        val again = openPreferences(home)
        assertNotNull("the saved preference is not read back", await { node(again.window.decorView, "Socially") })
    }

    /** The deck's filters button (home's discovery tab), clicked: the preferences screen, started. */
    private fun openPreferences(home: MainActivity): PreferencesActivity {
        // Home's current tab is looked up by the tag MainActivity uses. The safe cast yields null
        // until the discovery wrapper is current and has a view.
        val deck = await { (home.supportFragmentManager.findFragmentByTag(MainActivity.CURRENT_FRAGMENT_TAG) as? DiscoveryWrapperFragment)?.view }
        assertNotNull("home does not show the discovery deck", deck)
        val filters = await(clockStepMs = 50) {
            // getOrElse gives an empty list for nodes without a content description, so only a
            // clickable node described as Filter settings matches.
            semantics(deck!!).firstOrNull { SemanticsActions.OnClick in it.config && "Filter settings" in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }
        }
        assertNotNull("no filters button on the deck", filters)
        filters!!.performClick()
        // The click only records the started intent in the shadow. The activity is built below
        // from that intent after its target class is checked.
        val intent = await { shadowOf(home).nextStartedActivity }
        assertEquals(PreferencesActivity::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(PreferencesActivity::class.java, intent).setup().get()
    }

    /** The clickable Compose node under [root] whose texts hold [text]. */
    private fun node(root: View, text: String): SemanticsNode? = semantics(root, layOutFirst = true).firstOrNull { node ->
        SemanticsActions.OnClick in node.config && node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text }
    }
}
