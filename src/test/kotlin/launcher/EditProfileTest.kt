package launcher

import android.view.View
import android.widget.EditText
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.editprofile.main.view.EditUserActivity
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

/**
 * Editing one's profile, from the signed-in home through the account screen's edit icon: the about-me typed in the
 * profile editor is saved on the stub when the editor closes, and shows when the editor opens again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditProfileTest : AppStubTest() {
    @Test
    fun `the about-me edited in the profile editor is saved on the stub and shown when the editor opens again`() {
        val member = server.addMember("5550300", essay = "Coffee first, then mountains")
        val home = signInToHome(server, member, Launcher("edit-profile"))

        val account = openAccountScreen(home).requireView()
        val editor = openEditor(home, account)
        val aboutMe = await { editText(editor, "Coffee first, then mountains") }
        assertNotNull("the editor does not show the member's about-me", aboutMe)
        record(editor, "loaded")
        aboutMe!!.setText("Weekend hikes and a good book")
        ShadowLooper.idleMainLooper()

        // Leaving the editor saves what changed
        editor.onBackPressedDispatcher.onBackPressed()
        assertEquals("Weekend hikes and a good book", await { server.essay(member)?.takeIf { it.startsWith("Weekend") } })

        // Opened again, the editor reads the about-me back from the server
        val again = openEditor(home, account)
        assertNotNull("the saved about-me is not shown", await { editText(again, "Weekend hikes and a good book") })
        record(again, "saved")
    }

    /** The account screen's edit icon opens the profile editor. */
    private fun openEditor(home: MainActivity, account: View): EditUserActivity {
        val editIcon = await { accountScreenActionIcons(account)?.first() }
        assertNotNull("no edit icon on the account screen", editIcon)
        editIcon!!.performClick()
        val intent = await { shadowOf(home).nextStartedActivity }
        assertEquals(EditUserActivity::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(EditUserActivity::class.java, intent).setup().get()
    }

    private fun editText(editor: EditUserActivity, text: String): EditText? =
        allViews(editor.window.decorView).filterIsInstance<EditText>().firstOrNull { it.text.toString() == text }

    private fun record(editor: EditUserActivity, name: String) = recordActivityScreen(editor, "edit-profile", name)
}
