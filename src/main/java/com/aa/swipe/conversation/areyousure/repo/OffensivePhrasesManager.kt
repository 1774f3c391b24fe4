package com.aa.swipe.conversation.areyousure.repo

import app.coroutine.scope.CoroutineScopeProvider
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The offensive phrases that the "are you sure" check of outgoing messages looks for, loaded once
 * from the interactions API on the io scope; empty until (or unless) they arrive.
 */
class OffensivePhrasesManager(
    private val scopeManager: CoroutineScopeProvider,
    private val interactionsRepo: InteractionsRepository
) {
    private val phrases = MutableStateFlow<List<String>>(emptyList())

    init {
        scopeManager.ioScope.launch {
            val response = interactionsRepo.getOffensivePhrases()
            if (response != null && response.isSuccess) {
                response.data?.let { phrases.value = it.phrases }
            }
        }
    }

    fun offensivePhrases(): StateFlow<List<String>> = phrases
}
