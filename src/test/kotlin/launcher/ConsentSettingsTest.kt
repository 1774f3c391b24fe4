package launcher

import android.Manifest
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.aa.swipe.consent.main.view.ConsentActivity
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.databinding.ConsentMainBinding
import com.app.swipe.main.MainActivity
import com.app.swipe.settings.SettingsActivity
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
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
import org.robolectric.shadows.ShadowLooper
import stubs.app.AppBackendConfig
import stubs.app.AppStubServer

/**
 * The privacy center from the settings screen's privacy row (shown when the server turns consent management on):
 * a consent category switched off and saved is held on the stub, and the screen shows it off when it opens again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConsentSettingsTest {
    companion object {
        private lateinit var server: AppStubServer

        // The host keeps the JVM when a thread the app lets fail ends (see AppLauncherTest)
        private val hostHandler = Thread.UncaughtExceptionHandler { thread, e -> System.err.println("uncaught in ${thread.name}: $e") }

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = AppStubServer().start()
            server.featureConfig["consentManagementEnabled"] = true
            System.setProperty(AppBackendConfig.PROPERTY, server.baseUrl)
            Thread.setDefaultUncaughtExceptionHandler(hostHandler)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            server.stop()
            System.clearProperty(AppBackendConfig.PROPERTY)
            Thread.setDefaultUncaughtExceptionHandler(null)
        }
    }

    @After
    fun restoreProcessHooks() {
        Thread.setDefaultUncaughtExceptionHandler(hostHandler)
        RxJavaPlugins.reset()
    }

    @Test
    fun `a consent category switched off is saved on the stub and shown off when the privacy center reopens`() {
        val member = server.addMember("5550300")
        runBlocking { sessionManager().login(member, server.signIn(member)) }
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val settings = openSettings(Launcher("consent-settings").launch() as MainActivity)

        val consent = openPrivacy(settings)
        val switches = await { categorySwitches(consent).takeIf { it.size == 2 } }
        assertNotNull("the consent categories are not listed", switches)
        assertEquals(listOf(true, true), switches!!.map { it.isChecked })
        // Nothing changed yet: the save button is not offered
        val save = DataBindingUtil.getBinding<ConsentMainBinding>(consent.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!.saveButton
        assertFalse(save.isEnabled)

        switches[1].performClick()
        assertTrue(await { save.takeIf { it.isEnabled } } != null)
        recordScreen(consent.window.decorView.rootView, "target/launcher/consent-settings", "changed")
        save.performClick()
        assertEquals(false, await { server.consentChoice(member, "advertising").takeIf { !it } })
        assertTrue(server.consentChoice(member, "analytics"))
        assertNotNull("the privacy center stays open after saving", await { consent.takeIf { it.isFinishing } })

        val again = openPrivacy(settings)
        assertEquals(listOf(true, false), await { categorySwitches(again).map { it.isChecked }.takeIf { it.size == 2 } })
    }

    /** The settings screen's privacy row opens the privacy center. */
    private fun openPrivacy(settings: SettingsActivity): ConsentActivity {
        val row = await { views(settings.window.decorView).firstOrNull { (it as? TextView)?.text == "Privacy settings" && it.isShown } }
        assertNotNull("no privacy row on the settings screen", row)
        (row!!.parent as View).performClick()
        val intent = await { shadowOf(settings).nextStartedActivity }
        assertEquals(ConsentActivity::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(ConsentActivity::class.java, intent).setup().get()
    }

    /** The switches of the categories a member can change. */
    private fun categorySwitches(consent: ConsentActivity): List<SwitchCompat> =
        consent.findViewById<ViewGroup>(R.id.permission_category_container)?.let { views(it).filterIsInstance<SwitchCompat>().toList() }.orEmpty()

    private fun views(view: View): Sequence<View> =
        sequenceOf(view) + ((view as? ViewGroup)?.children?.flatMap { views(it) } ?: emptySequence())
}

/** Runs the main looper (the app's work runs on its own threads too) until [find] gives a value. */
private fun <T> await(timeoutMs: Long = 30_000, find: () -> T?): T? {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        find()?.let { return it }
        Thread.sleep(50)
    }
    ShadowLooper.idleMainLooper()
    return find()
}
