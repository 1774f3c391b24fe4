package launcher

import android.widget.EditText
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.onboarding.location.CaptureLocationFragment
import com.aa.swipe.onboarding.main.view.OnboardingActivity
import com.aa.swipe.onboarding.name.CaptureNameFragment
import com.aa.swipe.onboarding.seeking.CaptureSeekingFragment
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The older onboarding's capture steps: a signed-in member with no name and no gender sought gets the name step, then
 * the gender-sought step; each answer goes to the stub (PUT /api/user) and the flow moves on to the location step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LegacyCaptureStepsTest : AppStubTest() {
    @Test
    fun `a member without a name or a gender sought names both, each saved on the stub, and goes on to the location step`() {
        val member = server.addMember("2015550141", firstName = "", genderSeeking = 0)
        logIn(server, member)
        grantLocationPermission()
        val launcher = Launcher("legacy-capture")
        val onboarding = launcher.launch() as OnboardingActivity
        val name = waitFor(onboarding) { onboarding.supportFragmentManager.findFragmentById(R.id.contentPanel) as? CaptureNameFragment }
        idle(500)
        launcher.record(onboarding)

        // An empty name is refused with the step's error; a name is saved and the flow goes on
        val view = name.requireView()
        view.findViewById<android.view.View>(R.id.continueButton).performClick()
        assertEquals(onboarding.getString(R.string.capture_name_error), view.findViewById<TextInputLayout>(R.id.nameWrapper).error)
        view.findViewById<EditText>(R.id.name).setText("Sam")
        view.findViewById<android.view.View>(R.id.continueButton).performClick()

        val seeking = waitFor(onboarding) { onboarding.supportFragmentManager.findFragmentById(R.id.contentPanel) as? CaptureSeekingFragment }
        assertEquals("Sam", server.nameAndSeeking(member).first)
        idle(500)
        launcher.record(onboarding)
        seeking.requireView().findViewById<android.view.View>(R.id.capture_seeking_gender_woman_radio_button).performClick()
        seeking.requireView().findViewById<android.view.View>(R.id.continueButton).performClick()

        waitFor(onboarding) { (onboarding.supportFragmentManager.findFragmentById(R.id.contentPanel) as? CaptureLocationFragment)?.view?.takeIf { it.isShown } }
        assertEquals("Sam" to 2, server.nameAndSeeking(member))
    }
}
