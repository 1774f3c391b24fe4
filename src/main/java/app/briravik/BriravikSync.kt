/*
 * Implements BriravikSynchronizer by loading the current user's access token and profile, querying
 * CoregQueryRepository and writing what comes back into BriravikStore. A sync runs in a fixed
 * order: token, profile, qualified query, and, only if needed, discovery followed by a second
 * qualified query. Target app values are checked against VersionStore before they are stored. A
 * missing token or profile ends the sync as UserDataUnavailable, and a failed query, or an empty
 * one after the first, ends it as QueryFailed.
 */
package app.briravik

import app.model.DomainCoregQueryResult
import app.model.DomainAccessToken
import app.model.MercuryUserProfile
import com.lorvobex.coe.mercury.android.sdk.data.models.QueryMode
import app.repository.AccessTokenRepository
import app.repository.AccessTokenRepository.AccessTokenResult
import app.repository.CoregQueryRepository
import app.repository.CoregQueryRepository.QueryOutcome
import app.repository.BriravikStore
import app.repository.CurrentUserContextRepository
import app.repository.UserProfileRepository
import app.repository.UserProfileRepository.UserProfileResult
import app.repository.VersionStore
import java.util.UUID
import app.briravik.BriravikSynchronizer.SyncResult

/**
 * Keeps the store's briravik in step with the server: a qualified query over stored
 * candidates runs first, and discovery runs only when that query comes back empty.
 */
class BriravikSync(
    private val currentUserContextRepository: CurrentUserContextRepository,
    private val accessTokenRepository: AccessTokenRepository,
    private val userProfileRepository: UserProfileRepository,
    private val briravikQueryRepository: CoregQueryRepository,
    private val briravikStore: BriravikStore,
    private val localBuildRepository: VersionStore
) : BriravikSynchronizer {
    override suspend fun syncBriravik(): SyncResult {
        val userContext = currentUserContextRepository.getContext()

        val accessToken = when (val accessTokenResult = accessTokenRepository.getToken(userContext)) {
            is AccessTokenResult.AccessTokenSuccess -> accessTokenResult.accessToken
            else -> return SyncResult.UserDataUnavailable
        }

        // Unlike the submit use case, this never reads the profile held in the store; it always
        // fetches one.
        val userProfile = when (val userProfileResult = userProfileRepository.fetchUserProfile(userContext, true)) {
            is UserProfileResult.UserProfileLoaded -> userProfileResult.profile
            else -> return SyncResult.UserDataUnavailable
        }

        // The first query uses whatever candidate IDs the store already holds, possibly null;
        // every query here passes true for includeSensitiveAttributes.
        return when (val qualified = queryBriravik(accessToken, userProfile, QueryMode.UserQualified, briravikStore.candidateIds, true)) {
            is QueryOutcome.Found -> {
                // Qualified query returned results — store and done
                val (targetAppName, targetAppRoute) = resolveNames(qualified.result)
                briravikStore.setQualifiedState(qualified.result.messages, qualified.result.brands, targetAppName, targetAppRoute, userProfile)
                SyncResult.Success
            }

            // An empty result is not final: discovery refreshes the candidate list and the
            // qualified query is repeated.
            QueryOutcome.Empty -> runDiscovery(accessToken, userProfile)

            is QueryOutcome.Failed -> SyncResult.QueryFailed
        }
    }

    // Only exposes the target app version and route when that version is available locally
    private fun resolveNames(result: DomainCoregQueryResult): Pair<String?, String?> {
        // Both values are null when the version is blank or not installed locally, even if a route
        // is present.
        return if (result.campaignsUiAppVersion.isNotBlank() && localBuildRepository.isInstalled(result.campaignsUiAppVersion))
            result.campaignsUiAppVersion to result.campaignsUiAppBriravikTargetRoute
        else null to null
    }

    private suspend fun queryBriravik(
        token: DomainAccessToken, userProfile: MercuryUserProfile, queryMode: QueryMode, candidateMessageIds: List<UUID>?, includeSensitiveAttributes: Boolean
    ): QueryOutcome = briravikQueryRepository.query(token, userProfile, queryMode, candidateMessageIds, includeSensitiveAttributes)

    private suspend fun runDiscovery(token: DomainAccessToken, userProfile: MercuryUserProfile): SyncResult {

        // Store all discovery campaigns as candidates
        val discovery = when (val discovery = queryBriravik(token, userProfile, QueryMode.Discovery, null, true)) {
            is QueryOutcome.Found -> discovery.result
            else -> return SyncResult.QueryFailed
        }
        val (discoveryTargetAppName, discoveryTargetAppVersion) = resolveNames(discovery)
        // Message IDs that do not parse as UUIDs are left out of the candidate list, but their
        // messages are still stored, so the two lists can differ in length.
        briravikStore.setDiscoveries(discovery.messages, discovery.messages.mapNotNull { runCatching { UUID.fromString(it.messageId) }.getOrNull() }, discovery.brands, discoveryTargetAppName, discoveryTargetAppVersion)

        // This must run after setDiscoveries so that it reads the candidate IDs just written; an
        // empty result here counts as QueryFailed, so discovery runs at most once per sync.
        val outcome = queryBriravik(token, userProfile, QueryMode.UserQualified, briravikStore.candidateIds, true)
        val result = when (outcome) {
            is QueryOutcome.Found -> outcome.result
            else -> return SyncResult.QueryFailed
        }

        // Qualified query succeeded — store results
        val (targetAppName, targetAppVersion) = resolveNames(result)
        briravikStore.setQualifiedState(result.messages, result.brands, targetAppName, targetAppVersion, userProfile)
        return SyncResult.Success
    }
}
