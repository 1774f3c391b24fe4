package launcher

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.profile.setting.view.select.SelectProfileSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The profile editor's attributes, from the signed-in home through the account screen's edit icon: a row opens its
 * setting's picker, the option chosen there shows on the row, is saved on the stub when the editor closes, and shows
 * when the editor opens again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileAttributesTest : AppStubTest() {
    @Test
    fun `an attribute chosen in the profile editor is saved on the stub and shown when the editor opens again`() {
        server.featureConfig["profileAttributesEnabled"] = true
        server.profileAttributes[31] = "Drinking" to mapOf(1 to "Never", 2 to "Socially")
        val member = server.addMember("5550320")
        val home = signInToHome(server, member, Launcher("profile-attributes"))
        val account = openAccountScreen(home).requireView()
        val editor = openProfileEditor(home, account)

        // The row, with nothing chosen yet, shows the hint and opens the setting's picker
        val row = await { findShownText(editor.window.decorView, editor.getString(R.string.hint_profile_info)) }
        assertNotNull("the editor shows no attribute row", row)
        recordActivityScreen(editor, "profile-attributes", "loaded")
        (row!!.parent as View).performClick()
        val picking = await { shadowOf(editor).nextStartedActivity }!!
        val picker = Robolectric.buildActivity(SelectProfileSettingActivity::class.java, picking).setup().get()
        val option = await { findShownText(picker.window.decorView, "Socially") }
        assertNotNull("the picker does not offer the attribute's options", option)
        generateSequence(option as View) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        recordActivityScreen(picker, "profile-attributes", "picked")
        picker.requireViewById<TextView>(R.id.done_text).performClick()
        shadowOf(editor).receiveResult(picking, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertNotNull("the choice is not shown on the row", await { findShownText(editor.window.decorView, "Socially") })

        // Leaving the editor saves the changed attribute
        editor.onBackPressedDispatcher.onBackPressed()
        assertEquals(listOf(2), await { server.selfAttributes(member)[31] })

        // Opened again, the editor shows the saved choice
        val again = openProfileEditor(home, account)
        assertNotNull("the saved choice is not shown", await { findShownText(again.window.decorView, "Socially") })
        recordActivityScreen(again, "profile-attributes", "saved")
    }
}
