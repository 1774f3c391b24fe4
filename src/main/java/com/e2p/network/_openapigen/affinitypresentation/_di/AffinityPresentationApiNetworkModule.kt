/*
 * Turns a caller-supplied Retrofit instance into typed clients for the affinity presentation
 * endpoints, with one factory method per generated service interface. Every method takes the same
 * path. It passes the interface's Class object to Retrofit.create, which returns a dynamic proxy.
 * Calls on that proxy are built from the interface's annotations and sent through the given
 * Retrofit's base URL, HTTP client and converters. The class keeps no state and caches nothing, so
 * call order does not matter and repeated calls yield separate proxies.
 */
package com.e2p.network._openapigen.affinitypresentation._di

import com.e2p.network._openapigen.affinitypresentation._api.AffinityCommunitiesblockApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityCommunitiescomplaintApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityConfigurationsSettingsApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityCountsApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityFeaturesConfigurableApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityFeaturesConfigurableMonetizationApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityFeaturesStatusApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityInteractionsApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityLearningModeApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityMatchesApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityMatchesGroupbysectionApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityMatchesReceivedPendingApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityMatchesReceivedPendingStackApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityMatcheshistoryApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityNotesApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityProfileApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityProfileEssaysconfigApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityProfileOnboardingconfigApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityProfilePromptsconfigApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityProfileQualitycheckApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityProfileSeekAttributesconfigApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityProfileSeekattributesApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityProfileSelfAttributesconfigApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityProfileSelfattributesApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityProfileSelfcompletionApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityProfileStickersApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityProfileSubmitApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinitySearchFiltersApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinitySearchSpotlightApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinitySearchStickerApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinitySearchTelranexApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinitySeewholikesyouconsumableRedeemApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinitySentencebuilderIdApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinitySocialprofileSeekattributesApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityStickersconfigApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityTopspotPowerInterstitialStatusApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityTopspotSummaryConfigApi
import retrofit2.Retrofit

/**
 * Has no constructor arguments or fields, so any two instances behave the same. Because nothing
 * here is memoized, whatever wires these methods decides whether a client is created once or on
 * every request.
 */
class AffinityPresentationApiNetworkModule {

    /**
     * Retrofit.create is generic in the Class it receives, so the class literal must match the
     * declared return type or the code will not compile; keep both in step when adding a method.
     * Create throws IllegalArgumentException when the type is not an interface. If the Retrofit
     * was built with validateEagerly, bad annotations on the interface surface here rather than on
     * the first request.
     */
    fun affinityCommunitiesblockApi(
        retrofit: Retrofit,
    ): AffinityCommunitiesblockApi = retrofit.create(AffinityCommunitiesblockApi::class.java)

    fun affinityCommunitiescomplaintApi(
        retrofit: Retrofit,
    ): AffinityCommunitiescomplaintApi = retrofit.create(AffinityCommunitiescomplaintApi::class.java)

    fun affinityConfigurationsSettingsApi(
        retrofit: Retrofit,
    ): AffinityConfigurationsSettingsApi = retrofit.create(AffinityConfigurationsSettingsApi::class.java)

    /**
     * All of these clients come from the one Retrofit passed in, so a change to its base URL,
     * timeouts, interceptors or converters affects every client this class produces at once.
     */
    fun affinityCountsApi(
        retrofit: Retrofit,
    ): AffinityCountsApi = retrofit.create(AffinityCountsApi::class.java)

    fun affinityFeaturesConfigurableApi(
        retrofit: Retrofit,
    ): AffinityFeaturesConfigurableApi = retrofit.create(AffinityFeaturesConfigurableApi::class.java)

    fun affinityFeaturesConfigurableMonetizationApi(
        retrofit: Retrofit,
    ): AffinityFeaturesConfigurableMonetizationApi = retrofit.create(AffinityFeaturesConfigurableMonetizationApi::class.java)

    fun affinityFeaturesStatusApi(
        retrofit: Retrofit,
    ): AffinityFeaturesStatusApi = retrofit.create(AffinityFeaturesStatusApi::class.java)

    fun affinityInteractionsApi(
        retrofit: Retrofit,
    ): AffinityInteractionsApi = retrofit.create(AffinityInteractionsApi::class.java)

    fun affinityLearningModeApi(
        retrofit: Retrofit,
    ): AffinityLearningModeApi = retrofit.create(AffinityLearningModeApi::class.java)

    fun affinityMatchesApi(
        retrofit: Retrofit,
    ): AffinityMatchesApi = retrofit.create(AffinityMatchesApi::class.java)

    fun affinityMatchesGroupbysectionApi(
        retrofit: Retrofit,
    ): AffinityMatchesGroupbysectionApi = retrofit.create(AffinityMatchesGroupbysectionApi::class.java)

    /**
     * This method and the next return different interfaces whose names differ only by the Stack
     * suffix. Each proxy exposes only the endpoints declared on its own interface, so picking the
     * wrong factory gives a client without the expected calls.
     */
    fun affinityMatchesReceivedPendingApi(
        retrofit: Retrofit,
    ): AffinityMatchesReceivedPendingApi = retrofit.create(AffinityMatchesReceivedPendingApi::class.java)

    fun affinityMatchesReceivedPendingStackApi(
        retrofit: Retrofit,
    ): AffinityMatchesReceivedPendingStackApi = retrofit.create(AffinityMatchesReceivedPendingStackApi::class.java)

    fun affinityMatcheshistoryApi(
        retrofit: Retrofit,
    ): AffinityMatcheshistoryApi = retrofit.create(AffinityMatcheshistoryApi::class.java)

    fun affinityNotesApi(
        retrofit: Retrofit,
    ): AffinityNotesApi = retrofit.create(AffinityNotesApi::class.java)

    fun affinityProfileApi(
        retrofit: Retrofit,
    ): AffinityProfileApi = retrofit.create(AffinityProfileApi::class.java)

    fun affinityProfileEssaysconfigApi(
        retrofit: Retrofit,
    ): AffinityProfileEssaysconfigApi = retrofit.create(AffinityProfileEssaysconfigApi::class.java)

    fun affinityProfileOnboardingconfigApi(
        retrofit: Retrofit,
    ): AffinityProfileOnboardingconfigApi = retrofit.create(AffinityProfileOnboardingconfigApi::class.java)

    fun affinityProfilePromptsconfigApi(
        retrofit: Retrofit,
    ): AffinityProfilePromptsconfigApi = retrofit.create(AffinityProfilePromptsconfigApi::class.java)

    fun affinityProfileQualitycheckApi(
        retrofit: Retrofit,
    ): AffinityProfileQualitycheckApi = retrofit.create(AffinityProfileQualitycheckApi::class.java)

    /**
     * SeekAttributesconfig here and Seekattributes in the next method are separate interfaces,
     * differing only in capitalization and the config suffix. The Socialprofile variant further
     * down is a third one, so choose by the type and not by how similar the spelling looks.
     */
    fun affinityProfileSeekAttributesconfigApi(
        retrofit: Retrofit,
    ): AffinityProfileSeekAttributesconfigApi = retrofit.create(AffinityProfileSeekAttributesconfigApi::class.java)

    fun affinityProfileSeekattributesApi(
        retrofit: Retrofit,
    ): AffinityProfileSeekattributesApi = retrofit.create(AffinityProfileSeekattributesApi::class.java)

    /**
     * Self attributes follow the same split: this config interface and the Selfattributes
     * interface in the method after it are distinct services, each with its own proxy.
     */
    fun affinityProfileSelfAttributesconfigApi(
        retrofit: Retrofit,
    ): AffinityProfileSelfAttributesconfigApi = retrofit.create(AffinityProfileSelfAttributesconfigApi::class.java)

    fun affinityProfileSelfattributesApi(
        retrofit: Retrofit,
    ): AffinityProfileSelfattributesApi = retrofit.create(AffinityProfileSelfattributesApi::class.java)

    fun affinityProfileSelfcompletionApi(
        retrofit: Retrofit,
    ): AffinityProfileSelfcompletionApi = retrofit.create(AffinityProfileSelfcompletionApi::class.java)

    /**
     * Profile stickers, the search sticker endpoint and the stickers configuration are three
     * unrelated interfaces. Each is created independently from the same Retrofit.
     */
    fun affinityProfileStickersApi(
        retrofit: Retrofit,
    ): AffinityProfileStickersApi = retrofit.create(AffinityProfileStickersApi::class.java)

    fun affinityProfileSubmitApi(
        retrofit: Retrofit,
    ): AffinityProfileSubmitApi = retrofit.create(AffinityProfileSubmitApi::class.java)

    fun affinitySearchFiltersApi(
        retrofit: Retrofit,
    ): AffinitySearchFiltersApi = retrofit.create(AffinitySearchFiltersApi::class.java)

    fun affinitySearchSpotlightApi(
        retrofit: Retrofit,
    ): AffinitySearchSpotlightApi = retrofit.create(AffinitySearchSpotlightApi::class.java)

    fun affinitySearchStickerApi(
        retrofit: Retrofit,
    ): AffinitySearchStickerApi = retrofit.create(AffinitySearchStickerApi::class.java)

    /**
     * The interface name is used exactly as generated. Like the others, the proxy only issues a
     * request when one of its methods is invoked, not when it is created here.
     */
    fun affinitySearchTelranexApi(
        retrofit: Retrofit,
    ): AffinitySearchTelranexApi = retrofit.create(AffinitySearchTelranexApi::class.java)

    /**
     * Creating the proxy sends nothing over the network. Any side effects the endpoint has happen
     * only when a call obtained from this client is executed.
     */
    fun affinitySeewholikesyouconsumableRedeemApi(
        retrofit: Retrofit,
    ): AffinitySeewholikesyouconsumableRedeemApi = retrofit.create(AffinitySeewholikesyouconsumableRedeemApi::class.java)

    fun affinitySentencebuilderIdApi(
        retrofit: Retrofit,
    ): AffinitySentencebuilderIdApi = retrofit.create(AffinitySentencebuilderIdApi::class.java)

    fun affinitySocialprofileSeekattributesApi(
        retrofit: Retrofit,
    ): AffinitySocialprofileSeekattributesApi = retrofit.create(AffinitySocialprofileSeekattributesApi::class.java)

    fun affinityStickersconfigApi(
        retrofit: Retrofit,
    ): AffinityStickersconfigApi = retrofit.create(AffinityStickersconfigApi::class.java)

    fun affinityTopspotPowerInterstitialStatusApi(
        retrofit: Retrofit,
    ): AffinityTopspotPowerInterstitialStatusApi = retrofit.create(AffinityTopspotPowerInterstitialStatusApi::class.java)

    /**
     * The last factory follows the same pattern as the rest. A newly generated interface needs its
     * own method added here, because this class only produces clients for the interfaces it names
     * explicitly.
     */
    fun affinityTopspotSummaryConfigApi(
        retrofit: Retrofit,
    ): AffinityTopspotSummaryConfigApi = retrofit.create(AffinityTopspotSummaryConfigApi::class.java)

}
