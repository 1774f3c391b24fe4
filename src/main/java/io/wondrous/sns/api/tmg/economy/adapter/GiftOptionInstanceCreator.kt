/*
 * Gives Gson a factory for TmgGiftOption, so each deserialized option is built with the injected
 * UrlResolver before its fields are set.
 */
package io.wondrous.sns.api.tmg.economy.adapter

import com.google.gson.InstanceCreator
import assets.UrlResolver
import io.wondrous.sns.api.tmg.economy.model.TmgGiftOption
import java.lang.reflect.Type

internal class GiftOptionInstanceCreator(private val tmgGiftUrl: UrlResolver) : InstanceCreator<TmgGiftOption> {
    override fun createInstance(type: Type?): TmgGiftOption {
        return TmgGiftOption(tmgGiftUrl);
    }
}
