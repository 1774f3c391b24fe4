/*
 * Tests that PhoenixFeatureProvider decides its phase flags from remote config, persists that
 * decision through UserSettingsManager, and keeps reading it on later instances until
 * resetPhaseFlags. Settings live in an in-memory map behind the DAO. The config is a dynamic
 * proxy, so the test can flip phase 0 between calls and then inspect the stored strings.
 */
package app.featureflags

import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.database.settings.dao.UserSettingsDao
import com.aa.swipe.database.settings.entity.UserSetting
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.user.provider.CurrentUserProvider
import com.app.swipe.main.AppConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy
import kotlin.coroutines.CoroutineContext

class PhoenixFeatureProviderTest {

    /**
     * The map is keyed by setting key only. The DAO ignores user ids, so every user shares one
     * map.
     */
    private val stored = mutableMapOf<String, UserSetting>()

    private val dao = object : UserSettingsDao {
        override suspend fun getAll() = stored.values.toList()
        override suspend fun getById(userId: String, key: String) = stored[key]
        override suspend fun deleteAll() = stored.clear()
        override suspend fun insert(userSetting: UserSetting) { stored[userSetting.key] = userSetting }
        override suspend fun deleteById(userId: String, key: String) { stored.remove(key) }
        override suspend fun deleteByUserId(userId: String) = stored.clear()
    }

    /** Runs the manager's writes at once, so a saved setting is readable right after. */
    private val scopes = object : CoroutineScopeManager {
        private val now = CoroutineScope(Dispatchers.Unconfined)
        override val main = now
        override val io = now
        override val compute = now
        override val mainContext: CoroutineContext = Dispatchers.Unconfined
        override val ioContext: CoroutineContext = Dispatchers.Unconfined
        override val computeContext: CoroutineContext = Dispatchers.Unconfined
    }

    /**
     * Starts true, so the first provider decides that phase 0 is on.
     */
    private val phase0 = MutableStateFlow(true)

    /** The remote config: phase 0 from [phase0], every other flow off. */
    private val config = Proxy.newProxyInstance(
        AppConfiguration::class.java.classLoader, arrayOf(AppConfiguration::class.java)
    ) { _, method, _ ->
        if (method.name == "phoenixPhase0Config") phase0 else MutableStateFlow(false)
    } as AppConfiguration

    /**
     * The DAO ignores user ids, so whatever user CurrentUserProvider reports does not change where
     * settings land.
     */
    private val settings = UserSettingsManager(dao, CurrentUserProvider(), scopes)

    @Test
    fun flagAndConfigDecideAndTheDecisionIsKeptUntilReset() {
        val provider = PhoenixFeatureProvider(settings, config)
        // Config turns phase 0 on and phase 1 off. With only phase 0 on, isEnabled is already
        // true.
        assertTrue(provider.isPhase0Enabled())
        assertFalse(provider.isPhase1Enabled())
        assertTrue(provider.isEnabled())
        // The decision is stored as the string "true" under PHOENIX_PHASE_0_ENABLED.
        assertEquals("true", stored["PHOENIX_PHASE_0_ENABLED"]?.value)

        // A new provider reads the persisted decision, whatever the config says now
        phase0.value = false
        assertTrue(PhoenixFeatureProvider(settings, config).isPhase0Enabled())

        // A reset evaluates the config again and persists the new decision
        provider.resetPhaseFlags()
        // phase0 was set to false above, so the re-evaluation turns Phoenix off entirely and
        // overwrites the stored value with "false".
        assertFalse(provider.isPhoenixEnabled())
        assertEquals("false", stored["PHOENIX_PHASE_0_ENABLED"]?.value)
    }
}
