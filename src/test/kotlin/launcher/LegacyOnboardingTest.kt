package launcher

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.onboarding.main.view.OnboardingActivity
import com.aa.swipe.onboarding.photo.CapturePhotoFragment
import com.aa.swipe.photo.upload.PhotoUploadService
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The older onboarding from the splash: a signed-in member without a photo starts the app; the splash opens
 * OnboardingActivity, which loads the member (GET /api/user/me) and shows its photo step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LegacyOnboardingTest : AppStubTest() {
    @Test
    fun `a signed-in member without a photo gets the older onboarding's photo step`() {
        logIn(server, server.addMember("2015550140", photoUrls = emptyList()))
        grantLocationPermission()
        // The device binds the photo step to the app's upload service
        val app = ApplicationProvider.getApplicationContext<Application>()
        val uploads = Robolectric.buildService(PhotoUploadService::class.java).create().get()
        val service = Intent(app, PhotoUploadService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, service.component, uploads.onBind(service))
        val launcher = Launcher("legacy-onboarding")
        val onboarding = launcher.launch() as OnboardingActivity
        val step = waitFor(onboarding) { onboarding.supportFragmentManager.findFragmentById(R.id.contentPanel) as? CapturePhotoFragment }
        idle(500)
        launcher.record(onboarding)
        assertTrue(step.requireView().findViewById<View>(R.id.capture_photo_upload_button)!!.isShown)
    }
}
