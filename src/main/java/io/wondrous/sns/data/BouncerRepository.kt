package io.wondrous.sns.data

import androidx.annotation.CheckResult
import io.wondrous.sns.data.model.ParseCollection
import io.wondrous.sns.data.model.SnsBouncer
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.model.userslist.SnsBouncerUserListItem
import io.wondrous.sns.data.model.userslist.SnsUsersListPage
import nj.h_2

interface BouncerRepository {
    @CheckResult
    fun addBouncer(bouncerId: String, broadcastId: String?): h_2<SnsBouncer>

    @CheckResult
    fun removeBouncer(bouncerId: String, broadcastId: String?): h_2<Boolean>

    @CheckResult
    fun removeBouncers(bouncerIds: List<String>, broadcastId: String?): h_2<Boolean>

    /**
     * Takes the broadcaster's user id, not a broadcast id.
     */
    @CheckResult
    fun isBouncer(bouncerId: String, broadcasterId: String): h_2<Boolean>

    /**
     * score is a nullable paging cursor, and pageSize caps each page. The three listing methods
     * share this scheme but return different page types.
     */
    @CheckResult
    fun getBouncers(userId: String, score: String?, pageSize: Int): h_2<Page<SnsBouncer>>

    @CheckResult
    fun getBouncersWithUserDetails(
        userId: String,
        score: String?,
        pageSize: Int
    ): h_2<ParseCollection<SnsUserDetails>>

    @CheckResult
    fun getBouncersUsersList(
        userId: String,
        score: String?,
        query: String?,
        pageSize: Int
    ): h_2<SnsUsersListPage<SnsBouncerUserListItem>>

    /**
     * Needs the kicked user, the broadcaster and the broadcast. removeUserFromBroadcast takes only
     * the broadcast and the user.
     */
    @CheckResult
    fun kickUser(kickedUserId: String, broadcasterId: String, broadcastId: String): h_2<Boolean>

    @CheckResult
    fun removeUserFromBroadcast(broadcastId: String, userId: String): h_2<Boolean>
}
