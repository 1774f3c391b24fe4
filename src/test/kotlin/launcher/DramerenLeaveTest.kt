package launcher

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.aa.swipe.core.BlkApplication
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.app.AppDrameren

/**
 * Leaving Drameren mode from settings while the server's dramerenMode:Enabled is on: the switch shows a member in
 * the mode on; turned off it asks to confirm, and confirming opts the member out on the stub and shows it off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DramerenLeaveTest : AppStubTest() {
    @Test
    fun `the settings switch asks to confirm and opts the member out of Drameren mode`() {
        server.featureConfig["dramerenMode:Enabled"] = true
        val member = server.addMember("5553500")
        server.drameren.answer("POST", "services/behaviorregistry/api/v1/drameren/self/optin", member, AppDrameren.Profile(2, 1, 1))
        val settings = openSettings(signInToHome(server, member, Launcher("drameren-leave")))
        val switch = await { settings.getSettingsBinding().dramerenOptOutSwitch.takeIf { it.isShown && it.isChecked } }
        assertNotNull("the Drameren switch does not show on", switch)
        recordActivityScreen(settings, "drameren-leave", "on")

        switch!!.performClick()
        val dialog = await { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertNotNull("leaving asks no confirmation", dialog)
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertNotNull("the member is still in Drameren mode on the stub", await { true.takeIf { !server.drameren.isActive(member) } })
        assertFalse(await { switch.takeIf { !it.isChecked } }?.isChecked ?: true)
    }
}
