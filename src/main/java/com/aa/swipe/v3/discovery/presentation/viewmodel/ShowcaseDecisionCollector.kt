/*
 * Each emitted decision is submitted as a one-entry map from user id to decision. Submission
 * failures are logged and dropped, so one failed decision does not end the flow's collection.
 */
package com.aa.swipe.v3.discovery.presentation.viewmodel

import com.aa.swipe.piertopier.domain.ShowcaseDecision
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException
import logging.Logger

/**
 * Applies decisions made in the showcase to the discovery deck.
 */
internal class ShowcaseDecisionCollector(private val viewModel: DiscoveryViewModel) : FlowCollector<ShowcaseDecision> {

    override suspend fun emit(value: ShowcaseDecision) {
        onShowcaseDecision(value)
    }

    suspend fun onShowcaseDecision(decision: ShowcaseDecision) {
        try {
            viewModel.submitDecisions(mapOf(decision.userId to decision.decision))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.error("DiscoveryViewModel", e, "Showcase decision not applied to the deck")
        }
    }
}
