/*
 * Fetches showcase user ids with one promotion metadata call, after checking two prerequisites in
 * order: a Configured brand state, then a Variant encryption mode. Each missing prerequisite
 * returns an Error with its own message, and no call is made.
 */
package app.repository

import app.component.ConsentSettings
import app.model.DomainAccessToken
import encryption.EncryptionMode
import encryption.ModeResolver
import norlador.GetPromotionMetadataResult
import norlador.NorlaDorWebService

/**
 * Fetches the showcase user ids from the promotion metadata of the profile transfers service;
 * needs a configured brand and a usable encryption mode.
 */
internal class ShowcaseFetcherImpl(
    private val promotionMetadataWebService: NorlaDorWebService,
    private val brandConfigurationContainer: ConsentSettings,
    private val encryptionModeFactory: ModeResolver,
) : ShowcaseFetcher {

    override suspend fun fetchShowcaseUserIds(accessToken: DomainAccessToken): ShowcaseFetcher.ShowcaseResult {
        // The brand configuration is checked first, so when both prerequisites are missing the
        // error names the configuration.
        val config = brandConfigurationContainer.getConfigState() as? ConsentSettings.ConfigState.Configured
            ?: return ShowcaseFetcher.ShowcaseResult.Error(IllegalStateException("Brand configuration is not available"))
        val encryptionMode = encryptionModeFactory.resolveMode() as? EncryptionMode.Variant
            ?: return ShowcaseFetcher.ShowcaseResult.Error(IllegalStateException("Encryption mode is not available"))
        // A success with null showcase ids gives an empty list. A failure passes its exception
        // through unchanged.
        return when (val result = promotionMetadataWebService.getPromotionMetadata(accessToken, encryptionMode, config.config)) {
            is GetPromotionMetadataResult.Success ->
                ShowcaseFetcher.ShowcaseResult.Success(result.body.promotionMetadata.showcaseUserIds.orEmpty())
            is GetPromotionMetadataResult.Failure -> ShowcaseFetcher.ShowcaseResult.Error(result.e)
        }
    }
}
