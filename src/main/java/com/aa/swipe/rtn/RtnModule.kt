/*
 * Registers the realtime notification objects as Hilt singletons. WebSyncAgent feeds
 * WebSyncService, which RtnService combines with DynamicUrlPrefs. RtnManager then wraps RtnService
 * with local broadcasting, the feature config, coroutine scopes and the API key source.
 */
package com.aa.swipe.rtn

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.aa.swipe.api.ApiKeyManager
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.dynamicurls.prefs.DynamicUrlPrefs
import com.aa.swipe.main.FeatureConfigManager
import com.aa.swipe.rtn.service.RtnService
import com.aa.swipe.rtn.service.WebSyncAgent
import com.aa.swipe.rtn.service.WebSyncService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@Module
@InstallIn(SingletonComponent::class)
@ExperimentalCoroutinesApi
@FlowPreview
object RtnModule {

    @Provides
    @Singleton
    fun provideRtnService(webSyncService: WebSyncService, urlPrefs: DynamicUrlPrefs) = RtnService(webSyncService, urlPrefs)

    @Provides
    @Singleton
    fun provideWebSyncService(scopeManager: CoroutineScopeManager, webSyncAgent: WebSyncAgent) = WebSyncService(scopeManager, webSyncAgent)

    @Provides
    @Singleton
    fun provideWebSyncAgent() = WebSyncAgent()

    @Provides
    @Singleton
    fun provideRtnManager(
        context: Context,
        rtnService: RtnService,
        scopeManager: CoroutineScopeManager,
        apiKeyManager: ApiKeyManager,
    ): RtnManager = RtnManager(LocalBroadcastManager.getInstance(context), FeatureConfigManager, rtnService, scopeManager, apiKeyManager)
}
