package com.elvodex.util

import android.app.Application
import app.coroutine.scope.CoroutineScopeProvider

/**
 * Holds the application's coroutine scopes for code that is not injected; the application sets it
 * once at start.
 */
object AppScopeInitializer {
    lateinit var scopeManager: CoroutineScopeProvider
        private set

    fun initialize(application: Application, scopeManager: CoroutineScopeProvider) {
        this.scopeManager = scopeManager
    }
}
