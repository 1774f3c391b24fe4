package launcher

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.core.BlkApplication
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The device's locale changes while the app runs: the manifest's LanguageCodeChangeBroadcastReceiver (injected by the DI
 * root through its Hilt base) resets the configuration caches (ResetAppConfigCacheLoader) and loads the configuration
 * again from the server (CompositeAppConfigLoader), so a flag the server changed meanwhile reaches the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LocaleChangeConfigTest : AppStubTest() {

    @Test
    fun `a locale change loads the server's configuration again`() {
        val member = server.addMember("5550100")
        setLiveStreaming(server, true)
        signInToHome(server, member, Launcher("locale-change"))
        val live = liveEntryPoint().configRepository()
        assertNotNull("config not loaded", await { live.isLiveStreamEnabled().takeIf { it } })

        // Home's own config loads (splash, navigation, the deck) end first: the stub serves no new request for a second
        do {
            val served = server.featureConfigRequests
            await(timeoutMs = 1_000) { null }
        } while (server.featureConfigRequests != served)
        // The server turns live streaming off; the cached configuration still has it on until the locale changes
        server.featureConfig["liveStreamingEnabled"] = false
        ApplicationProvider.getApplicationContext<Application>().sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))

        assertNotNull("config not reloaded", await { (!live.isLiveStreamEnabled()).takeIf { it } })
    }
}
