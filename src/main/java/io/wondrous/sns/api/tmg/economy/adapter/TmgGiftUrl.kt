package io.wondrous.sns.api.tmg.economy.adapter

import assets.DisplayConfig
import assets.UrlResolver
import io.wondrous.sns.api.tmg.economy.config.TmgEconomyConfig

/**
 * Resolves a gift's asset paths against the gifts base URL of the economy config: images (and the locked
 * content's image) under the display's size segment ("base/xxhdpi/rose.png"), animations and audio directly
 * under the base ("base/rose.json"). A null path stays null.
 */
internal class TmgGiftUrl(private val config: TmgEconomyConfig) : UrlResolver {

    private val baseUrl: String
        get() = config.getGiftBaseUrl().let { if (it.endsWith("/")) it else "$it/" }

    override fun resolveImageUrl(path: String?, config: DisplayConfig): String? =
        path?.let { baseUrl + "${config.pathSegment}/$it" }

    override fun resolveLockedContent(path: String?, config: DisplayConfig): String? = resolveImageUrl(path, config)

    override fun resolveAnimationUrl(path: String?): String? = path?.let { baseUrl + it }

    override fun resolveAudioUrl(path: String?): String? = path?.let { baseUrl + it }
}
