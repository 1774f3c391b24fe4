package launcher

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.spotlight.main.view.SpotlightFragment
import com.aa.swipe.v3.attention.presentation.AttentionActivity
import com.app.swipe.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The attention screen from the signed-in home: under Phoenix, a standout's prompt on the spotlight tab hands the member
 * to the app's attention repository and opens AttentionActivity on the member's card, whose like reaches the stub.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AttentionScreenTest : FreshAppStubTest() {
    @Test
    fun `a standout's prompt opens the attention screen, whose like reaches the stub`() {
        val (member, jordan, attention) = openAttention("attention-like")
        recordActivityScreen(attention, "attention-like", "card")
        like(attention).also { assertNotNull("no like on the attention screen", it) }!!.performClick()
        assertEquals("like", await(clockStepMs = 100) { server.decision(member, jordan) })
    }

    /** Phoenix and the spotlight on, a standout's prompt tapped on the spotlight tab: the attention screen it starts. */
    private fun openAttention(name: String): Triple<String, String, AttentionActivity> {
        server.featureConfig["phoenix:Phase0:Enabled"] = true
        server.featureConfig["seeWhoLikedYou:RedesignBanner:Enabled"] = true
        server.prompts[5] = "My perfect Sunday"
        val member = server.addMember("5550900")
        val jordan = server.addMember("55509001", firstName = "Jordan", gender = 2, genderSeeking = 1, popular = true)
        server.answerPrompt(jordan, 5, "A long walk")
        val home: MainActivity = signInToHome(server, member, Launcher(name), gpsFix = true)
        val tab = openHomeTab<SpotlightFragment>(home, R.id.navSwipe, "spotlight", "spotlight tab")
        val prompt = await(clockStepMs = 100) {
            semantics(tab.requireView(), layOutFirst = true).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "A long walk" } == true }
        }
        assertNotNull("no card prompt", prompt)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the super like button's debounce, whose last tap is the process's
        prompt!!.performClick()
        val intent = await(clockStepMs = 100) { shadowOf(home).nextStartedActivity }
        assertEquals(AttentionActivity::class.java.name, intent?.component?.className)
        return Triple(member, jordan, Robolectric.buildActivity(AttentionActivity::class.java, intent).setup().get())
    }

    /** The member's card's like button, once the screen shows it. */
    private fun like(activity: AttentionActivity) = await(clockStepMs = 100) {
        semantics(activity.requireViewById<View>(android.R.id.content), layOutFirst = true).firstOrNull {
            SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == activity.getString(R.string.attention_cards_send_like)
        }
    }
}
