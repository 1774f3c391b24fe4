/*
 * Resets the live session in the background on the IO scope. reset returns at once, and any
 * failure from the repository is caught and dropped.
 */
package com.aa.swipe.tmg.domain

import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.settings.ResetLiveSession
import com.aa.swipe.tmg.repos.SnsSessionRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class SnsLiveResetLiveSession(
    private val snsSessionRepository: SnsSessionRepository,
    private val scope: CoroutineScopeManager
) : ResetLiveSession {
    override fun reset() {
        scope.io.launch {
            supervisorScope {
                // runCatching swallows the repository's exception, so a failed reset never reaches
                // the launched coroutine or its scope.
                runCatching {
                    snsSessionRepository.resetSession()
                }
            }
        }
    }
}
