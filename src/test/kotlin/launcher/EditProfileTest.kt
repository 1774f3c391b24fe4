package launcher

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.children
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.editprofile.main.view.EditUserActivity
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        val host = ProfileEditorHost(server, "edit-profile").apply { signIn(member) }

        val editor = host.openEditor()
        val aboutMe = await { editText(editor, "Coffee first, then mountains") }
        assertNotNull("the editor does not show the member's about-me", aboutMe)
        host.record(editor, "loaded")
        aboutMe!!.setText("Weekend hikes and a good book")
        ShadowLooper.idleMainLooper()

        // Leaving the editor saves what changed
        editor.onBackPressedDispatcher.onBackPressed()
        assertEquals("Weekend hikes and a good book", await { server.essay(member)?.takeIf { it.startsWith("Weekend") } })

        // Opened again, the editor reads the about-me back from the server
        val again = host.openEditor()
        assertNotNull("the saved about-me is not shown", await { editText(again, "Weekend hikes and a good book") })
        host.record(again, "saved")
    }

    private fun editText(editor: EditUserActivity, text: String): EditText? =
        views(editor.window.decorView).filterIsInstance<EditText>().firstOrNull { it.text.toString() == text }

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
