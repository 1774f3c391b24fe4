package launcher

import android.widget.EditText
import android.widget.TextView
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.editprofile.main.view.EditUserActivity
import com.aa.swipe.realtime.RtnToastType
import com.aa.swipe.realtime.RtnToastView
import com.aa.swipe.rtn.model.RtnEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * Editing one's profile, from the signed-in home through the account screen's edit icon: the about-me typed in the
 * profile editor is saved on the stub when the editor closes, and shows when the editor opens again; a real-time
 * notification reaching the editor shows as its toast.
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
        val editor = openProfileEditor(home, account)
        val aboutMe = await { editText(editor, "Coffee first, then mountains") }
        assertNotNull("the editor does not show the member's about-me", aboutMe)
        record(editor, "loaded")
        aboutMe!!.setText("Weekend hikes and a good book")
        ShadowLooper.idleMainLooper()

        // Leaving the editor saves what changed
        editor.onBackPressedDispatcher.onBackPressed()
        assertEquals("Weekend hikes and a good book", await { server.essay(member)?.takeIf { it.startsWith("Weekend") } })

        // Opened again, the editor reads the about-me back from the server
        val again = openProfileEditor(home, account)
        assertNotNull("the saved about-me is not shown", await { editText(again, "Weekend hikes and a good book") })
        record(again, "saved")

        // A match's real-time notification reaching the editor shows as its toast: the headline as title, the message as body
        val sender = server.addMember("5550311", firstName = "Sam")
        again.handleRealTimeNotification(RtnEvent.LikesConnection(sender, "It's a match", "Say hello", true).toPayload(RtnToastType.Default))
        val toast = allViews(again.window.decorView).filterIsInstance<RtnToastView>().first()
        assertEquals("It's a match", await { toast.findViewById<TextView>(R.id.title)?.text?.toString()?.takeIf { it.isNotEmpty() } })
        assertEquals("Say hello", toast.findViewById<TextView>(R.id.body)?.text?.toString())
    }

    private fun editText(editor: EditUserActivity, text: String): EditText? =
        allViews(editor.window.decorView).filterIsInstance<EditText>().firstOrNull { it.text.toString() == text }

    private fun record(editor: EditUserActivity, name: String) = recordActivityScreen(editor, "edit-profile", name)
}
