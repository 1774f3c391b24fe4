package launcher

import android.content.Context
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import inapp.display.WebBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The cross-promo (mercury) in-app messages while the client configuration appSettings turns the app's performance flag on:
 * the engine fetches the consent offer the stub serves, home's launch shows it as the engine's interstitial dialog,
 * and its impression reaches the stub; the campaign page's click, reported through the engine's bridge as the page
 * reports it, reaches the stub among the engine's events.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InAppMessageTest : FreshAppStubTest() {
    @Test
    fun `a consent offer the stub serves shows at home's launch, and its impression and click reach the stub`() {
        ShadowChoreographer.setPaused(true)
        // The app's entry in the client configuration appSettings (its network label) turns the performance flag on
        val label = ApplicationProvider.getApplicationContext<Context>().getString(R.string.network_label)
        server.clientConfigurations["appSettings"] = """{"$label":{"firebasePerfEnabled":true}}"""
        val member = server.addMember("5553500")
        val message = server.mercury.offer("Consent", "Interstitial", "consent", server.photoUrl("consent-offer"))
        val home = signInToHome(server, member, Launcher("inappmessage"))
        val dialog = await(clockStepMs = 50) {
            home.supportFragmentManager.fragments.firstOrNull { it is DialogFragment && it.javaClass.simpleName == "InterstitialDialogFragment" }
        }
        assertNotNull("home's launch shows no in-app message", dialog)
        recordScreen((dialog as DialogFragment).dialog!!.window!!.decorView, "target/launcher/inappmessage", "interstitial")
        assertEquals(message, await(clockStepMs = 50) { server.mercury.impressions(member).firstOrNull() })

        // The campaign page (which the host's web view does not run) reports its call to action through the bridge
        val page = allViews(dialog.dialog!!.window!!.decorView).filterIsInstance<WebView>().single()
        (shadowOf(page).getJavascriptInterface("PierToPierAndroidExtensions") as WebBridge)
            .sendEvent("""{"type":"cta_clicked_consent","data":{"cta":"accept"}}""")
        val click = await(clockStepMs = 50) { server.mercury.events(member).firstOrNull { it["type"] == "cta_clicked_consent" } }
        assertEquals(message, (click?.get("data") as? Map<*, *>)?.get("message_id"))
    }
}
