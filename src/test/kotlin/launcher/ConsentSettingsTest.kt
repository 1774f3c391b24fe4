/*
 * Turns on consent management through the stub's feature config before any test runs. Each test
 * then signs in a fresh member, opens settings, and reaches ConsentActivity by tapping the privacy
 * row and building the activity from the captured intent. Views are found by walking the tree.
 * Category switches are keyed by the label in the first child of their row. A partner's switch is
 * a fixed child of the first partner row. The save button comes from the screen's data binding.
 * Changes are checked on the stub with consentChoice and, in most tests, on a privacy centre
 * opened again from the same settings screen.
 */
package launcher

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingUtil
import com.aa.swipe.R
import com.aa.swipe.consent.main.view.ConsentActivity
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.databinding.ConsentMainBinding
import com.app.swipe.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The privacy centre from the settings screen's privacy row (shown when the server turns consent management on):
 * a consent category switched off and saved is held on the stub, and the screen shows it off when it opens again; a
 * category's details change it too, and a partner's details change that partner; refuse all turns everything off;
 * leaving with an unsaved change asks first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConsentSettingsTest : AppStubTest() {
    /**
     * server is reached from this static hook, so it is shared by the class's tests, and the flag
     * holds for all of them.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun enableConsentManagement() {
            // Set once, before any member signs in, so every test's session sees consent
            // management on.
            server.featureConfig["consentManagementEnabled"] = true
        }
    }

    @Test
    fun `a consent category switched off is saved on the stub and shown off when the privacy centre reopens`() {
        val member = server.addMember("5550300")
        val settings = openSettings(signInToHome(server, member, Launcher("consent-settings")))

        val consent = openPrivacy(settings)
        // Two categories are expected, and waiting for that size keeps the check from reading a
        // container that is still filling.
        val switches = await { categorySwitches(consent).takeIf { it.size == 2 } }
        assertNotNull("the consent categories are not listed", switches)
        // Both categories start on for a new member.
        assertEquals(mapOf("Allow Analytics" to true, "Allow Advertising" to true), switches!!.mapValues { it.value.isChecked })
        // Nothing changed yet: the save button is not offered
        val save = saveButton(consent)
        assertFalse(save.isEnabled)

        // One toggle is enough to enable save. The wait below allows for the enabled state to
        // update after the click.
        switches.getValue("Allow Advertising").performClick()
        assertTrue(await { save.takeIf { it.isEnabled } } != null)
        recordActivityScreen(consent, "consent-settings", "changed")
        save.performClick()
        // takeIf { !it } gives null while the stub still reports true, so await keeps polling
        // until the save lands. A stub that stays true fails the assert.
        assertEquals(false, await { server.consentChoice(member, "advertising").takeIf { !it } })
        assertTrue(server.consentChoice(member, "analytics"))
        // Saving finishes the privacy centre, so a finishing activity is the sign the save went
        // through.
        assertNotNull("the privacy centre stays open after saving", await { consent.takeIf { it.isFinishing } })

        // A new ConsentActivity from the same settings screen has to read the choice back from the
        // stub, so the check covers what was stored and not just the closed screen's state.
        val again = openPrivacy(settings)
        assertEquals(mapOf("Allow Analytics" to true, "Allow Advertising" to false),
            await { categorySwitches(again).mapValues { it.value.isChecked }.takeIf { it.size == 2 } })
    }

    @Test
    fun `a category's details switch off its new trackers, and the save keeps that on the stub`() {
        val member = server.addMember("5550301")
        val consent = openPrivacy(openSettings(signInToHome(server, member, Launcher("consent-details"))))

        val link = await { findShownText(consent.window.decorView, "Choose partners for Advertising") }
        assertNotNull("no personalize link on the advertising row", link)
        (link!!.parent as View).performClick()
        // The category's switch for new trackers is expected to be on and shown once the details
        // open. Turning it off is the only change made there.
        val trackers = await { consent.findViewById<SwitchCompat>(R.id.categoryNewSwitch)?.takeIf { it.isShown && it.isChecked } }
        assertNotNull("the category's details do not open", trackers)
        trackers!!.performClick()
        recordActivityScreen(consent, "consent-details", "changed")

        // Back on the list, the advertising switch shows off although it was never touched. Save
        // is enabled by the change made in the details.
        pressUp(consent)
        assertEquals(false, await { categorySwitches(consent)["Allow Advertising"]?.isChecked?.takeIf { !it } })
        assertTrue(saveButton(consent).isEnabled)
        saveButton(consent).performClick()
        // Only advertising turns off; analytics keeps its earlier value.
        assertEquals(false, await { server.consentChoice(member, "advertising").takeIf { !it } })
        assertTrue(server.consentChoice(member, "analytics"))
    }

    @Test
    fun `a partner's details switch it off, the save keeps that on the stub, and the reopened details show it off`() {
        val member = server.addMember("5550303")
        val settings = openSettings(signInToHome(server, member, Launcher("consent-partner")))
        val consent = openPrivacy(settings)
        // The first partner row's children are read by position: 0 is the name, 1 opens the
        // details, and 2 is the switch that partnerRowSwitch reads.
        val row = openPartnerRow(consent)
        assertEquals("Ad Network", (row.getChildAt(0) as TextView).text.toString())
        row.getChildAt(1).performClick()
        // The details show the partner once it is loaded: its name, then its switch
        val details = await { (findShownText(consent.window.decorView, "Ad Network")?.parent as? ViewGroup)?.takeIf { it.id == R.id.consent_switch_container } }
        assertNotNull("the partner's details do not open", details)
        val partnerSwitch = details!!.getChildAt(1) as SwitchCompat
        assertTrue(partnerSwitch.isChecked)
        partnerSwitch.performClick()
        recordActivityScreen(consent, "consent-partner", "changed")

        // The first up returns from the partner's details to the category's details, where the
        // row's switch must now show off.
        pressUp(consent)
        assertNotNull("the category's details do not show the partner off",
            await { partnerRowSwitch(consent)?.takeIf { !it.isChecked && it.isShown } })
        // The second up returns to the main list, where the save button lives.
        pressUp(consent)
        assertNotNull("the save button is not offered", await { saveButton(consent).takeIf { it.isEnabled && it.isShown } })
        saveButton(consent).performClick()
        assertEquals(false, await { server.consentChoice(member, "ad_network").takeIf { !it } })
        // The other two ids checked stay on, so only ad_network changed.
        assertTrue(server.consentChoice(member, "metrics_co") && server.consentChoice(member, "advertising"))

        val again = openPrivacy(settings)
        openPartnerRow(again)
        // No wait is needed here, because openPartnerRow already waited for the row and its switch
        // is read at once.
        assertEquals(false, partnerRowSwitch(again)!!.isChecked)
    }

    @Test
    fun `refuse all turns every category and partner off on the stub, and the reopened privacy centre shows them off`() {
        val member = server.addMember("5550304")
        val settings = openSettings(signInToHome(server, member, Launcher("consent-refuse-all")))
        val consent = openPrivacy(settings)
        // The categories are awaited first so the refuse-all text below belongs to a loaded
        // screen.
        await { categorySwitches(consent).takeIf { it.size == 2 } }
        // The refuse-all control is found by its shown text and clicked directly; the !! fails the
        // test if it is missing.
        findShownText(consent.window.decorView, "Privacy preference dashboard refuse all")!!.performClick()
        assertNotNull("the privacy centre stays open", await { consent.takeIf { it.isFinishing } })
        // Every id checked in this class comes back false after refuse all.
        assertEquals(listOf(false, false, false, false),
            listOf("analytics", "advertising", "metrics_co", "ad_network").map { server.consentChoice(member, it) })

        val again = openPrivacy(settings)
        assertEquals(mapOf("Allow Analytics" to false, "Allow Advertising" to false),
            await { categorySwitches(again).mapValues { it.value.isChecked }.takeIf { it.size == 2 } })
    }

    @Test
    fun `leaving with an unsaved change asks first, and leaving without saving keeps the stub's choice`() {
        val member = server.addMember("5550302")
        val consent = openPrivacy(openSettings(signInToHome(server, member, Launcher("consent-unsaved"))))
        // Analytics is switched off, but this change is never saved.
        await { categorySwitches(consent).takeIf { it.size == 2 } }!!.getValue("Allow Analytics").performClick()
        assertNotNull(await { saveButton(consent).takeIf { it.isEnabled } })

        // Up with an unsaved change shows a dialog instead of finishing, so the screen must still
        // be open while the dialog shows.
        pressUp(consent)
        val dialog = await { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        assertNotNull("no unsaved-changes dialog", dialog)
        assertFalse(consent.isFinishing)
        // The positive button leaves without saving. The stub still has analytics on because no
        // save was sent.
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertNotNull("the privacy centre stays open", await { consent.takeIf { it.isFinishing } })
        assertTrue(server.consentChoice(member, "analytics"))
    }

    /**
     * The content view's first child is the root of the ConsentMainBinding layout, and getBinding
     * returns that layout's binding. Either !! fails the test if the content view or its binding
     * is missing.
     */
    private fun saveButton(consent: ConsentActivity) =
        DataBindingUtil.getBinding<ConsentMainBinding>(consent.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!.saveButton

    /** The toolbar's up button. */
    private fun pressUp(consent: ConsentActivity) =
        allViews(saveButton(consent).rootView).filterIsInstance<ImageButton>().first { it.contentDescription == "Navigate up" }.performClick()

    /** The settings screen's privacy row opens the privacy centre. */
    private fun openPrivacy(settings: SettingsActivity): ConsentActivity {
        // The row's label is waited on until shown; its parent row takes the click.
        val row = await { findShownText(settings.window.decorView, "Privacy settings") }
        assertNotNull("no privacy row on the settings screen", row)
        (row!!.parent as View).performClick()
        // Robolectric records the privacy centre's intent, and setup takes the built activity
        // through create, start and resume.
        val intent = await { shadowOf(settings).nextStartedActivity }
        assertEquals(ConsentActivity::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(ConsentActivity::class.java, intent).setup().get()
    }

    /** The advertising category's details opened from its personalize link: its first partner's row. */
    private fun openPartnerRow(consent: ConsentActivity): ViewGroup {
        val link = await { findShownText(consent.window.decorView, "Choose partners for Advertising") }
        assertNotNull("no personalize link on the advertising row", link)
        (link!!.parent as View).performClick()
        // The first child of the partner container is the first partner's row. The cast gives null
        // while the row is missing, so await keeps polling.
        val row = await { consent.findViewById<ViewGroup>(R.id.permissionPartnerContainer)?.getChildAt(0) as? ViewGroup }
        assertNotNull("the category's details list no partner", row)
        return row!!
    }

    /**
     * Index 2 of the first partner row is its switch. A missing container or row, or a view of
     * another type, gives null.
     */
    private fun partnerRowSwitch(consent: ConsentActivity): SwitchCompat? =
        (consent.findViewById<ViewGroup>(R.id.permissionPartnerContainer)?.getChildAt(0) as? ViewGroup)?.getChildAt(2) as? SwitchCompat

    /** The switches of the categories a member can change, by their rows' labels. */
    private fun categorySwitches(consent: ConsentActivity): Map<String, SwitchCompat> =
        consent.findViewById<View>(R.id.permission_category_container)?.let { container ->
            allViews(container).filterIsInstance<SwitchCompat>().associateBy { ((it.parent as ViewGroup).getChildAt(0) as TextView).text.toString() }
        }.orEmpty()
}
