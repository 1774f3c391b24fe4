package launcher

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.database.module.DatabaseModule
import com.aa.swipe.util.DatabaseKeyPrefs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's local storage across a restart: the signed-in start stores the member's session token in the app's Room
 * database (SwipeCredentialsManager -> SettingsManager -> SettingsDao), and the database opened again as the DI root
 * opens it at a process start (DatabaseModule's builder on its file, the key from DatabaseKeyPrefs through
 * EncryptionFactory) reads the same token back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
class DatabaseRestartTest : AppStubTest() {
    @Test
    fun `the member's session token stored on sign-in is read back from the reopened database`() {
        val member = server.addMember("5550600")
        signInToHome(server, member, Launcher("database-restart"))
        val token = sessionManager().state.value.accessToken
        assertTrue("the member is not signed in", token.isNotEmpty())

        val context = ApplicationProvider.getApplicationContext<Application>()
        val reopened = DatabaseModule.provideSwipeDatabase(context, DatabaseModule.provideEncryptionFactory(DatabaseKeyPrefs(context)))
        val stored = await { runBlocking { reopened.settingsDao().getById("AUTH_TOKEN") }?.takeIf { it.value == token } }
        assertNotNull("the session token is not in the reopened database", stored)
        reopened.close()
    }
}
