package launcher

import android.app.Activity
import android.app.Dialog
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.settings.manageaccount.DeleteAccountSuccessActivity
import com.aa.swipe.settings.manageaccount.ManageAccountActivity
import com.app.swipe.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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
 * Manage account, opened from the settings screen's row: pausing the profile (never mind keeps it shown; confirmed,
 * the stub keeps it hidden and deals it to nobody, and the screen reads it back as paused), and deleting the account
 * through the deletion survey (its answers reach the stub) to the screen after it, which its button closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ManageAccountTest : AppStubTest() {
    companion object {
        @BeforeClass
        @JvmStatic
        fun setUpBackend() {
            // The settings screen shows its manage account row while the server's consumable likes setting is on
            server.featureConfig["monetization:SeeWhoLikedYouConsumable:Enabled"] = true
            // and the deletion survey (appSettings:ProfileDeletionSurvey:Version), two questions, the second after "I met someone"
            server.featureConfig["appSettings:ProfileDeletionSurvey:Version"] = 1
            server.deletionSurvey += question(7, "Why are you leaving?", null, 100 to "I met someone", 101 to "I need a break")
            server.deletionSurvey += question(8, "Where did you meet?", 100, 110 to "On this app", 111 to "Somewhere else")
        }

        private fun question(id: Int, text: String, after: Int?, vararg answers: Pair<Int, String>) = mapOf(
            "questionId" to id, "text" to text, "showForAnswerIds" to after?.let { listOf(it) },
            "items" to answers.map { (answerId, answer) -> mapOf("answerId" to answerId, "text" to answer) },
        )
    }

    @Test
    fun `pausing the profile hides it on the stub once confirmed, and the screen reads it back`() {
        val other = server.addMember("5550311")
        val (settings, member) = signIn("5550310")
        var manage = openManageAccount(settings)
        assertNotNull(await { node(manage, "Need a break?") })

        // Never mind at the confirmation keeps the profile shown
        node(manage, "Pause profile")!!.performClick()
        node(await { dialog() }!!, "Never mind")!!.performClick()
        await { if (dialog() == null) Unit else null }
        assertEquals(1, server.userSetting(member, "profileVisibility"))
        assertTrue(member in server.deckOf(other))

        // Confirmed: hidden on the server, dealt to nobody
        node(manage, "Pause profile")!!.performClick()
        val confirm = await { dialog() }!!
        recordScreen(confirm.window!!.decorView, "target/launcher/manage-account", "pause-confirm")
        node(confirm, "Pause profile")!!.performClick()
        assertEquals(0, await { server.userSetting(member, "profileVisibility").takeIf { it == 0 } })
        assertFalse(member in server.deckOf(other))
        assertTrue(manage.isFinishing)

        // Opened again, the screen shows the profile paused, with unpause
        manage = openManageAccount(settings)
        assertNotNull(await { node(manage, "Your profile is paused") })
        assertNotNull(node(manage, "Unpause profile"))
        recordActivityScreen(manage, "manage-account", "paused")
    }

    @Test
    fun `deleting the account through its survey sends the answers and shows the screen after it`() {
        val (settings, member) = signIn("5550312")
        val manage = openManageAccount(settings)
        await { node(manage, "Delete account") }!!.performClick()
        // The survey asks its first question; the answer "I met someone" leads to the second
        await { node(manage, "I met someone") }!!.performClick()
        await { node(manage, "On this app") }!!.performClick()
        // The last answer leads to the follow-up (its message for a member who met someone), then the deletion
        assertNotNull(await { node(manage, "Congratulations on meeting someone! Thanks for telling us.") })
        recordActivityScreen(manage, "manage-account", "survey-follow-up")
        node(manage, "Delete account")!!.performClick()

        val next = await { shadowOf(manage).nextStartedActivity }
        assertEquals(DeleteAccountSuccessActivity::class.java.name, next!!.component!!.className)
        assertFalse(server.hasMember(member))
        assertEquals(listOf(7 to 100, 8 to 110), server.deletionSurveyAnswers(member))
        val done = Robolectric.buildActivity(DeleteAccountSuccessActivity::class.java, next).setup().get()
        await { node(done, "Got it") }!!.performClick()
        assertTrue(done.isFinishing)
    }

    /** The settings screen's manage account row, clicked: manage account, started for its result. */
    private fun openManageAccount(settings: SettingsActivity): ManageAccountActivity {
        val row = await { findShownText(settings.window.decorView, "Manage account") }
        assertNotNull("no manage account row in settings", row)
        (row!!.parent as android.view.View).performClick()
        val intent = await { shadowOf(settings).nextStartedActivity }
        assertEquals(ManageAccountActivity::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(ManageAccountActivity::class.java, intent).setup().get()
    }

    private fun dialog(): Dialog? = (ShadowDialog.getLatestDialog())?.takeIf { it.isShowing }

    private fun node(activity: Activity, text: String) = node(activity.window.decorView, text)

    private fun node(dialog: Dialog, text: String) = node(dialog.window!!.decorView, text)

    /** The Compose node under [root] that reads [text]. */
    private fun node(root: android.view.View, text: String): SemanticsNode? = semantics(root, layOutFirst = true).firstOrNull {
        it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == text }
    }

    private fun signIn(phoneNumber: String): Pair<SettingsActivity, String> {
        val member = server.addMember(phoneNumber)
        return openSettings(signInToHome(server, member, Launcher("manage-account-$phoneNumber"))) to member
    }
}
