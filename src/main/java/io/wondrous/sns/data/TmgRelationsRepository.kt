/*
 * Blocks and unblocks users by network id, and builds pages of blocked users by joining two API
 * calls. A page of block records and its cursor comes from the relations API. The ids in that page
 * are then fetched in one batch from the profile API. Batch entries whose status is not 200 are
 * dropped. Each remaining profile is matched back to its block record to get the block time. Block
 * and unblock calls pass straight through to the relations API.
 */
package io.wondrous.sns.data

import io.wondrous.sns.api.tmg.profile.TmgProfileApi
import io.wondrous.sns.api.tmg.profile.request.ProfileBatchRequest
import io.wondrous.sns.api.tmg.profile.response.ProfileResponse
import io.wondrous.sns.api.tmg.profile.response.TmgBatchProfile
import io.wondrous.sns.api.tmg.relations.TmgRelationsApi
import io.wondrous.sns.data.model.Profiles
import io.wondrous.sns.data.model.SnsBlockedUser
import io.wondrous.sns.data.model.SnsBlockedUsersPage
import io.wondrous.sns.data.tmg.converter.TmgConverter
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TmgRelationsRepository @Inject constructor(
        private val mApi: TmgRelationsApi,
        private val mProfileApi: TmgProfileApi,
        private val converter: TmgConverter
) : RelationsRepository {

    override fun blockUsers(networkUserIds: List<String>): Completable =
            mApi.blockUsers(networkUserIds)

    /**
     * loadSize is sent as a string, and the returned page's nextPage is the relations response's
     * next cursor, so the caller passes it back as pageKey to continue.
     */
    override fun getBlockedUsersPage(query: String?, loadSize: Int, pageKey: String): Single<SnsBlockedUsersPage> =
            mApi.getBlockedUsersPage(query, loadSize.toString(), pageKey)
                    .flatMap { relationsResponse ->
                        // Request profiles for userIds
                        mProfileApi.getProfilesBatch(
                                relationsResponse.data.map { ProfileBatchRequest.ofNetworkUserId(it.networkUserId) }
                        ).map { it.extractProfiles() }
                                .map {
                                    SnsBlockedUsersPage(
                                            // Combine user data with block data to build blocked user
                                            users = it.map {
                                                // If several block records share an id, the first
                                                // one wins; a profile whose userId matches no record
                                                // makes first throw NoSuchElementException, which
                                                // fails the whole Single.
                                                val block = relationsResponse.data.first { block -> block.networkUserId == it.userId }
                                                it.buildBlockedUser(block.blockedAt)
                                            },
                                            nextPage = relationsResponse.metadata.nextCursor
                                    )
                                }
                    }

    override fun unblockUsers(networkUserIds: List<String>): Completable =
            mApi.unblockUsers(networkUserIds)

    /**
     * icon is the square image of the first profile image, or null when there are no images;
     * blockedAt goes into Date(long), which reads it as epoch milliseconds.
     */
    private fun ProfileResponse.buildBlockedUser(blockedAt: Long) : SnsBlockedUser =
            SnsBlockedUser(
                    userId = this.userId,
                    icon = this.profileImages?.firstOrNull()?.square,
                    fullName = Profiles.fullName(this.firstName, this.lastName),
                    blockedAt= Date(blockedAt))

    /**
     * Because failed entries are removed here, a page can hold fewer users than the block records
     * it came from.
     */
    private fun List<TmgBatchProfile>.extractProfiles(): List<ProfileResponse> =
            filter { it.status == 200 }.map { it.body }
}
