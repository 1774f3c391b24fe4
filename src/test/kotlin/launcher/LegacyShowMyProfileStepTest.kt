package launcher

import android.view.View
import android.widget.RadioGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.onboarding.gender.view.CaptureGenderFragment
import com.aa.swipe.onboarding.gender.view.GenderSelectActivity
import com.aa.swipe.onboarding.gender.view.ShowMyProfileFragment
import com.aa.swipe.onboarding.location.CaptureLocationFragment
import com.aa.swipe.onboarding.main.view.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The older onboarding's show-my-profile step: a member without a gender who says more with an identity in the
 * gender picker (saved as their identities, PUT /api/user) keeps no gender, so the step queued behind the gender step
 * asks who their profile is shown to; continue stays off until one is chosen, which is saved and the flow goes on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LegacyShowMyProfileStepTest : AppStubTest() {
    @Test
    fun `a member who picks an identity chooses who sees their profile, saved on the stub`() {
        val member = server.addMember("2015550147", gender = 0)
        logIn(server, member)
        grantLocationPermission()
        val launcher = Launcher("legacy-show-my-profile")
        val onboarding = launcher.launch() as OnboardingActivity
        val gender = waitFor(onboarding) { onboarding.supportFragmentManager.findFragmentById(R.id.contentPanel) as? CaptureGenderFragment }
        val choices = waitFor(onboarding) { gender.view?.findViewById<RadioGroup>(R.id.capture_self_gender_radio_group)?.takeIf { it.childCount > 0 } }

        // "More" opens the identities' picker; the one picked comes back as the step's choice
        choices.children.last().performClick()
        val intent = waitFor(onboarding) { shadowOf(onboarding).nextStartedActivityForResult?.intent }
        val picker = start(launcher, intent) as GenderSelectActivity
        val list = picker.findViewById<RecyclerView>(R.id.picker_recycler_view)!!
        waitFor(picker) { list.children.firstOrNull { findShownText(it, "Nonbinary") != null } }.performClick()
        picker.onBackPressed()
        shadowOf(onboarding).receiveResult(intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        gender.requireView().findViewById<View>(R.id.continueButton)!!.performClick()

        val step = waitFor(onboarding) { (onboarding.supportFragmentManager.findFragmentById(R.id.contentPanel) as? ShowMyProfileFragment)?.takeIf { it.view?.isShown == true } }
        assertEquals(listOf(55), server.genderIdentitiesOf(member))
        idle(500)
        launcher.record(onboarding)
        val continueButton = step.requireView().findViewById<View>(R.id.continueButton)!!
        assertFalse("continue is on with nothing chosen", continueButton.isEnabled)
        step.requireView().findViewById<View>(R.id.show_my_profile_women_radio_button)!!.performClick()
        continueButton.performClick()

        waitFor(onboarding) { (onboarding.supportFragmentManager.findFragmentById(R.id.contentPanel) as? CaptureLocationFragment)?.view?.takeIf { it.isShown } }
        assertEquals(2, server.genderOf(member))
    }
}
