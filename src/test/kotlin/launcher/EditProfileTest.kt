package launcher

import android.Manifest
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.editprofile.main.view.EditUserActivity
import com.aa.swipe.session.manager.SessionManager
import com.aa.swipe.v3.account.presentation.AccountWrapperFragment
import com.app.swipe.main.MainActivity
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * Editing one's profile, from the signed-in home through the account screen's edit icon: the about-me typed in the
 * profile editor is saved on the stub when the editor closes, and shows when the editor opens again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditProfileTest {
    companion object {
        private lateinit var server: AppStubServer

        // The host keeps the JVM when a thread the app lets fail ends (see AppLauncherTest)
        private val hostHandler = Thread.UncaughtExceptionHandler { thread, e -> System.err.println("uncaught in ${thread.name}: $e") }

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = AppStubServer().start()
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
    fun `the about-me edited in the profile editor is saved on the stub and shown when the editor opens again`() {
        val member = server.addMember("5550300", essay = "Coffee first, then mountains")
        val home = signIn(member)

        val account = openAccount(home)
        val editor = openEditor(home, account)
        val aboutMe = await { editText(editor, "Coffee first, then mountains") }
        assertNotNull("the editor does not show the member's about-me", aboutMe)
        record(editor, "loaded")
        aboutMe!!.setText("Weekend hikes and a good book")
        ShadowLooper.idleMainLooper()

        // Leaving the editor saves what changed
        editor.onBackPressedDispatcher.onBackPressed()
        assertEquals("Weekend hikes and a good book", await { server.essay(member)?.takeIf { it.startsWith("Weekend") } })

        // Opened again, the editor reads the about-me back from the server
        val again = openEditor(home, account)
        assertNotNull("the saved about-me is not shown", await { editText(again, "Weekend hikes and a good book") })
        record(again, "saved")
    }

    /** Home's profile item shows the account screen. */
    private fun openAccount(home: MainActivity): View {
        val profile = await { home.findViewById<View>(R.id.navProfile)?.takeIf { it.isShown } }
        assertNotNull("no profile item in home's navigation", profile)
        (profile!!.parent as View).performClick()
        val account = await {
            (home.supportFragmentManager.findFragmentByTag(MainActivity.CURRENT_FRAGMENT_TAG) as? AccountWrapperFragment)?.view?.takeIf { it.isShown }
        }
        assertNotNull("the account screen is not shown", account)
        return account!!
    }

    /** The account screen's edit icon opens the profile editor. */
    private fun openEditor(home: MainActivity, account: View): EditUserActivity {
        // The avatar's two action icons carry no labels: edit on its left, settings on its right (ProfileHeader)
        val editIcon = await {
            semantics(account).filter { SemanticsActions.OnClick in it.config && SemanticsProperties.ContentDescription !in it.config }
                .takeIf { it.size == 2 }?.minBy { it.boundsInRoot.left }
        }
        assertNotNull("no edit icon on the account screen", editIcon)
        editIcon!!.config[SemanticsActions.OnClick].action!!.invoke()
        val intent = await { shadowOf(home).nextStartedActivity }
        assertEquals(EditUserActivity::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(EditUserActivity::class.java, intent).setup().get()
    }

    private fun editText(editor: EditUserActivity, text: String): EditText? =
        views(editor.window.decorView).filterIsInstance<EditText>().firstOrNull { it.text.toString() == text }

    private fun views(view: View): Sequence<View> =
        sequenceOf(view) + ((view as? ViewGroup)?.children?.flatMap { views(it) } ?: emptySequence())

    private fun semantics(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> view.children.flatMap { semantics(it) }.toList()
        else -> emptyList()
    }

    private fun record(editor: EditUserActivity, name: String) =
        recordScreen(editor.window.decorView.rootView, "target/launcher/edit-profile", name)

    /** The member signed in on the app stub, the app started from the launcher: home. */
    private fun signIn(member: String): MainActivity {
        val token = server.signIn(member)
        runBlocking { sessionManager().login(member, token) }
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        return Launcher("edit-profile").launch() as MainActivity
    }

    private fun sessionManager(): SessionManager {
        val component = (ApplicationProvider.getApplicationContext<Application>() as GeneratedComponentManager<*>).generatedComponent()
        return component.javaClass.getDeclaredMethod("sessionManager").apply { isAccessible = true }.invoke(component) as SessionManager
    }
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
