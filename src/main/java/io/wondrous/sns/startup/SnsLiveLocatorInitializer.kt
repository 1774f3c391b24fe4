/*
 * An androidx Startup initializer that registers SNS Live component providers in the service
 * locator attached to the app context. Each provider resolves its component through
 * ComponentLocator.from(context). It declares no initializer dependencies. When the context has no
 * locator, it only logs a warning and registers nothing.
 */
package io.wondrous.sns.startup

import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import com.meetme.broadcast.data.tokens.ChannelTokenManager
import components.ComponentLocator
import io.wondrous.sns.challenges.SnsChallengesComponent
import io.wondrous.sns.data.di.SnsDataComponent
import io.wondrous.sns.di.SnsLiveComponent
import io.wondrous.sns.profile.roadblock.ProfileRoadblockComponent
import io.wondrous.sns.services.snsLocator

class SnsLiveLocatorInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) {
        registerComponents(context)
    }

    /**
     * Each provider is passed as a lambda, so ComponentLocator.from runs only when a lambda is
     * invoked, not while this method registers them.
     */
    fun registerComponents(context: Context) {
        when (val locator = context.snsLocator()) {
            null -> Log.w("SnsLive", "SnsServiceLocator is not found. Skip registering SNS Live components.")
            else -> {
                with(locator) {
                    registerProvider(SnsLiveComponent::class.java,) { ComponentLocator.from(context) }
                    registerProvider(SnsDataComponent::class.java) { ComponentLocator.from(context).dataComponent() }
                    registerProvider(ProfileRoadblockComponent::class.java) { ComponentLocator.from(context).profileRoadblockComponent() }
                    registerProvider(SnsChallengesComponent::class.java) { ComponentLocator.from(context).challengesComponent() }
                    // Only register a ChannelTokenManager if none is registered yet
                    if(this[ChannelTokenManager::class.java] == null) {
                        // Checking first means that a ChannelTokenManager provider already in the
                        // locator is kept. The data component's manager is used only as a
                        // fallback.
                        registerProvider(
                            ChannelTokenManager::class.java,
                            ) { ComponentLocator.from(context).dataComponent().channelTokenManager() }
                    }
                }
            }
        }
    }
}
