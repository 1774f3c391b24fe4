package launcher

import android.app.Activity
import android.content.Intent
import android.content.ClipData
import android.provider.MediaStore
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.capturephoto.model.CapturePhotoState
import com.aa.swipe.capturephoto.view.CapturePhotoFragment
import com.aa.swipe.cropper.CropImageView
import com.aa.swipe.cropphoto.view.PhotoCropActivityV2
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.aa.swipe.R
import com.aa.swipe.auth.sms.view.SmsCodeFragment
import com.aa.swipe.auth.sms.view.SmsPhoneFragment
import com.aa.swipe.auth.sms.vm.SmsAuthViewModel
import com.aa.swipe.captureemail.view.CaptureEmailFragment
import com.aa.swipe.capturegender.view.CaptureGenderFragment
import com.aa.swipe.capturename.model.CaptureNameAction
import com.aa.swipe.capturename.view.CaptureNameFragment
import com.aa.swipe.captureseeking.view.CaptureSeekingFragment
import com.aa.swipe.capturebirthday.view.CaptureBirthdayFragment
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.createuser.view.CreateUserActivity
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.registeruser.view.RegisterUserFragment
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.swiper.view.pager.SwiperPager
import com.app.swipe.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate
import java.util.concurrent.TimeUnit

/**
 * Signing in with a phone number from the signed-out start: the sign-in screen's phone button opens the create-user
 * flow on its phone step, the number "sends" a code (the stub's SMS stand-in), the code step signs the member in and
 * the flow routes them on to home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class PhoneSignInTest : AppStubTest() {
    companion object {
        /**
         * This is the bare number of the member signed in by the first test; numbers from another
         * country pass their country code to the stub separately.
         */
        private const val PHONE = "2015550123"
    }

    @Test
    fun `a member signs in with the phone number and the code the stub sent, and home opens with their deck`() {
        // Adding the member first makes this number an existing account, which is why the code
        // step ends in MainActivity here rather than in the sign-up steps.
        server.addMember(PHONE, photoUrls = listOf(server.photoUrl("alex")))
        // This is the candidate the final assertion expects as the deck's current user, checked by
        // name.
        server.addMember("2015550199", firstName = "Jordan", age = 27, gender = 2, genderSeeking = 1,
            photoUrls = listOf(server.photoUrl("jordan")), latitude = 40.75, longitude = -73.98)
        setUpDevice()
        val launcher = Launcher("phone-sign-in")
        val (createUser, phone) = openPhoneStep(launcher)

        phone.binding.mobileNumber.setText(PHONE)
        phone.binding.continueBtn.performClick()
        val code = waitFor(createUser) { createUser.step() as? SmsCodeFragment }
        launcher.record(createUser)

        // sentCode reads the code the stub issued for this number when continue was tapped on the
        // phone step.
        code.binding.smsCode.setText(server.sentCode(PHONE))
        code.binding.continueBtn.performClick()
        val intent = waitFor(createUser) { shadowOf(createUser).nextStartedActivity }
        launcher.record(createUser)
        // Once the code has been used to sign in, the stub no longer holds it, so sentCode returns
        // null.
        assertNull(server.sentCode(PHONE))

        val home = start(launcher, intent)
        assertEquals(MainActivity::class.java, home.javaClass)
        // waitFor yields the pager only once its currentUser is set, that is, once the deck has a
        // card to show.
        val deck = waitFor(home) { home.findViewById<SwiperPager>(R.id.swiper_pager)?.takeIf { it.currentUser.value != null } }
        idle(1_000)
        launcher.record(home)
        assertEquals("Jordan", deck.currentUser.value?.name)
    }

    @Test
    fun `a new member's phone number leads through the sign-up's steps, its registration, the brand survey and a photo to home`() {
        // Adds two survey answers, of which only answerId 8 takes free text. Later, the second row
        // of the list is picked and expected to save answerId 8.
        server.registrationSurvey += listOf(mapOf("answerId" to 8, "answer" to "Other", "isTextInput" to true), mapOf("answerId" to 3, "answer" to "A friend"))
        server.addMember("2015550178", firstName = "Riley", photoUrls = listOf(server.photoUrl("riley")))
        // Registers DeviceMedia as a content provider under the authority media before the flow
        // starts.
        Robolectric.setupContentProvider(DeviceMedia::class.java, "media")
        setUpDevice()
        val launcher = Launcher("phone-sign-in-new-member")
        // The registration button is used here instead of the default one, and the number typed
        // next belongs to no member on the stub.
        val (createUser, phone) = openPhoneStep(launcher, R.id.sms_reg_button)
        phone.binding.mobileNumber.setText("2015550177")
        phone.binding.continueBtn.performClick()
        val code = waitFor(createUser) { createUser.step() as? SmsCodeFragment }
        code.binding.smsCode.setText(server.sentCode("2015550177"))
        code.binding.continueBtn.performClick()

        val email = waitFor(createUser) { createUser.step() as? CaptureEmailFragment }
        idle(500)
        launcher.record(createUser)
        email.binding.email.setText("new.member@example.com")
        email.binding.emailContinueBtn.performClick()
        // The email reaches the stub after the click, so the test waits for it to be stored before
        // comparing.
        waitFor(createUser) { server.registrationEmail("2015550177") }
        assertEquals("new.member@example.com", server.registrationEmail("2015550177"))

        // The name step: an empty name keeps continue off; a name the stub refuses shows its error; a good one moves on
        val name = waitFor(createUser) { createUser.step() as? CaptureNameFragment }.viewModel
        idle(500)
        launcher.record(createUser)
        name.dispatchAction(CaptureNameAction.OnNameChanged(""))
        // waitFor yields the state once the empty name has landed in it, and continueEnabled must
        // then be false.
        assertFalse(waitFor(createUser) { name.state.value.takeIf { it.name.isEmpty() } }.continueEnabled)
        // Because the stub refuses this name, the wait on errorText ends once the refusal arrives;
        // the good name is then sent in its place.
        name.dispatchAction(CaptureNameAction.OnNameChanged("Sam2"))
        name.dispatchAction(CaptureNameAction.ContinueTapped)
        waitFor(createUser) { name.state.value.errorText }
        name.dispatchAction(CaptureNameAction.OnNameChanged("Sam"))
        name.dispatchAction(CaptureNameAction.ContinueTapped)

        // The gender step: a gender's button (its id the gender's code), then continue; the flow moves on to the gender sought
        val gender = waitFor(createUser) { (createUser.step() as? CaptureGenderFragment)?.view?.findViewById<RadioButton>(Gender.FEMALE.value) }
        idle(500)
        launcher.record(createUser)
        gender.performClick()
        createUser.findViewById<View>(R.id.continue_btn)!!.performClick()

        // The gender sought: a gender's button, then continue; the flow moves on to the birthday
        val seeking = waitFor(createUser) { (createUser.step() as? CaptureSeekingFragment)?.view }
        idle(500)
        launcher.record(createUser)
        seeking.findViewById<View>(R.id.capture_seeking_gender_male_radio_button)!!.performClick()
        seeking.findViewById<View>(R.id.continue_btn)!!.performClick()

        // The birthday (month, day, year): one under the minimum age is refused and the step stays; an adult's moves on
        val birthday = waitFor(createUser) { createUser.step() as? CaptureBirthdayFragment }
        // These are eight single-digit fields in month, day and year order inside date_mdy. enter
        // zips them with the date string's characters, so a string shorter than eight leaves the
        // later fields untouched.
        val fields = listOf(R.id.ed_month_1, R.id.ed_month_2, R.id.ed_day_1, R.id.ed_day_2, R.id.ed_year_1, R.id.ed_year_2, R.id.ed_year_3, R.id.ed_year_4)
            .map { birthday.requireView().findViewById<View>(R.id.date_mdy)!!.requireViewById<EditText>(it) }
        fun enter(date: String) = fields.zip(date.toList()).forEach { (field, digit) -> field.setText(digit.toString()) }
        // A birthday on the first of January ten years back is under the minimum age, so an alert
        // dialog opens and the step must stay CaptureBirthdayFragment.
        enter("0101${LocalDate.now().year - 10}")
        createUser.findViewById<View>(R.id.continue_button)!!.performClick()
        waitFor(createUser) { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        idle(500)
        launcher.record(createUser)
        assertEquals(birthday, createUser.step())
        // This adult birthday passes the check, and the flow goes on to RegisterUserFragment.
        enter("06151990")
        createUser.findViewById<View>(R.id.continue_button)!!.performClick()

        // The registration: the stub creates the member from what the flow sent and signs them in; the flow moves on
        waitFor(createUser) { createUser.step() as? RegisterUserFragment }
        // accountOf becomes non-null once the stub has created the member for this number. The
        // returned member then keys the consent, survey and photo lookups.
        val member = waitFor(createUser) { server.accountOf("2015550177") }
        // The stub holds the member, with the legal consent the registration gave
        waitFor(createUser) { server.legalConsents(member).singleOrNull() }

        // The brand survey: the stub's answers, the free-text one (last) picked with a reason; continue keeps it on the stub
        val answers = waitFor(createUser) { createUser.step()?.view?.findViewById<RecyclerView>(R.id.brandSurveyRecycler)?.takeIf { it.childCount == 2 } }
        answers.getChildAt(1).performClick()
        waitFor(createUser) { answers.getChildAt(1).findViewById<EditText>(R.id.brandSurveyResponse)?.takeIf { it.isShown } }.setText("A podcast")
        idle(500)
        launcher.record(createUser)
        createUser.findViewById<View>(R.id.brandSurveyContinue)!!.performClick()
        val survey = waitFor(createUser) { server.registrationSurveyData(member).singleOrNull() }
        // The survey's answers hold exactly one entry, and single fails the test if there are more
        // or fewer.
        val answer = (survey["answers"] as List<*>).single() as Map<*, *>
        // The numbers are cast through Number to Int, so the stored numeric type does not affect
        // the comparison with question 1, answer 8 and the typed reason.
        assertEquals(listOf(1, 8, "A podcast"), listOf((survey["questionId"] as Number).toInt(), (answer["answerId"] as Number).toInt(), answer["textAnswer"]))

        // The photo step: an empty slot offers the sources; the gallery's picture is cropped, uploaded and shown; continue
        // moves on through the location to home, with the deck's first member
        val photos = waitFor(createUser) { (createUser.step() as? CapturePhotoFragment)?.takeIf { it.capturePhotoViewModel.state.value is CapturePhotoState.Loaded } }
        photos.requireView().findViewById<View>(R.id.image1Container)!!.performClick()
        // Item 1 of the source dialog is clicked, and the next wait expects it to start an
        // ACTION_PICK_IMAGES request.
        waitFor(createUser) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }.listView.performItemClick(null, 1, 1)
        val picker = waitFor(createUser) { shadowOf(createUser).peekNextStartedActivityForResult()?.intent?.takeIf { it.action == MediaStore.ACTION_PICK_IMAGES } }
        // Answers the picker with a 600 by 900 picture, passed as a raw URI in clipData.
        shadowOf(createUser).receiveResult(picker, Activity.RESULT_OK, Intent().apply { clipData = ClipData.newRawUri(null, devicePicture("8", 600, 900)) })
        val cropIntent = waitFor(createUser) {
            shadowOf(createUser).peekNextStartedActivityForResult()?.intent?.takeIf { it.component?.className == PhotoCropActivityV2::class.java.name }
        }
        // The crop activity is built by hand from the intent the flow started. Its result code and
        // intent are fed back to createUser once it finishes.
        val crop = Robolectric.buildActivity(PhotoCropActivityV2::class.java, cropIntent).setup().get()
        // The test waits until the crop view has a crop rectangle before tapping done.
        waitFor(crop) { crop.requireViewById<CropImageView>(R.id.cropImageView).cropRect }
        crop.requireViewById<View>(R.id.photo_crop_done).performClick()
        waitFor(crop) { crop.takeIf { it.isFinishing } }
        shadowOf(createUser).receiveResult(cropIntent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        // The upload is confirmed when the stub holds exactly one photo URL for the new member.
        waitFor(createUser) { server.photoUrls(member).singleOrNull() }
        // The slot counts as shown only once its drawable has a positive intrinsic width.
        waitFor(createUser) { photos.requireView().findViewById<ImageView>(R.id.image1)?.drawable?.takeIf { it.intrinsicWidth > 0 } }
        idle(500)
        launcher.record(createUser)
        setRecentGpsFix()  // the location step asks the device for a fix again
        photos.requireView().findViewById<View>(R.id.continueBtn)!!.performClick()
        // Other activities may be started before home, so the wait keeps polling until the started
        // intent targets MainActivity.
        val home = start(launcher, waitFor(createUser) { shadowOf(createUser).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } })
        val deck = waitFor(home) { home.findViewById<SwiperPager>(R.id.swiper_pager)?.takeIf { it.currentUser.value != null } }
        idle(1_000)
        launcher.record(home)
        // The deck must open on the first entry of the stub's deck for the new member.
        assertEquals(server.deckOf(member).first(), deck.currentUser.value?.id)
    }

    @Test
    fun `the country picked in the phone step's picker gets the code, and its member signs in`() {
        // Adds a second country with one valid length of 10 digits, so the picker lists two rows
        // and the second is this one.
        server.phoneCountries += mapOf("countryName" to "United Kingdom", "iso2Code" to "GB", "phoneCountryCode" to 44,
            "phoneValidationDetails" to mapOf("explicitLengths" to listOf(10)), "icon" to "\uD83C\uDDEC\uD83C\uDDE7")
        // The member is stored under country code 44, so the code lookup below has to pass that
        // code as well.
        server.addMember("7700900123", countryCode = "44")
        setUpDevice()
        val launcher = Launcher("phone-sign-in-country")
        val (createUser, phone) = openPhoneStep(launcher)
        // Continue with no number shows the step's error
        phone.binding.continueBtn.performClick()
        // Continue with an empty number sets the wrapper's error, and waitFor ends once that error
        // is non-null.
        waitFor(createUser) { phone.binding.mobileNumberWrapper.error }

        phone.binding.countryCode.performClick()
        // picker is a lambda, so each call looks the fragment up again; this lets the test see it
        // disappear.
        val picker = { createUser.supportFragmentManager.findFragmentByTag("countryCodePicker") }
        val rows = waitFor(createUser) { picker()?.view?.findViewById<RecyclerView>(R.id.rv_countryCode_list)?.takeIf { it.childCount == 2 } }
        idle(500)
        launcher.record(createUser)
        rows.getChildAt(1).performClick()
        // The test waits until the code field shows +44 and the picker fragment has gone before
        // typing the number.
        waitFor(createUser) { phone.binding.code.text.toString().takeIf { it == "+44" && picker() == null } }
        phone.binding.mobileNumber.setText("7700900123")
        phone.binding.continueBtn.performClick()
        val code = waitFor(createUser) { createUser.step() as? SmsCodeFragment }
        code.binding.smsCode.setText(server.sentCode("7700900123", countryCode = "44"))
        code.binding.continueBtn.performClick()
        val intent = waitFor(createUser) { shadowOf(createUser).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, intent.component?.className)
    }

    @Test
    fun `a wrong code shows the code step's error and stays on it`() {
        server.addMember("2015550124")
        setUpDevice()
        val launcher = Launcher("phone-sign-in-wrong-code")
        val (createUser, phone) = openPhoneStep(launcher)
        phone.binding.mobileNumber.setText("2015550124")
        phone.binding.continueBtn.performClick()
        val code = waitFor(createUser) { createUser.step() as? SmsCodeFragment }

        val sent = server.sentCode("2015550124")!!
        // Picks a code that differs from the sent one: 111111, or 222222 when 111111 is the code
        // that was sent.
        code.binding.smsCode.setText(if (sent == "111111") "222222" else "111111")
        code.binding.continueBtn.performClick()
        waitFor(createUser) { code.binding.smsCodeLayout.error }
        idle(1_000)
        launcher.record(createUser)

        assertNotNull(code.binding.smsCodeLayout.error)
        // The wrong code leaves the same code fragment as the current step, starts no activity and
        // does not finish createUser.
        assertEquals(code, createUser.step())
        assertNull(shadowOf(createUser).nextStartedActivity)
        assertFalse(createUser.isFinishing)
    }
}
