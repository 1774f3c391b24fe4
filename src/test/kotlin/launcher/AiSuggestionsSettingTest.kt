package launcher

import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The AI message suggestions setting: with Phoenix (its first phase; home's profile item is the member's thumbnail)
 * and the server's suggestions on, the settings screen shows the member's setting from the suggestion service's
 * opt-out on the stub; turned off, the opt-out is saved there and the screen shows it off when it opens again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiSuggestionsSettingTest : AppStubTest() {
    companion object {
        @BeforeClass
        @JvmStatic
        fun enableSuggestions() {
            server.featureConfig["phoenix:Phase0:Enabled"] = true
            server.featureConfig["suggestions:Enabled"] = true
        }
    }

    @Test
    fun `the AI suggestions switch is saved as the member's opt-out and shown off when settings reopen`() {
        val member = server.addMember("5550400")
        val home = signInToHome(server, member, Launcher("ai-suggestions"))
        val settings = openSettings(home, R.id.thumb)
        val switch = await { settings.getSettingsBinding().aiSuggestionsSwitch.takeIf { it.isShown && it.isChecked } }
        assertNotNull("the AI suggestions setting does not show on", switch)
        recordActivityScreen(settings, "ai-suggestions", "on")

        switch!!.performClick()
        assertEquals(true, await { server.suggestionsOptedOut(member).takeIf { it } })
        settings.finish()

        // The profile item hides while its tab is selected: a new start of the app opens settings again.
        val again = openSettings(signInToHome(server, member, Launcher("ai-suggestions-again")), R.id.thumb).getSettingsBinding().aiSuggestionsSwitch
        assertNotNull("the saved opt-out is not shown", await { again.takeIf { it.isShown && !it.isChecked } })
    }
}
