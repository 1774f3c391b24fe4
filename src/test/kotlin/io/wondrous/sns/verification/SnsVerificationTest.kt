package io.wondrous.sns.verification

import com.aa.swipe.core.BlkApplication
import launcher.ShadowProviderInstaller
import launcher.ShadowAdvertisingIdClient
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import io.wondrous.sns.LiveModuleStarter
import io.wondrous.sns.SnsLive
import io.wondrous.sns.verification.badge.SolicitVerificationActivity
import io.wondrous.sns.verification.terms.VerificationTermsActivity
import launcher.recordScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The member is asked to verify: the module's solicit screen (SolicitVerificationActivity with its fragment) opens the
 * verification terms (VerificationManager.startTermsActivity); both boxes checked enable "get started", which asks the
 * verification repository for the biometrics confirmation email. The module's default repository (the app gives none)
 * answers with an error, so the terms stay open with the failure toast, which a rebuilt terms screen does not show again;
 * the solicit screen then closes cleanly.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SnsVerificationTest {

    @get:Rule val live = LiveModuleStarter()

    @Test
    fun theMemberAcceptsTheTermsAndTheEmailFails() {
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        live.start()

        val solicitScreen = Robolectric.buildActivity(SolicitVerificationActivity::class.java, Intent(app, SolicitVerificationActivity::class.java)
            .putExtra("SolicitVerificationActivity.title", "Get verified")
            .putExtra("SolicitVerificationActivity.message", "Verify to get the badge")).setup()
        val solicit = solicitScreen.get()
        idle()
        recordScreen(solicit.window.decorView, "target/live-verification", "solicit")
        assertEquals("Verify to get the badge", solicit.findViewById<TextView>(R.id.solicit_verification_message)!!.text.toString())

        solicit.findViewById<View>(R.id.solicit_verification_button)!!.performClick()
        idle()
        val started = shadowOf(solicit).nextStartedActivityForResult
        assertEquals(VerificationTermsActivity::class.java.name, started.intent.component!!.className)

        val termsScreen = Robolectric.buildActivity(VerificationTermsActivity::class.java, started.intent).setup()
        val terms = termsScreen.get()
        idle()
        val getStarted = terms.findViewById<View>(R.id.sns_verification_terms_get_started_btn)!!
        assertFalse(getStarted.isEnabled)
        terms.findViewById<CheckBox>(R.id.sns_verification_terms_check_box_terms)!!.isChecked = true
        terms.findViewById<CheckBox>(R.id.sns_verification_terms_check_box_consents)!!.isChecked = true
        idle()
        assertTrue(getStarted.isEnabled)
        recordScreen(terms.window.decorView, "target/live-verification", "terms")

        getStarted.performClick()
        idle()
        assertEquals(app.getString(R.string.sns_verification_biometrics_confirmation_email_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(terms.isFinishing)

        // turning the screen rebuilds the terms on the same view model: the failure is not told again
        val toasts = ShadowToast.shownToastCount()
        termsScreen.recreate()
        idle()
        assertEquals(toasts, ShadowToast.shownToastCount())

        // leaving the solicit screen releases its verification manager (and the navigator) without a failure
        solicitScreen.pause().stop().destroy()
    }

    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
}
