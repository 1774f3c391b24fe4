/*
 * Hilt wiring in the activity-retained component that builds a SwipeConfigGroup from the named app
 * config loader and every ConfigItem bound into the @ConfigKey set.
 */
package com.aa.swipe.main.config

import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.main.config.domain.AppConfigLoader
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.scopes.ActivityRetainedScoped
import dagger.multibindings.IntoSet
import javax.inject.Named

@Module
@InstallIn(ActivityRetainedComponent::class)
object ConfigModule {

    /**
     * Used to remove injection error if there's no [ConfigKey] injection
     */
    @Provides
    @ConfigKey
    @IntoSet
    @ActivityRetainedScoped
    fun provideEmptyConfigItem(): ConfigItem {
        // Guarantees the set binding exists even when nothing else contributes to it; its no-op
        // update runs along with the others.
        return EmptyConfigItem()
    }

    @Provides
    fun provideSwipeConfigGroup(
        @Named("SwipeAppConfigLoader")
        appConfigLoader: AppConfigLoader,
        @ConfigKey
        configItems: MutableSet<ConfigItem>,
        scope: CoroutineScopeManager
    ): SwipeConfigGroup {
        // This provider is unscoped, so each injection gets a new group. The set becomes a list in
        // its iteration order.
        return SwipeConfigGroup(
            appConfigLoader = appConfigLoader,
            scope = scope,
            configItem = configItems.toList()
        )
    }

}
