/*
 * Checks both ways out of the Drameren interstitial. Both tests share tapInterstitialButton: it
 * turns the feature on, logs the member in, grants location, launches the app and taps the
 * interstitial's button. It returns the intent that tap starts. The tests differ only in what the
 * stub holds about the member beforehand, and that decides whether the intent leads to home or to
 * the hub.
 */
package launcher

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.v25.wrapper.drameren.DramerenModeInterstitialActivity
import com.aa.swipe.v3.drameren.presentation.DramerenHubActivity
import com.app.swipe.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Drameren mode while the server's dramerenMode:Enabled is on: home's launch opens the Drameren interstitial, whose
 * button asks the stub for the member's eligibility; an eligible member is opted in there and goes on to home, one
 * short of the criteria goes to the hub.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DramerenModeTest : FreshAppStubTest() {
    /** [member] signed in: the screen home's launch opens (the interstitial), its button tapped; the screen it opens next. */
    private fun tapInterstitialButton(member: String, name: String): Intent {
        // Set before the launch so that the launch itself opens the interstitial.
        server.featureConfig["dramerenMode:Enabled"] = true
        logIn(server, member)
        grantLocationPermission()
        val launcher = Launcher("drameren-$name")
        val interstitial = launcher.launch()
        // takeLast(2) ignores earlier screens. The last two recorded must be home, then the
        // interstitial above it.
        assertEquals(listOf(MainActivity::class.java, DramerenModeInterstitialActivity::class.java), launcher.screens.map { it.javaClass }.takeLast(2))
        val cta = interstitial.getString(R.string.drameren_mode_learn_more_cta)
        // The button is found through Compose semantics: a clickable node whose text exactly
        // equals the localized call-to-action string.
        val button = await { semantics(interstitial.window.decorView).firstOrNull { SemanticsActions.OnClick in it.config &&
            it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == cta } } }
        assertNotNull("the interstitial shows no button", button)
        button!!.performClick()
        // The intent is taken from the shadow without running the screen it names.
        val next = await { shadowOf(interstitial).nextStartedActivity }
        assertNotNull("the interstitial's button leads nowhere", next)
        // The interstitial finishes as it hands off, so it does not stay under the next screen.
        assertTrue("the interstitial stays", interstitial.isFinishing)
        // Which screen this is depends on the stub's verdict, so each test checks the target
        // itself.
        return next!!
    }

    @Test
    fun `home's launch opens the interstitial, whose button opts an eligible member in and goes on to home`() {
        // Two photos, the selfie status and one answered prompt are set up so this member meets
        // the stub's criteria.
        val member = server.addMember("5553400", photoUrls = listOf(server.photoUrl("d1"), server.photoUrl("d2")))
        server.setSelfieStatus(member, 1)
        server.prompts[101] = "My perfect Sunday"
        server.answerPrompt(member, 101, "A long walk")
        // An eligible member goes on to home rather than to the hub.
        assertEquals(MainActivity::class.java.name, tapInterstitialButton(member, "eligible").component!!.className)
        // The opt-in happens on the stub during the tap, not later on home.
        assertTrue("the member is not in Drameren mode on the stub", server.drameren.isActive(member))
    }

    @Test
    fun `a member short of the criteria goes from the interstitial to the hub`() {
        // This member has none of the photos, selfie status or prompt answer the eligible test
        // sets up.
        val member = server.addMember("5553401")
        val next = tapInterstitialButton(member, "short")
        assertEquals(DramerenHubActivity::class.java.name, next.component!!.className)
        // Nothing starts the hub in the test, so it is built from the returned intent.
        val hub = Robolectric.buildActivity(DramerenHubActivity::class.java, next).setup().get()
        // A node with the text Photos shows that the hub lists the criteria.
        assertNotNull("the hub shows no criteria", await { semantics(hub.window.decorView).firstOrNull {
            it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == "Photos" } } })
        recordActivityScreen(hub, "drameren", "hub")
        // Going to the hub must leave the member opted out.
        assertTrue(!server.drameren.isActive(member))
    }
}
