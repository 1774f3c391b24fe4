/*
 * Turns the bouncer calls of BouncerRepository into ParseBouncerApi requests and the answers into
 * the module's models. Every call's error passes through convertErrors with the shared
 * ParseConverter. The list calls read the answer's "objects" entry and keep only its ParseObject
 * elements. They hand the "score" entry back as the cursor for the next page. The users-list
 * variant also carries each bouncer's creation time.
 */
package io.wondrous.sns.data.parse

import com.parse.ParseObject
import io.reactivex.Single
import io.wondrous.sns.api.parse.ParseBouncerApi
import io.wondrous.sns.data.BouncerRepository
import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.model.ParseCollection
import io.wondrous.sns.data.model.SnsBouncer
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.userslist.SnsBouncerUserListItem
import io.wondrous.sns.data.model.userslist.SnsUsersListPage
import io.wondrous.sns.data.parse.converters.ParseConverter
import io.wondrous.sns.data.parse.converters.convertErrors
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A broadcaster's bouncers over the module's Parse backend (no file held this class; written from
 * BouncerRepository and ParseBouncerApi). Lists answer "objects" (SNSBouncer objects, each with its
 * bouncer's "userDetails") and "score".
 */
@Singleton
internal class ParseBouncerRepository @Inject constructor(
    private val api: ParseBouncerApi,
    private val converter: ParseConverter,
) : BouncerRepository {

    /**
     * The API's ParseObject becomes an SnsBouncer through bouncer(), so its active flag follows
     * "deletedAt".
     */
    override fun addBouncer(bouncerId: String, broadcastId: String?): Single<SnsBouncer> =
        api.addBouncer(bouncerId, broadcastId).map(::bouncer).convertErrors(converter)

    override fun removeBouncer(bouncerId: String, broadcastId: String?) = api.removeBouncer(bouncerId, broadcastId).convertErrors(converter)

    override fun removeBouncers(bouncerIds: List<String>, broadcastId: String?) =
        api.removeBouncerMulti(bouncerIds, broadcastId).convertErrors(converter)

    override fun isBouncer(bouncerId: String, broadcasterId: String) = api.isBouncer(bouncerId, broadcasterId).convertErrors(converter)

    /**
     * The answer's score, as a string, is the cursor to pass into the next call. A missing score
     * gives a null cursor.
     */
    override fun getBouncers(userId: String, score: String?, pageSize: Int): Single<Page<SnsBouncer>> =
        api.getBouncers(userId, score, pageSize)
            .map { Page(objects(it).map(::bouncer), it["score"]?.toString()) }
            .convertErrors(converter)

    /**
     * Uses the same API call as getBouncersUsersList but passes a null query.
     */
    override fun getBouncersWithUserDetails(userId: String, score: String?, pageSize: Int): Single<ParseCollection<SnsUserDetails>> =
        api.getBouncersWithUserDetails(userId, score, null, pageSize)
            .map { ParseCollection(objects(it).map(::details).toMutableList(), it["score"]?.toString()) }
            .convertErrors(converter)

    /**
     * A score of "0" becomes a null cursor, so an answer with score 0 yields a page without a next
     * cursor. A bouncer whose createdAt is null is listed with the current time.
     */
    override fun getBouncersUsersList(userId: String, score: String?, query: String?, pageSize: Int): Single<SnsUsersListPage<SnsBouncerUserListItem>> =
        api.getBouncersWithUserDetails(userId, score, query, pageSize)
            .map { answer ->
                SnsUsersListPage(objects(answer).map { SnsBouncerUserListItem(details(it), it.createdAt ?: Date()) },
                    answer["score"]?.toString()?.takeUnless { it == "0" })
            }
            .convertErrors(converter)

    override fun kickUser(kickedUserId: String, broadcasterId: String, broadcastId: String) =
        api.kickUser(kickedUserId, broadcasterId, broadcastId).convertErrors(converter)

    /**
     * The API takes userId before broadcastId, the reverse of this method's parameter order.
     */
    override fun removeUserFromBroadcast(broadcastId: String, userId: String) =
        api.removeUserFromBroadcast(userId, broadcastId).convertErrors(converter)

    /**
     * A missing "objects" entry gives an empty list, and elements that are not ParseObjects are
     * dropped rather than failing the page.
     */
    private fun objects(answer: Map<String, Any>) = (answer["objects"] as List<*>?).orEmpty().filterIsInstance<ParseObject>()

    /**
     * A bouncer without a "userDetails" pointer throws IllegalArgumentException inside map, which
     * fails the whole page's Single.
     */
    private fun details(bouncer: ParseObject) =
        converter.convertUserDetails(requireNotNull(bouncer.getParseObject("userDetails")) { "Bouncer without userDetails" })

    /** As the module's SNSBouncer model reads it: active while "deletedAt" is not set. */
    private fun bouncer(bouncer: ParseObject) = SnsBouncer(bouncer.objectId, bouncer.getString("deletedAt").isNullOrEmpty())
}
