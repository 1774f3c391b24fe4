/*
 * Drives the claim code screen end to end under Robolectric against the stub backend of the
 * LiveModuleStarter rule, checking both the screen and the stub's coin count after each submit.
 * The stub is seeded before live.start(), and then the activity is built. Each claim goes through
 * claim(), which polls with settleOn until a success dialog has bound its reward rows. record()
 * lays out and captures that dialog and the activity behind it. The first dialog is dismissed
 * before the second claim, so claim() can only pick up the new one.
 */
package io.wondrous.sns.claimcode

import com.aa.swipe.core.BlkApplication
import launcher.ShadowProviderInstaller
import launcher.ShadowAdvertisingIdClient
import android.app.Application
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import io.wondrous.sns.LiveModuleStarter
import launcher.recordScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.live.LiveClaimCodes
import io.wondrous.sns.settleOn
import io.wondrous.sns.SnsSocialTest

/**
 * The viewer claims a code: the module's claim code screen (ClaimCodeActivity with its ClaimCodeFragment) sends the typed
 * code to the stub; an unknown code shows the not-found error, a known one adds its coins to the viewer's balance and the
 * screen shows what it unlocked. Claimed again, the code unlocks nothing more and the screen says it was already unlocked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SnsClaimCodeTest {

    @get:Rule val live = LiveModuleStarter()
    /**
     * Read from the rule when the test instance is built, so the seeding below goes into the same
     * stub that live.start() later serves.
     */
    private val backend = live.backend

    @Test
    fun theViewerClaimsACodeAndGetsItsCoins() {
        // The only code the stub knows, with one product worth 250; the unknown code typed later
        // is a different string.
        backend.claimCodes.add("SUMMER25", listOf(LiveClaimCodes.Product("250 coins", "coins.png", 250)))
        // Starting balance of 10, so a successful claim should give 10 + 250 = 260.
        backend.grantCoins(10)

        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        live.start()

        // setup() runs the activity through create, start and resume, so its views exist before
        // they are looked up.
        val screen = Robolectric.buildActivity(ClaimCodeActivity::class.java, Intent(app, ClaimCodeActivity::class.java)).setup().get()
        // a code the stub doesn't know
        screen.findViewById<TextView>(R.id.sns_claim_code_edit_text)!!.text = "WINTER25"
        screen.findViewById<View>(R.id.sns_claim_code_submit)!!.performClick()
        // The lambda returns null until the error view is shown with non-empty text, so settleOn
        // waits for the submit's result rather than reading the view too early.
        val error = settleOn { screen.findViewById<TextView>(R.id.sns_claim_code_error)!!.takeIf { it.isShown && it.text.isNotEmpty() } }
        assertEquals(app.getString(R.string.sns_claim_code_not_found_error), error.text.toString())
        // The rejected code leaves the balance at the seeded 10.
        assertEquals(10L, backend.coinsOf())

        val first = claim(screen, "SUMMER25")
        record(first, "claimed")
        assertEquals(260L, backend.coinsOf())
        assertEquals(app.getString(R.string.sns_you_unlocked), first.requireView().findViewById<TextView>(R.id.sns_claim_code_dialog_title)!!.text)
        // One row per product of the code; the stub's code has a single product.
        assertEquals(listOf("250 coins"), awardNames(first))

        // Removes the dialog at once, so the next claim's firstOrNull lookup cannot return this
        // old dialog.
        first.dismissNow()
        val again = claim(screen, "SUMMER25")
        record(again, "claimed-again")
        // Still 260: claiming the same code again adds no coins.
        assertEquals(260L, backend.coinsOf())
        assertEquals(app.getString(R.string.sns_you_already_unlocked), again.requireView().findViewById<TextView>(R.id.sns_claim_code_dialog_title)!!.text)
    }

    /** Types the code and submits it on the screen; the dialog the screen then shows. */
    private fun claim(screen: ClaimCodeActivity, code: String): ClaimCodeSuccessDialog {
        screen.findViewById<TextView>(R.id.sns_claim_code_edit_text)!!.text = code
        screen.findViewById<View>(R.id.sns_claim_code_submit)!!.performClick()
        // Null until a ClaimCodeSuccessDialog is attached, has its view and shows at least one
        // reward row. The view check comes first because awardNames calls requireView, which would
        // throw without a view.
        return settleOn {
            screen.supportFragmentManager.fragments.filterIsInstance<ClaimCodeSuccessDialog>().firstOrNull()
                ?.takeIf { it.view != null && awardNames(it).isNotEmpty() }
        }
    }

    private fun awardNames(dialog: ClaimCodeSuccessDialog): List<String> {
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.sns_claim_code_dialog_recycle_view)!!
        // Reads the RecyclerView's attached children, not its adapter's item count, so only rows
        // already laid out are listed; an empty list means none are bound yet.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.sns_claim_code_reward_text)!!.text.toString() }
    }

    private fun record(dialog: ClaimCodeSuccessDialog, name: String) {
        val root = dialog.requireDialog().window!!.decorView
        // The dialog window is measured at exactly 1080 wide and at most 1920 tall and then laid
        // out at its measured size, so the capture has a definite size. The activity capture below
        // uses its decor view's layout as it stands.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        recordScreen(root, "target/live-claimcode", name)
        (dialog.activity as Activity).window.decorView.let { recordScreen(it, "target/live-claimcode", "$name-screen") }
    }
}
