package launcher

import androidx.appcompat.app.AlertDialog
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.Camera
import android.location.LocationManager
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.swiper.view.pager.SwiperPager
import com.aa.swipe.v3.account.presentation.AccountWrapperFragment
import com.app.swipe.main.MainActivity
import com.app.swipe.selfie.capture.view.CaptureSelfieVerificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream

/**
 * Selfie verification from the signed-in home, while the server's selfieVerificationEnabled is on: the account screen's
 * "not verified" row opens the get-verified pages, whose last page opens the selfie capture; the liveness SDK's
 * session (its stand-in) takes a picture with the device's front camera, which the app submits to the stub, and the
 * account shows the selfie under review. A picture that doesn't come out is not submitted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class, ShadowFrontCamera::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SelfieVerificationTest : FreshAppStubTest() {
    @Before
    fun setUpDevice() {
        ShadowFrontCamera.lensCovered = false
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        server.featureConfig["selfieVerificationEnabled"] = true
    }

    @Test
    fun `the account's get verified takes a selfie, the stub keeps it for review and the account shows it under review`() {
        val launcher = Launcher("selfie")
        val (home, member) = signIn("5552100", launcher)
        val capture = capture(home)
        val submitted = await { server.selfieChecks.submissions.singleOrNull() }
        assertNotNull("no selfie reached the stub", submitted)
        assertEquals(member, submitted!!.userId)
        assertTrue(submitted.faceScan.isNotEmpty() && submitted.auditTrailImage == submitted.faceScan)
        assertEquals(2, server.selfieChecks.status(member))
        // The SDK goes on with the stub's scan result and the capture closes after its fade-out
        assertNotNull("the capture did not close", await(clockStepMs = 500) { capture.takeIf { it.isFinishing } })

        // Home, covered by the capture, comes back: the account screen checks the member's selfie again
        launcher.lifecycles.getValue(home).pause().resume()
        val account = (home.supportFragmentManager.findFragmentByTag(MainActivity.CURRENT_FRAGMENT_TAG) as AccountWrapperFragment).requireView()
        assertNotNull("the selfie is not shown under review", await(clockStepMs = 50) { row(account, "Profile verification under review") })
        recordActivityScreen(home, "selfie", "account-under-review")
    }

    @Test
    fun `a selfie the camera gives no picture for closes the capture and sends nothing`() {
        ShadowFrontCamera.lensCovered = true
        val (home, member) = signIn("5552200")
        val capture = capture(home)
        assertNotNull("the capture did not close", await(clockStepMs = 50) { capture.takeIf { it.isFinishing } })
        assertEquals(emptyList<Any>(), server.selfieChecks.submissions)
        assertEquals(null, server.selfieChecks.status(member))
    }

    /** The member signed in, home shown with the deck's first member (the app's configuration loaded). */
    private fun signIn(phoneNumber: String, launcher: Launcher = Launcher("selfie")): Pair<MainActivity, String> {
        val member = server.addMember(phoneNumber)
        server.addMember("${phoneNumber}1", firstName = "Jordan", gender = 2, genderSeeking = 1)
        shadowOf(ApplicationProvider.getApplicationContext<Application>().getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val home = signInToHome(server, member, launcher, gpsFix = true)
        await(clockStepMs = 50) { home.findViewById<SwiperPager>(R.id.swiper_pager)?.currentUser?.value }
        return home to member
    }

    /** The account's "not verified" row, the get-verified pages' three steps, then the capture screen it opens. */
    private fun capture(home: MainActivity): CaptureSelfieVerificationActivity {
        val account = openAccountScreen(home, clockStepMs = 50).requireView()
        val notVerified = await(clockStepMs = 50) { row(account, "Profile not verified") }
        assertNotNull("the account shows no verification row", notVerified)
        semantics(account).single { SemanticsActions.OnClick in it.config && it.text() == "Profile not verified" }.performClick()
        val pages = await(clockStepMs = 50) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertNotNull("the get-verified pages did not show", pages)
        recordScreen(pages!!.window!!.decorView, "target/launcher/selfie", "get-verified")
        repeat(3) {
            pages.requireViewById<View>(R.id.verify_me).performClick()
            await(clockStepMs = 50) { true }
        }
        val intent = await(clockStepMs = 50) { shadowOf(home).nextStartedActivity }
        assertEquals(CaptureSelfieVerificationActivity::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(CaptureSelfieVerificationActivity::class.java, intent).setup().get()
    }

    private fun row(account: View, text: String) = semantics(account).firstOrNull { it.text() == text }

    private fun androidx.compose.ui.semantics.SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString("").orEmpty()
}

/** The device's camera (the host's ShadowCamera) taking a picture: a small JPEG of the member's face, or none with its lens covered. */
@Implements(Camera::class)
class ShadowFrontCamera : ShadowCamera() {
    @Implementation
    override fun takePicture(shutter: Camera.ShutterCallback?, raw: Camera.PictureCallback?, jpeg: Camera.PictureCallback?) {
        shutter?.onShutter()
        val picture = Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(224, 172, 105)) }
        jpeg?.onPictureTaken(if (lensCovered) ByteArray(0) else ByteArrayOutputStream().also { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray(), null)
    }

    companion object {
        var lensCovered = false
    }
}
