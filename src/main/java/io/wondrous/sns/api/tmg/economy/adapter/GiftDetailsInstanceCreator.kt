package io.wondrous.sns.api.tmg.economy.adapter

import com.google.gson.InstanceCreator
import assets.UrlResolver
import io.wondrous.sns.api.tmg.economy.model.GiftDetails
import java.lang.reflect.Type

/**
 * Gson calls this for each parsed gift's details, so every instance receives the URL resolver.
 */
internal class GiftDetailsInstanceCreator(private val tmgGiftUrl: UrlResolver) : InstanceCreator<GiftDetails> {
    override fun createInstance(type: Type?): GiftDetails {
        return GiftDetails(tmgGiftUrl)
    }
}
