package launcher

import android.view.View
import android.widget.EditText
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.onboarding.birthday.CaptureBirthdayFragment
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
import java.time.LocalDate
import java.time.Period

/**
 * The older onboarding's capture steps: a signed-in member with no name, gender sought or birthday gets the name step,
 * the gender-sought step and the birthday step (the date verified, GET /api/verify/birthday); each answer goes to the
 * stub (PUT /api/user) and the flow moves on to the location step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LegacyCaptureStepsTest : AppStubTest() {
    @Test
    fun `a member without a name, a gender sought or a birthday gives each, saved on the stub, and goes on to the location step`() {
        val member = server.addMember("2015550141", firstName = "", age = 0, genderSeeking = 0)
        logIn(server, member)
        grantLocationPermission()
        val launcher = Launcher("legacy-capture")
        val onboarding = launcher.launch() as OnboardingActivity
        val name = waitFor(onboarding) { onboarding.supportFragmentManager.findFragmentById(R.id.contentPanel) as? CaptureNameFragment }
        idle(500)
        launcher.record(onboarding)

        // An empty name is refused with the step's error; a name is saved and the flow goes on
        val view = name.requireView()
        view.findViewById<View>(R.id.continueButton)!!.performClick()
        assertEquals(onboarding.getString(R.string.capture_name_error), view.findViewById<TextInputLayout>(R.id.nameWrapper)!!.error?.toString())
        view.findViewById<EditText>(R.id.name)!!.setText("Sam")
        view.findViewById<View>(R.id.continueButton)!!.performClick()

        val seeking = waitFor(onboarding) { onboarding.supportFragmentManager.findFragmentById(R.id.contentPanel) as? CaptureSeekingFragment }
        assertEquals("Sam", server.nameSeekingAndAge(member).first)
        idle(500)
        launcher.record(onboarding)
        seeking.requireView().findViewById<View>(R.id.capture_seeking_gender_woman_radio_button)!!.performClick()
        seeking.requireView().findViewById<View>(R.id.continueButton)!!.performClick()

        // The birthday, typed digit by digit in the locale's month-day-year fields, is verified and saved
        val birthday = waitFor(onboarding) { onboarding.supportFragmentManager.findFragmentById(R.id.contentPanel) as? CaptureBirthdayFragment }
        assertEquals(2, server.nameSeekingAndAge(member).second)
        val date = birthday.requireView().findViewById<View>(R.id.date_mdy)!!
        listOf(R.id.month1 to "0", R.id.month2 to "1", R.id.day1 to "0", R.id.day2 to "2",
            R.id.year1 to "1", R.id.year2 to "9", R.id.year3 to "9", R.id.year4 to "0").forEach { (id, digit) -> date.findViewById<EditText>(id)!!.setText(digit) }
        idle(500)
        launcher.record(onboarding)
        birthday.requireView().findViewById<View>(R.id.continueButton)!!.performClick()

        waitFor(onboarding) { (onboarding.supportFragmentManager.findFragmentById(R.id.contentPanel) as? CaptureLocationFragment)?.view?.takeIf { it.isShown } }
        assertEquals(Triple("Sam", 2, Period.between(LocalDate.of(1990, 1, 2), LocalDate.now()).years), server.nameSeekingAndAge(member))
    }

    @Test
    fun `a birthday in the 1900s whose third year digit is this decade's is typed whole and saved`() {
        val member = server.addMember("2015550142", age = 0)
        logIn(server, member)
        grantLocationPermission()
        val launcher = Launcher("legacy-capture-birthday")
        val onboarding = launcher.launch() as OnboardingActivity
        val birthday = waitFor(onboarding) { onboarding.supportFragmentManager.findFragmentById(R.id.contentPanel) as? CaptureBirthdayFragment }
        // 1929 in 2026: the third digit is this decade's, and the last is above this year's, a bar for years of the 2000s alone
        val year = 1909 + LocalDate.now().year % 100 / 10 * 10
        val date = birthday.requireView().findViewById<View>(R.id.date_mdy)!!
        listOf(R.id.month1 to "0", R.id.month2 to "1", R.id.day1 to "0", R.id.day2 to "2").plus(
            listOf(R.id.year1, R.id.year2, R.id.year3, R.id.year4).zip(year.toString().map { it.toString() })
        ).forEach { (id, digit) -> date.findViewById<EditText>(id)!!.setText(digit) }
        idle(500)
        birthday.requireView().findViewById<View>(R.id.continueButton)!!.performClick()

        waitFor(onboarding) { (onboarding.supportFragmentManager.findFragmentById(R.id.contentPanel) as? CaptureLocationFragment)?.view?.takeIf { it.isShown } }
        assertEquals(Period.between(LocalDate.of(year, 1, 2), LocalDate.now()).years, server.nameSeekingAndAge(member).third)
    }
}
