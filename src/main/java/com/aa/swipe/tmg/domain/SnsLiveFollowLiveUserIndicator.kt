/*
 * Implements the follow-a-live-streamer feature on top of a local live-indicator repository, the
 * stream config and a lazily obtained live provider. Each public call runs on the scope's IO
 * context and turns any exception into false or a no-op. followUser and isFollowing run the
 * isEnabled gate first and then need a streaming platform id before they reach the provider.
 */
package com.aa.swipe.tmg.domain

import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.model.User
import com.aa.swipe.swipe.FollowLiveUserIndicator
import com.aa.swipe.swipe.LiveIndicatorRepository
import com.aa.swipe.tmg.repos.SnsConfigRepository
import com.aa.swipe.util.rxSubscribeToCoroutine
import com.aa.swipe.util.toSuspendCancellableCoroutine
import dagger.Lazy
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

class SnsLiveFollowLiveUserIndicator(
    private val repo: LiveIndicatorRepository,
    private val snsLiveProviderLazy: Lazy<SnsLiveProvider>,
    private val snsLiveInitializer: SnsLiveInitializer,
    private val snsConfigRepository: SnsConfigRepository,
    private val scope: CoroutineScopeManager,
) : FollowLiveUserIndicator {
    override suspend fun disablePopUp(user: User) {
        withContext(scope.ioContext) {
            runCatching {
                repo.setPopUpEnabled(false)
            }
        }
    }

    /**
     * The result is whether the follow call finished without throwing. A disabled feature or a
     * missing streaming id returns false before any provider call is made.
     */
    override suspend fun followUser(user: User): Boolean {
        if (!isEnabled(user)) return false
        val streamingId = user.streamingPlatformId ?: return false
        return withContext(scope.ioContext) {
            supervisorScope {
                runCatching {
                    // The lazy provider is only resolved at this point, so it is never obtained
                    // while the feature is disabled.
                    snsLiveProviderLazy.get().getSnsLive().getDataComponent().profile()
                        .follow(streamingId, true, "unsupported_feature", null)
                        .toSuspendCancellableCoroutine()
                }
            }
        }.isSuccess
    }

    /**
     * The checks run in order and stop at the first false one, so maybeInitialize runs only when
     * every earlier condition holds. If any check throws, the result is false.
     */
    override suspend fun isEnabled(user: User): Boolean = withContext(scope.ioContext) {
        runCatching {
            repo.isEnabled() &&
                user.isLiveStreamer &&
                snsConfigRepository.isLiveStreamEnabled() &&
                repo.isLiveOptedIn() &&
                snsLiveInitializer.maybeInitialize()
        }.getOrNull() ?: false
    }

    override suspend fun isFollowing(user: User): Boolean {
        if (!isEnabled(user)) return false
        val streamingId = user.streamingPlatformId ?: return false
        return withContext(scope.ioContext) {
            supervisorScope {
                runCatching {
                    snsLiveProviderLazy.get().getSnsLive().getDataComponent().profile().getProfile(streamingId)
                        .rxSubscribeToCoroutine()
                }
            }.getOrNull()?.relations?.following ?: false
        }
    }

    override suspend fun isPopupEnabled(user: User): Boolean = withContext(scope.ioContext) {
        // A repository failure is reported as the popup being disabled.
        runCatching { repo.isPopUpEnabled() }.getOrNull() ?: false
    }
}
