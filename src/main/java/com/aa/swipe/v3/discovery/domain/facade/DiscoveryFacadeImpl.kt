package com.aa.swipe.v3.discovery.domain.facade

import com.aa.swipe.v3.discovery.domain.model.DeckMode
import com.aa.swipe.v3.discovery.domain.model.GoogleAdItem
import com.aa.swipe.v3.discovery.domain.repo.PendingDiscoveryLikeResult
import com.aa.swipe.v3.discovery.domain.usecase.DiscoveryMappingInputs
import com.aa.swipe.v3.discovery.domain.usecase.DiscoveryProfilesResult
import kotlinx.coroutines.async
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DiscoveryFacadeImpl {
    /**
     * Callable bound to a DiscoveryFacadeImpl receiver; invoking it calls prefetchAdIfDue on that
     * receiver.
     */
    private class PrefetchAdIfDueReference(receiver: Any?) : FunctionReferenceImpl(
        0,
        receiver,
        DiscoveryFacadeImpl::class.java,
        "prefetchAdIfDue",
        "prefetchAdIfDue()V",
        0
    ),
        Function0<Unit> {
        override fun invoke() {
            (receiver as DiscoveryFacadeImpl).prefetchAdIfDue()
        }
    }
    private suspend fun GoogleAdItem.markAdSeenIfSdkClicked() {
        // Suspends until awaitSdkClick answers; the ad is marked seen only when it returns true.
        if (loadedAd.awaitSdkClick()) markAdSeen(id)
    }
    private suspend fun DiscoveryFacadeImpl.fetchDeck(
        scope: kotlinx.coroutines.CoroutineScope,
        fetchDeckMode: DeckMode,
    ): DiscoveryProfilesResult {
        // Started before loadDeckPage so these lookups run alongside the deck request; they are
        // awaited only when the mapping inputs are built.
        val layoutConfigs = scope.async { fetchAdItems() }
        val formatTemplates = scope.async { getFormatTemplatesUseCase.getProfileItems() }
        val sentenceBuilderConfig = scope.async { fetchSentenceBuilderConfig() }
        return getDiscoveryProfilesUseCase.loadDeckPage(null, fetchDeckMode) {
            DiscoveryMappingInputs(
                layoutConfigs = layoutConfigs.await(),
                formatTemplates = formatTemplates.await(),
                sentenceBuilderConfig = sentenceBuilderConfig.await(),
            )
        }
    }
    private inner class DeckUpdateCollector : kotlinx.coroutines.flow.FlowCollector<PendingDiscoveryLikeResult> {
        /**
         * Each result is applied before the next is taken, since emit suspends until
         * applyDeckUpdate returns.
         */
        override suspend fun emit(value: PendingDiscoveryLikeResult) {
            collectDeckUpdate(value)
        }

        suspend fun collectDeckUpdate(
            result: PendingDiscoveryLikeResult,
        ) {
            applyDeckUpdate(profiles = result.profiles, sendLikeResult = result.sendLikeResult, hideMatchMessageInputAfterLoad = result.hideMatchMessageInput)
        }
    }
}
