/*
 * Declares the moderation calls for broadcast bouncers: adding and removing them one at a time or
 * in bulk, checking status, listing them, and kicking users or removing them from a broadcast.
 * Each method is @CheckResult and returns a Single, so each call yields one value or an error.
 * Listing comes in three result shapes, each paged by a nullable score and a pageSize.
 */
package io.wondrous.sns.data

import androidx.annotation.CheckResult
import io.wondrous.sns.data.model.ParseCollection
import io.wondrous.sns.data.model.SnsBouncer
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.model.userslist.SnsBouncerUserListItem
import io.wondrous.sns.data.model.userslist.SnsUsersListPage
import io.reactivex.Single

interface BouncerRepository {
    @CheckResult
    fun addBouncer(bouncerId: String, broadcastId: String?): Single<SnsBouncer>

    @CheckResult
    fun removeBouncer(bouncerId: String, broadcastId: String?): Single<Boolean>

    @CheckResult
    fun removeBouncers(bouncerIds: List<String>, broadcastId: String?): Single<Boolean>

    /**
     * This check takes a broadcasterId, a user, unlike the add and remove calls, which take a
     * broadcastId.
     */
    @CheckResult
    fun isBouncer(bouncerId: String, broadcasterId: String): Single<Boolean>

    @CheckResult
    fun getBouncers(userId: String, score: String?, pageSize: Int): Single<Page<SnsBouncer>>

    @CheckResult
    fun getBouncersWithUserDetails(
        userId: String,
        score: String?,
        pageSize: Int
    ): Single<ParseCollection<SnsUserDetails>>

    /**
     * This is the only listing that also takes a nullable search query.
     */
    @CheckResult
    fun getBouncersUsersList(
        userId: String,
        score: String?,
        query: String?,
        pageSize: Int
    ): Single<SnsUsersListPage<SnsBouncerUserListItem>>

    @CheckResult
    fun kickUser(kickedUserId: String, broadcasterId: String, broadcastId: String): Single<Boolean>

    @CheckResult
    fun removeUserFromBroadcast(broadcastId: String, userId: String): Single<Boolean>
}
