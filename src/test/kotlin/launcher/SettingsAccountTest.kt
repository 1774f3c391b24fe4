/*
 * Tests the settings screen's own jobs on the app stub. Each test signs a new member in to home,
 * opens settings, clicks a row and waits for the intent in the shadow's next started activity,
 * then builds that activity by hand with Robolectric.buildActivity(...).setup(), since nothing
 * starts it on its own. Results are checked on both sides: what the stub server stored, and what a
 * freshly built screen shows when it reads it back. Each await block uses takeIf, so it gives null
 * until its condition holds. The record helpers save screens under the settings-account folder.
 */
package launcher

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.aa.swipe.auth.view.SignInActivity
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.ratecard.ui.RateCardActivity
import com.aa.swipe.settings.notifications.sms.SmsNotificationSettingsActivity
import com.aa.swipe.webview.WebViewActivity
import com.app.swipe.main.MainActivity
import com.app.swipe.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The settings screen's own jobs, from the signed-in home through the account screen's settings icon: the SMS
 * notification screen's opt-in and an email and a push notification setting saved on the stub and read back when they open again, log out back to sign-in,
 * deleting the account (cancelled at its confirmation, then confirmed), the super like row's rate card and the terms row's web page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsAccountTest : AppStubTest() {
    @Test
    fun `the SMS opt-in is saved on the stub and shown again when the screen reopens`() {
        val (home, member) = signIn("5550200")
        val settings = openSettings(home)

        val sms = openSms(settings)
        // A disabled switch counts as not loaded yet, so the takeIf keeps the result null until
        // the switch can be clicked.
        val toggle = await { smsSwitch(sms)?.takeIf { it.isEnabled } }
        assertNotNull("the SMS toggle is not loaded", toggle)
        // A new member starts opted out, so the first click below turns the opt-in on.
        assertFalse(toggle!!.isChecked)
        record(sms, "sms-off")
        toggle.performClick()
        // Both channels are opted in on the server, and the toggle stays on once the update has ended
        assertEquals(true, await { server.userSetting(member, "optInForTransactionalSms").takeIf { it == true } })
        // Marketing is read straight after the transactional value is seen, with no wait of its
        // own, so both are taken to come from the same update.
        assertEquals(true, server.userSetting(member, "optInForMarketingSms"))
        assertNotNull(await { smsSwitch(sms)?.takeIf { it.isEnabled && it.isChecked } })
        // Finishing this instance means the next check runs on a new activity, whose state can
        // only come from the server.
        sms.finish()

        // Opened again, the screen reads the opt-in back from the server
        val again = openSms(settings)
        assertNotNull("the saved opt-in is not shown", await { smsSwitch(again)?.takeIf { it.isEnabled && it.isChecked } })
        record(again, "sms-on")
    }

    @Test
    fun `the SMS opt-out is saved on the stub and the toggle turns off`() {
        val (home, member) = signIn("5550204")
        val sms = openSms(openSettings(home))
        // The first click opts in so there is something to opt out of, and the wait for the
        // checked state keeps the second click off a switch that is still updating.
        await { smsSwitch(sms)?.takeIf { it.isEnabled } }!!.performClick()
        assertNotNull(await { smsSwitch(sms)?.takeIf { it.isEnabled && it.isChecked } })

        // The switch is found again from the view tree rather than reused from the earlier await.
        smsSwitch(sms)!!.performClick()
        assertEquals(false, await { server.userSetting(member, "optInForTransactionalSms").takeIf { it == false } })
        assertEquals(false, server.userSetting(member, "optInForMarketingSms"))
        assertNotNull("the opt-out is not shown", await { smsSwitch(sms)?.takeIf { it.isEnabled && !it.isChecked } })
    }

    @Test
    fun `an email notification toggle is saved on the stub and shown again when the screen reopens`() {
        val (home, member) = signIn("5550203")
        val settings = openSettings(home)

        // The member's email settings from the server, one row each (the stub offers three, all on)
        val email = openScreen(settings, settings.getSettingsBinding().emailNotificationsContainer, "email.EmailNotificationSettingsActivity")
        // The takeIf on size 3 keeps polling until every row's switch is in the view tree, not
        // just the first one drawn.
        val toggles = await { allViews(email.window.decorView).filterIsInstance<SwitchCompat>().toList().takeIf { it.size == 3 } }
        assertNotNull("the email settings are not listed", toggles)
        assertTrue(toggles!!.all { it.isChecked })
        // Index 1 is the Messages row: after the reopen, the expected list true, false, true shows
        // only the second switch off.
        toggles[1].performClick()
        assertEquals(false, await { server.notificationSetting(member, "Email", "Messages").takeIf { !it } })
        // MutualMatch stays on, so only the clicked row changed on the server.
        assertTrue(server.notificationSetting(member, "Email", "MutualMatch"))
        record(email, "email")
        email.finish()

        val again = openScreen(settings, settings.getSettingsBinding().emailNotificationsContainer, "email.EmailNotificationSettingsActivity")
        val shown = await { allViews(again.window.decorView).filterIsInstance<SwitchCompat>().map { it.isChecked }.toList().takeIf { it.size == 3 } }
        assertEquals(listOf(true, false, true), shown)
    }

    @Test
    fun `a push notification toggle is saved on the stub and shown again when the screen reopens`() {
        val (home, member) = signIn("5550204")
        val settings = openSettings(home)

        val push = openScreen(settings, settings.getSettingsBinding().pushNotificationsContainer, "push.PushNotificationSettingsActivity")
        val toggles = await { allViews(push.window.decorView).filterIsInstance<SwitchCompat>().toList().takeIf { it.size == 3 } }
        assertNotNull("the push settings are not listed", toggles)
        // Index 0 is push Messages, so the reopened list is expected as false, true, true.
        toggles!![0].performClick()
        assertEquals(false, await { server.notificationSetting(member, "PushNotification", "Messages").takeIf { !it } })
        // Email Messages stays on, so the two channels' Messages settings are stored separately.
        assertTrue(server.notificationSetting(member, "Email", "Messages"))
        record(push, "push")
        push.finish()

        val again = openScreen(settings, settings.getSettingsBinding().pushNotificationsContainer, "push.PushNotificationSettingsActivity")
        val shown = await { allViews(again.window.decorView).filterIsInstance<SwitchCompat>().map { it.isChecked }.toList().takeIf { it.size == 3 } }
        assertEquals(listOf(false, true, true), shown)
    }

    @Test
    fun `log out ends the session and returns to the sign-in screen`() {
        val (home, _) = signIn("5550201")
        val settings = openSettings(home)
        // Precondition: the session exists before logout, so the assertFalse after it shows a
        // change.
        assertTrue(sessionManager().isLoggedIn)

        settings.getSettingsBinding().logoutCta.performClick()
        val next = await { shadowOf(settings).nextStartedActivity }
        assertEquals(SignInActivity::class.java.name, next!!.component!!.className)
        assertFalse(sessionManager().isLoggedIn)
        // The token store is emptied with it (the start finds no member next time)
        assertEquals("", await { sessionManager().getAccessToken().takeIf { it.isEmpty() } })
        // The sign-in screen is built from the captured intent, and the main looper is idled so
        // its queued start-up work runs before the screenshot.
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        record(signIn, "signed-out")
    }

    @Test
    fun `delete account, cancelled at its confirmation nothing is deleted, confirmed the account goes and sign-in is told`() {
        val (home, member) = signIn("5550202")
        val settings = openSettings(home)

        // The confirmation comes up; its cancel keeps the account and the session
        settings.getSettingsBinding().deleteCta.performClick()
        // The latest dialog is taken only while it is showing, so a dismissed dialog cannot pass.
        val confirm = await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertNotNull("no delete confirmation shown", confirm)
        record(confirm!!.window!!.decorView, "delete-confirm")
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Idling lets the dismissal run before isShowing is checked.
        ShadowLooper.idleMainLooper()
        assertFalse(confirm.isShowing)
        // A null next started activity shows the cancel led nowhere.
        assertNull(shadowOf(settings).nextStartedActivity)
        assertTrue(server.hasMember(member))
        assertTrue(sessionManager().isLoggedIn)

        // Confirmed: the account is deleted on the server, the member signed out to sign-in, which is told why
        settings.getSettingsBinding().deleteCta.performClick()
        // The identity check skips the first confirmation, which may still be the latest dialog,
        // so only a newly shown one counts.
        val again = await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it !== confirm && it.isShowing } }
        assertNotNull("no delete confirmation shown again", again)
        again!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val next = await { shadowOf(settings).nextStartedActivity }
        assertEquals(SignInActivity::class.java.name, next!!.component!!.className)
        // The sign-in intent carries the account-deleted flag; false is the default when the extra
        // is missing.
        assertTrue(next.getBooleanExtra("extraAccountDeleted", false))
        assertFalse(server.hasMember(member))
        assertFalse(sessionManager().isLoggedIn)
    }

    @Test
    fun `the super like row opens the super-like rate card with the stub's packages`() {
        // Both the flag and the package are set before signIn, so the stub already serves them
        // when the app starts.
        server.featureConfig["monetization:LikesPlus:Enabled"] = true
        server.rateCards.addPackage(10, "superlikes_5", 5, 9.99f)
        val (home, _) = signIn("5550205")
        val settings = openSettings(home)

        val row = settings.getSettingsBinding().settingsRatecardButtons.superLike
        assertEquals(View.VISIBLE, row.visibility)
        row.performClick()
        val intent = await { shadowOf(settings).nextStartedActivity }
        assertEquals(RateCardActivity::class.java.name, intent!!.component!!.className)
        val card = Robolectric.buildActivity(RateCardActivity::class.java, intent).setup().get()
        val prices = await(clockStepMs = 50) {
            // Only texts that start with $ and don't end with / are kept, so the one package's
            // 9.99f must show as exactly "$9.99".
            semantics(card.window.decorView).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") }
                .filter { it.startsWith("$") && !it.endsWith("/") }.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("$9.99"), prices)
        record(card, "super-like-rate-card")
    }

    @Test
    fun `the terms of use row opens the terms page in the app's web screen`() {
        val (home, _) = signIn("5550206")
        val settings = openSettings(home)

        val label = settings.getString(R.string.terms_of_use)
        // The row is the parent of the label's TextView; first throws if no TextView has the
        // label, which fails the test at once.
        val row = allViews(settings.window.decorView).filterIsInstance<TextView>().first { it.text == label }.parent as View
        // isShown is true only if the row and all its ancestors are visible.
        assertTrue(row.isShown)
        row.performClick()
        val intent = await { shadowOf(settings).nextStartedActivity }
        assertEquals(WebViewActivity::class.java.name, intent!!.component!!.className)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertFalse(page.isFinishing)
        // single fails unless the page holds exactly one WebView, and the shadow's last loaded URL
        // must be the terms URL resource.
        val web = allViews(page.window.decorView).filterIsInstance<WebView>().single()
        assertEquals(settings.getString(R.string.url_terms_and_conditions), shadowOf(web).lastLoadedUrl)
    }

    /**
     * Clicks the SMS row, checks where the intent points and builds that screen, the same path as
     * openScreen but typed.
     */
    private fun openSms(settings: SettingsActivity): SmsNotificationSettingsActivity {
        settings.getSettingsBinding().smsNotificationsContainer.performClick()
        val intent = await { shadowOf(settings).nextStartedActivity }
        assertEquals(SmsNotificationSettingsActivity::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(SmsNotificationSettingsActivity::class.java, intent).setup().get()
    }

    /** The notification screen a settings row opens ([screen]: its class under settings.notifications). */
    private fun openScreen(settings: SettingsActivity, row: View, screen: String): Activity {
        // The screen name is appended to the notifications package, for example
        // "email.EmailNotificationSettingsActivity" becomes
        // com.aa.swipe.settings.notifications.email.EmailNotificationSettingsActivity.
        row.performClick()
        val intent = await { shadowOf(settings).nextStartedActivity }
        assertEquals("com.aa.swipe.settings.notifications.$screen", intent!!.component!!.className)
        // The class is loaded from the intent's name, so one helper serves both the email and push
        // screens; asSubclass throws if the class is not an Activity.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
    }

    /**
     * Takes the first SwitchCompat in the tree, or null while there is none, which lets await keep
     * polling.
     */
    private fun smsSwitch(activity: Activity): SwitchCompat? = allViews(activity.window.decorView).filterIsInstance<SwitchCompat>().firstOrNull()

    /**
     * Activity screens go through recordActivityScreen into the settings-account folder.
     */
    private fun record(activity: Activity, name: String) = recordActivityScreen(activity, "settings-account", name)

    /**
     * For views that are not an activity's own screen, such as a dialog's decor view, recorded to
     * the same folder.
     */
    private fun record(view: View, name: String) = recordScreen(view, "target/launcher/settings-account", name)

    /** A member signed in on the app stub, the app started from the launcher: home and the member. */
    private fun signIn(phoneNumber: String): Pair<MainActivity, String> {
        // The launcher is named after the phone number, so each test's recordings stay apart.
        val member = server.addMember(phoneNumber)
        return signInToHome(server, member, Launcher("settings-account-$phoneNumber")) to member
    }
}
