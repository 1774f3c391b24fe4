package launcher

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.onboarding.gender.view.CaptureGenderFragment
import com.aa.swipe.onboarding.location.CaptureLocationFragment
import com.aa.swipe.onboarding.main.view.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The older onboarding's gender step: a signed-in member with no gender gets the step with the stub's genders
 * (GET /api/user/genders); continue does nothing until one is chosen, the chosen one is saved (PUT /api/user) and the
 * flow, with the show-my-profile step passed over, goes on to the location step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LegacyGenderStepTest : AppStubTest() {
    @Test
    fun `a member without a gender picks one, saved on the stub, and goes on to the location step`() {
        val member = server.addMember("2015550142", gender = 0)
        logIn(server, member)
        grantLocationPermission()
        val launcher = Launcher("legacy-gender")
        val onboarding = launcher.launch() as OnboardingActivity
        val gender = waitFor(onboarding) { onboarding.supportFragmentManager.findFragmentById(R.id.contentPanel) as? CaptureGenderFragment }
        val choices = waitFor(onboarding) { gender.view?.findViewById<RadioGroup>(R.id.capture_self_gender_radio_group)?.takeIf { it.childCount > 0 } }
        idle(500)
        launcher.record(onboarding)

        // Continue with no gender chosen stays on the step; a chosen gender is saved and the flow goes on
        val continueButton = gender.requireView().findViewById<View>(R.id.continueButton)!!
        continueButton.performClick()
        idle(500)
        assertSame(gender, onboarding.supportFragmentManager.findFragmentById(R.id.contentPanel))
        choices.children.first { (it as? RadioButton)?.text?.toString() == "Woman" }.performClick()
        continueButton.performClick()

        waitFor(onboarding) { (onboarding.supportFragmentManager.findFragmentById(R.id.contentPanel) as? CaptureLocationFragment)?.view?.takeIf { it.isShown } }
        assertEquals(2, server.genderOf(member))
    }
}
