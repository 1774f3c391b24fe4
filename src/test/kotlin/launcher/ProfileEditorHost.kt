package launcher

import android.Manifest
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.aa.swipe.editprofile.main.view.EditUserActivity
import com.aa.swipe.session.manager.SessionManager
import com.aa.swipe.v3.account.presentation.AccountWrapperFragment
import com.app.swipe.main.MainActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.app.AppStubServer

/** The signed-in member's way to the profile editor: home, its profile item's account screen, that screen's edit icon. */
class ProfileEditorHost(private val server: AppStubServer, private val name: String) {
    lateinit var home: MainActivity
    private lateinit var account: View

    /** The member signed in on the app stub, the app started from the launcher, home's account screen shown. */
    fun signIn(member: String) {
        val token = server.signIn(member)
        runBlocking { sessionManager().login(member, token) }
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        home = Launcher(name).launch() as MainActivity
        val profile = await { home.findViewById<View>(R.id.navProfile)?.takeIf { it.isShown } }
        assertNotNull("no profile item in home's navigation", profile)
        (profile!!.parent as View).performClick()
        account = await {
            (home.supportFragmentManager.findFragmentByTag(MainActivity.CURRENT_FRAGMENT_TAG) as? AccountWrapperFragment)?.view?.takeIf { it.isShown }
        } ?: throw AssertionError("the account screen is not shown")
    }

    /** The account screen's edit icon opens the profile editor. */
    fun openEditor(): EditUserActivity {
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

    fun record(editor: EditUserActivity, shot: String) = recordScreen(editor.window.decorView.rootView, "target/launcher/$name", shot)

    private fun semantics(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> view.children.flatMap { semantics(it) }.toList()
        else -> emptyList()
    }

    private fun sessionManager(): SessionManager {
        val component = (ApplicationProvider.getApplicationContext<Application>() as GeneratedComponentManager<*>).generatedComponent()
        return component.javaClass.getDeclaredMethod("sessionManager").apply { isAccessible = true }.invoke(component) as SessionManager
    }

    private fun <T> await(find: () -> T?): T? {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            find()?.let { return it }
            Thread.sleep(50)
        }
        return find()
    }
}
