package launcher

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.sticker.search.view.StickerSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * A member's profile sticker, from the signed-in home: the account screen shows the sticker on the member's profile
 * (from the stub's profile), and a tap opens the sticker screen (StickerSearchActivity), which lists the stub's other
 * stickers by category (`GET api/user/profile/stickers`); the search bar narrows the list, and the sticker picked
 * replaces the member's after they confirm it (`PUT api/user/profile/stickers`).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickersTest : AppStubTest() {
    @Test
    fun `the sticker picked on the sticker screen from the account screen replaces the member's sticker on the stub`() {
        server.stickers[1] = "Food" to "Pizza lover"
        server.stickers[2] = "Outdoors" to "Trail runner"
        server.stickers[3] = "Outdoors" to "Beach days"
        val member = server.addMember("5550310")
        server.setProfileSticker(member, 1)
        val home = signInToHome(server, member, Launcher("stickers"))

        val account = openAccountScreen(home).requireView()
        val label = home.getString(R.string.invite_follower)
        val sticker = await { semantics(account).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true } }
        assertNotNull("the account screen shows no sticker", sticker)
        sticker!!.performClick()
        val intent = await { shadowOf(home).nextStartedActivity }
        assertEquals(StickerSearchActivity::class.java.name, intent?.component?.className)
        val search = Robolectric.buildActivity(StickerSearchActivity::class.java, intent).setup().get()
        assertNotNull("the stickers are not listed", await { findShownText(search.window.decorView, "Beach days") })
        record(search, "stickers")

        // The search narrows the list to the stickers whose title holds the text: the member's own is not among them
        search.findViewById<EditText>(R.id.searchBar)!!.setText("trail")
        val row = await { findShownText(search.window.decorView, "Trail runner")?.takeIf { findShownText(search.window.decorView, "Beach days") == null } }
        assertNotNull("the search does not narrow the list to the sticker", row)
        var item: View = row!!
        while (item.findViewById<View>(R.id.stickerAddButton) == null) item = item.parent as View
        item.findViewById<View>(R.id.stickerAddButton)!!.performClick()
        val add = await { search.findViewById<View>(R.id.addToProfileButton)?.takeIf { it.isEnabled } }
        assertNotNull("picking a sticker does not enable adding it", add)
        add!!.performClick()

        // The member had a sticker: the sheet asks to confirm the change, and the confirmed sticker is saved
        val confirm = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.confirmButton) }
        assertNotNull("no confirmation sheet", confirm)
        record(search, "confirm")
        confirm!!.performClick()
        assertEquals(mapOf(2 to 1), await { server.profileStickers(member).takeIf { 2 in it } })
        assertEquals(Activity.RESULT_OK, await { shadowOf(search).resultCode.takeIf { it == Activity.RESULT_OK } })
    }

    private fun record(activity: Activity, name: String) = recordActivityScreen(activity, "stickers", name)
}
