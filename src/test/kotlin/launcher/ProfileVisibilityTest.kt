package launcher

import android.app.Activity
import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.settings.profilevisibility.view.ProfileVisibilitySettingsActivity
import com.app.swipe.settings.SettingsActivity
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

/**
 * The profile visibility settings, opened from the settings screen's visibility row while the server's private mode is
 * on: a visibility chosen there is saved on the stub as the screen is left, and shows as chosen when it opens again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileVisibilityTest : AppStubTest() {
    companion object {
        @BeforeClass
        @JvmStatic
        fun setUpBackend() {
            server.featureConfig["monetization:PrivateMode:Enabled"] = true
        }
    }

    @Test
    fun `a visibility chosen reaches the stub and shows as chosen when the screen opens again`() {
        val member = server.addMember("5550330")
        var settings = openSettings(signInToHome(server, member, Launcher("profile-visibility")))
        val screen = openVisibility(settings, R.string.me_tab_profile_visible_section_profile_visible)
        val hidden = screen.getString(R.string.profile_visibility_option_hidden_title)
        assertNotNull(await { node(screen, screen.getString(R.string.profile_visibility_option_visible_title))?.takeIf { selected(it) } })
        node(screen, hidden)!!.performClick()
        assertNotNull(await { node(screen, hidden)?.takeIf { selected(it) } })
        recordActivityScreen(screen, "profile-visibility", "hidden-chosen")

        // The top bar's back saves the choice and leaves
        node(screen, screen.getString(R.string.profile_visibility_description))!!.performClick()
        assertEquals(0, await { server.userSetting(member, "profileVisibility").takeIf { it == 0 } })
        assertNotNull(await { screen.isFinishing.takeIf { it } })
        settings.finish()

        // Settings opened again (as the account screen's icon starts it) reads the member's settings back as it shows:
        // its row and the screen show hidden
        settings = Robolectric.buildActivity(SettingsActivity::class.java, settings.intent).setup().get()
        val again = openVisibility(settings, R.string.me_tab_profile_visible_section_profile_hidden)
        assertNotNull(await { node(again, hidden)?.takeIf { selected(it) } })
        recordActivityScreen(again, "profile-visibility", "reopened")
    }

    /** Settings' visibility row (titled private mode, showing the visibility [shown]), clicked: the screen it opens. */
    private fun openVisibility(settings: SettingsActivity, shown: Int): ProfileVisibilitySettingsActivity {
        assertNotNull(await { findShownText(settings.window.decorView, settings.getString(shown)) })
        val row = findShownText(settings.window.decorView, settings.getString(R.string.private_mode_settings_title))
        assertNotNull("no profile visibility row in settings", row)
        (row!!.parent as View).performClick()
        val intent = await { shadowOf(settings).nextStartedActivity }
        assertEquals(ProfileVisibilitySettingsActivity::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(ProfileVisibilitySettingsActivity::class.java, intent).setup().get()
    }

    private fun selected(node: SemanticsNode) = node.config.getOrElse(SemanticsProperties.Selected) { false }

    /** The Compose node of [activity] that reads [text]. */
    private fun node(activity: Activity, text: String): SemanticsNode? = semantics(activity.window.decorView, layOutFirst = true).firstOrNull {
        it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == text }
    }
}
