/*
 * Holds the current auth token in a StateFlow that is seeded synchronously from user settings at
 * construction and then swapped for the stored token once an async read finishes. The write paths
 * update memory and report each swap to the trace listener, and some of them also write the token
 * to both settings stores. Every storage write and clear runs under one mutex, so they are
 * serialized. Conditional updates use compareAndSet on the flow, so a concurrent change makes the
 * call return false or skip its write. persistCount lets a queued clear detect a persist that ran
 * after it was requested.
 */
package com.aa.swipe.database.settings.manager

import app.auth.diagnostics.AuthTraceListener
import app.coroutine.scope.CoroutineScopeProvider
import com.aa.swipe.database.settings.entity.Setting
import com.aa.swipe.database.settings.entity.UserSetting
import auth2.AuthToken
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import token.TokenStore
import logging.Logger

class SwipeCredentialsManager(
    private val userSettingsManager: UserSettingsManager,
    private val settingsManager: SettingsManager,
    private val scopeManager: CoroutineScopeProvider,
    private val authDiagnostics: AuthTraceListener
) : TokenStore {

    companion object {
        private const val TAG = "SwipeCredentialsManager"
        const val AUTH_TOKEN = "AUTH_TOKEN"
        private const val REQUIRES_LIVENESS_VERIFICATION = "REQUIRES_LIVENESS_VERIFICATION"
    }

    /**
     * A missing or non-string stored token seeds an AuthToken with an empty token, not null, so
     * tag reads "" until the async restore or a write changes it.
     */
    private val _currentToken: MutableStateFlow<AuthToken?> = MutableStateFlow(
        AuthToken(
            token = userSettingsManager.getSetting(AUTH_TOKEN)?.typedValue() as? String ?: "",
            requiresLivenessVerification = userSettingsManager.getSetting(REQUIRES_LIVENESS_VERIFICATION)
                ?.typedValue() as? Boolean ?: false
        )
    )
    private val currentUserToken: StateFlow<AuthToken?> = _currentToken.asStateFlow()
    private val persistMutex = Mutex()
    /**
     * Bumped after every persistToken attempt, which only runs under persistMutex. clear reads it
     * without the lock to take a snapshot.
     */
    @Volatile
    private var persistCount = 0L

    init {
        authDiagnostics.recordTokenSwap("init_seed", fromToken = null, toToken = _currentToken.value?.token)
        // Runs after the properties above are initialized, so the seed value it captures is the
        // one just built.
        restoreSeed()
    }

    /**
     * Reads the live flow value, so it gives "" once clear has set the value to null.
     */
    override val tag: String get() = observeTokens().value?.token ?: ""

    override suspend fun saveToken(sourceTag: String, token: AuthToken) {
        persistMutex.withLock {
            // Storage is written before memory, so observers see the new token only after the
            // write was tried. A failed write is only logged, and memory is still updated.
            persistToken(sourceTag, token)
            authDiagnostics.recordTokenSwap(
                "save:$sourceTag",
                fromToken = _currentToken.value?.token,
                toToken = token.token
            )
            _currentToken.value = token
        }
    }

    /**
     * Memory only. Nothing is persisted, so the previous stored token survives a restart.
     */
    override fun setToken(token: AuthToken) {
        authDiagnostics.recordTokenSwap("cache", fromToken = _currentToken.value?.token, toToken = token.token)
        _currentToken.value = token
    }

    /**
     * Example: if the current token is "a" and "b" is passed, memory becomes "b" with the same
     * liveness flag and the call returns true. The persist runs later and only if "b" is still
     * current by then. A blank current token or a blank argument returns false.
     */
    override fun matchesToken(sourceTag: String, token: String): Boolean {
        val current = _currentToken.value ?: return false
        if (current.token.isBlank() || token.isBlank()) return false
        if (token == current.token) return true

        // Swap in the new token value first, then persist it only if it is still current.
        if (!_currentToken.compareAndSet(current, current.copy(token = token))) return false
        authDiagnostics.recordTokenSwap("save:$sourceTag", fromToken = current.token, toToken = token)
        // Persisting happens off the caller's thread, so a later write that wins the lock first
        // makes this job skip.
        scopeManager.ioScope.launch {
            persistMutex.withLock {
                _currentToken.value
                    ?.takeIf { it.token == token }
                    ?.let { persistToken(sourceTag, it) }
            }
        }
        return true
    }

    override suspend fun replaceToken(
        sourceTag: String,
        refreshedFrom: String,
        token: AuthToken
    ): Boolean {
        // Succeeds only when the current token equals refreshedFrom. It returns true only if the
        // token was still current under the lock and so was written to storage.
        val current = _currentToken.value ?: return false
        if (current.token.isBlank() || current.token != refreshedFrom) return false
        if (!_currentToken.compareAndSet(current, token)) return false
        authDiagnostics.recordTokenSwap("save:$sourceTag", fromToken = refreshedFrom, toToken = token.token)
        return persistMutex.withLock {
            val stillCurrent = _currentToken.value == token
            if (stillCurrent) {
                persistToken(sourceTag, token)
            }
            stillCurrent
        }
    }

    override fun clear() {
        val currentToken = _currentToken.value?.token
        // Memory is cleared at once; removal from storage is queued behind the mutex so it runs
        // after any pending persist, and is skipped if a token saved after this clear is held.
        val persistsBeforeClear = persistCount
        _currentToken.value = null
        authDiagnostics.recordTokenSwap("clear", fromToken = currentToken, toToken = null)
        scopeManager.ioScope.launch {
            persistMutex.withLock {
                // Example: the snapshot is 3, then saveToken persists (count 4) and sets a token.
                // The queued job sees 4 ≠ 3 and a non-null value, so it keeps storage.
                if (persistCount == persistsBeforeClear || _currentToken.value == null) {
                    userSettingsManager.clearSetting(AUTH_TOKEN)
                    userSettingsManager.clearSetting(REQUIRES_LIVENESS_VERIFICATION)
                    settingsManager.clear(AUTH_TOKEN)
                }
            }
        }
    }

    override fun observeTokens(): StateFlow<AuthToken?> = currentUserToken

    suspend fun readStoredToken(): AuthToken? {
        // A non-blank value in settingsManager wins. Otherwise the userSettingsManager value is
        // used, and if both are blank or missing the result is null.
        val legacyToken = (settingsManager.getSetting(AUTH_TOKEN)?.typedValue() as? String)
            ?.takeIf { it.isNotBlank() }
            ?: (userSettingsManager.getSetting(AUTH_TOKEN)?.typedValue() as? String)
        val requiresLivenessVerification = userSettingsManager
            .getSetting(REQUIRES_LIVENESS_VERIFICATION)
            ?.typedValue() as? Boolean
            ?: false
        return legacyToken
            ?.takeIf { it.isNotBlank() }
            ?.let { AuthToken(it, requiresLivenessVerification) }
    }

    private fun restoreSeed() {
        val seedToken = _currentToken.value
        scopeManager.ioScope.launch {
            val restoredToken = readStoredToken()
            // Replaces the seed only if no write changed memory meanwhile. A blank seed with no
            // stored token becomes null.
            if (_currentToken.compareAndSet(seedToken, restoredToken)) {
                authDiagnostics.recordTokenSwap(
                    "init_async",
                    fromToken = seedToken?.token,
                    toToken = restoredToken?.token
                )
            }
        }
    }

    /**
     * Writes the token to both settings stores; failures are logged, not thrown.
     */
    private suspend fun persistToken(sourceTag: String, token: AuthToken) {
        try {
            userSettingsManager.saveSetting(AUTH_TOKEN, token.token)
            userSettingsManager.saveSetting(
                REQUIRES_LIVENESS_VERIFICATION,
                token.requiresLivenessVerification
            )
            settingsManager.putSetting(AUTH_TOKEN, token.token)
        } catch (exception: Exception) {
            Logger.error(TAG, exception, "[$sourceTag] Failed to save auth token")
        }
        // Runs after the catch, so failed saves are counted too.
        persistCount++
    }

    // Converts the stored string to the type recorded with the attribute.
    private fun UserSetting.typedValue(): Any? = when (valueType) {
        // Unparsable numbers yield null, and type codes not listed, such as 3, return the raw
        // string.
        0 -> value.toBoolean()
        1 -> value.toLongOrNull()
        2 -> value.toIntOrNull()
        4 -> value.toDoubleOrNull()
        5 -> value.toFloatOrNull()
        else -> value
    }

    // Converts the stored string to the type recorded with the attribute.
    private fun Setting.typedValue(): Any? = when (valueType) {
        0 -> value.toBoolean()
        // Unlike the UserSetting variant, a non-numeric value here throws NumberFormatException
        // instead of giving null.
        1 -> value.toLong()
        2 -> value.toInt()
        else -> value
    }

}
