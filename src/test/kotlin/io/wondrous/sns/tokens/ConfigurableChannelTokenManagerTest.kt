/*
 * Checks ConfigurableChannelTokenManager over a real LruChannelTokenManager, with ConfigRepository
 * and LiveConfig faked by dynamic proxies that expose only the one flag. One manager is built per
 * flag value, and each stores the same token before it is observed. The disabled case also reads
 * the token back with getToken.
 */
package io.wondrous.sns.tokens

import com.meetme.broadcast.data.tokens.ActiveChannelToken
import com.meetme.broadcast.data.tokens.ChannelToken
import com.meetme.broadcast.data.tokens.LruChannelTokenManager
import com.meetme.broadcast.data.tokens.TokenType
import io.reactivex.Observable
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.config.LiveConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy
import java.util.Calendar

/** The live config's channel-token flag decides whether observers get the cached token or DISABLED; tokens are stored either way. */
class ConfigurableChannelTokenManagerTest {

    private fun managerWith(tokensEnabled: Boolean): ConfigurableChannelTokenManager {
        // Each proxy answers one method and throws UnsupportedOperationException for any other, so
        // reading more of the config fails the test instead of returning a default.
        val liveConfig = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LiveConfig::class.java)) { _, m, _ ->
            if (m.name == "getChannelTokensEnabled") tokensEnabled else throw UnsupportedOperationException(m.name)
        } as LiveConfig
        val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigRepository::class.java)) { _, m, _ ->
            if (m.name == "getLiveConfig") Observable.just(liveConfig) else throw UnsupportedOperationException(m.name)
        } as ConfigRepository
        return ConfigurableChannelTokenManager(LruChannelTokenManager(), config)
    }

    /**
     * Expiry is set one hour past now, which is still in the future when the test reads it.
     */
    private val token = ActiveChannelToken("ch-1", "tok", Calendar.getInstance().apply { add(Calendar.HOUR, 1) })

    @Test
    fun theFlagChoosesBetweenTheCachedTokenAndDisabled() {
        val enabled = managerWith(tokensEnabled = true).apply { putToken("ch-1", token, TokenType.VIEWER) }
        // toList collects until the stream completes, so the assertion needs observeTokens to emit
        // exactly the cached token and then complete.
        assertEquals(listOf<ChannelToken>(token), enabled.observeTokens("ch-1", TokenType.VIEWER).toList().blockingGet())

        val disabled = managerWith(tokensEnabled = false).apply { putToken("ch-1", token, TokenType.VIEWER) }
        assertEquals(listOf<ChannelToken>(ChannelToken.DISABLED), disabled.observeTokens("ch-1", TokenType.VIEWER).toList().blockingGet())
        assertEquals(token, disabled.getToken("ch-1", TokenType.VIEWER))
    }
}
