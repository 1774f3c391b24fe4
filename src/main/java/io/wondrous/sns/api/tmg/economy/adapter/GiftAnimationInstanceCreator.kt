/*
 * Lets Gson create each TmgGiftAnimation through a constructor that takes the injected
 * UrlResolver, so every instance holds the resolver before Gson fills its fields.
 */
package io.wondrous.sns.api.tmg.economy.adapter

import com.google.gson.InstanceCreator
import assets.UrlResolver
import io.wondrous.sns.api.tmg.economy.model.TmgGiftAnimation
import java.lang.reflect.Type

internal class GiftAnimationInstanceCreator(private val tmgGiftUrl: UrlResolver) : InstanceCreator<TmgGiftAnimation> {
    override fun createInstance(type: Type?): TmgGiftAnimation {
        return TmgGiftAnimation(tmgGiftUrl)
    }
}
