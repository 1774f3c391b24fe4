/*
 * Pages inbox chat requests from the shared chat API into local storage as a paged list reaches
 * its boundaries. An empty list or a reached last item fetches the page after the stored cursor.
 * The conversations, participants, last messages and user refs in that page are converted and
 * written in one storage call. refreshRequests resets the cursor and passes the flag asking
 * storage to delete earlier requests. Paging and refresh share the cursor, and clear cancels only
 * paging fetches, not the Completable returned by refreshRequests.
 */
package io.wondrous.sns.data.inbox.store

import androidx.paging.PagedList
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.CompletableOnSubscribe
import io.wondrous.sns.api.tmg.sharedchat.TmgSharedChatApi
import io.wondrous.sns.api.tmg.sharedchat.model.TmgApiSharedChatConversation
import io.wondrous.sns.api.tmg.sharedchat.response.TmgSharedConversationResponse
import io.wondrous.sns.data.common.TmgMemberPartial
import io.wondrous.sns.data.exception.ConnectionFailedException
import io.wondrous.sns.data.exception.SnsMaintenanceException
import io.wondrous.sns.data.model.sharedchat.SharedChatConversation
import io.wondrous.sns.data.sharedchat.store.TmgSharedChatConversation
import io.wondrous.sns.data.sharedchat.store.TmgSharedChatLocalStorage
import io.wondrous.sns.data.sharedchat.store.TmgSharedChatUserRef
import io.wondrous.sns.data.tmg.converter.TmgConverter
import io.wondrous.sns.util.extensions.isNetworkException
import java.util.Date
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import io.reactivex.disposables.CompositeDisposable

class InboxBoundaryCallback(
    private val api: TmgSharedChatApi,
    private val localStorage: TmgSharedChatLocalStorage,
    private val converter: TmgConverter
) : PagedList.BoundaryCallback<SharedChatConversation>() {

    /**
     * Cursor for the next page. It is null before the first fetch and after the last page, and
     * onItemAtEndLoaded does nothing while it is null.
     */
    private var cursor: String? = null
    /**
     * Holds the paging subscriptions so that clear can cancel fetches still in flight.
     */
    private val disposables = CompositeDisposable()

    override fun onZeroItemsLoaded() {
        // On an empty list the cursor is normally null, so this asks for the first page.
        fetchPage(cursor)
    }

    private fun fetchPage(cursor: String?) {
        // The empty error handler drops failures and leaves the cursor unchanged, so the next
        // boundary event retries the same page.
        disposables += requestSingle(cursor)
            .subscribe(
                { response ->
                    submitConversations(false, *response.items.toTypedArray())
                    this.cursor = getNextCursor(response)
                },
                { }
            )
    }

    private fun submitConversations(
        deletePreviousRequests: Boolean,
        vararg requests: TmgApiSharedChatConversation
    ) {
        // Profiles and user refs get one entry per participant of each conversation.
        val profiles = arrayListOf<TmgMemberPartial>()
        val userRefs = arrayListOf<TmgSharedChatUserRef>()

        requests.forEach { request ->
            request.participants.forEach { participant ->
                profiles.add(converter.toMemberPartial(participant))
                userRefs.add(TmgSharedChatUserRef(request.conversationId, participant.userId))
            }
        }

        // Stores one message per conversation, built from its last message.
        val messages = requests
            .map { converter.toDbSharedChatMessage(it.lastMessage, it.conversationId) }

        val conversations = requests.map {
            // API times are in seconds, and the 1000L factor keeps the product a Long; for example
            // 1500 becomes Date(1500000).
            val lastMessageTS = Date(it.lastMessageTSInSeconds * 1000L)
            val topPickTS = Date(it.topPick * 1000L)
            val matchedTS = Date(it.matched * 1000L)
            // Each fetched conversation is stored as an unread request, and messageCount falls
            // back to 1 when the API leaves it null.
            TmgSharedChatConversation(
                id = it.conversationId,
                name = it.conversationName,
                lastMessageId = it.lastMessage.id,
                timestamp = lastMessageTS,
                isRequest = true,
                isRead = false,
                topPick = topPickTS,
                matched = matchedTS,
                messageCount = it.messageCount ?: 1
            )
        }

        // Paging passes false here and refreshRequests passes true.
        localStorage.replaceSharedChatData(
            conversations,
            profiles,
            messages,
            userRefs,
            deletePreviousRequests
        )
    }

    fun clear() {
        // clear rather than dispose keeps the container usable, so later boundary events can still
        // add fetches.
        disposables.clear()
    }

    override fun onItemAtEndLoaded(itemAtEnd: SharedChatConversation) {
        cursor?.let { fetchPage(it) }
    }

    /**
     * Paging only extends at the end, so front-boundary events are ignored.
     */
    override fun onItemAtFrontLoaded(itemAtFront: SharedChatConversation) { }

    fun refreshRequests(): io.reactivex.Completable {
        // While this is null, end-of-list events fetch nothing until the refreshed cursor is set.
        cursor = null
        return requestSingle(null).flatMapCompletable { response ->
            cursor = getNextCursor(response)
            // The write runs once the response arrives; an exception thrown inside create reaches
            // the emitter as an error.
            io.reactivex.Completable.create(CompletableOnSubscribe { emitter ->
                submitConversations(true, *response.items.toTypedArray())
                emitter.onComplete()
            })
        }
    }

    private fun requestSingle(cursor: String?): Single<TmgSharedConversationResponse> {
        // Subscribes on the io scheduler and turns network failures and 502 or 503 responses into
        // the app's own exceptions.
        return api.getInboxRequests(cursor)
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext { exception: Throwable ->
                when {
                    // Network failures and 502 or 503 responses become their own errors. Any other
                    // failure stays an error, so a failed refresh keeps the stored requests.
                    exception.isNetworkException() -> Single.error(ConnectionFailedException())
                    exception is HttpException &&
                        (exception.code() == 502 || exception.code() == 503) -> {
                        // A 502 or 503 response means SNS is in maintenance mode
                        Single.error(SnsMaintenanceException())
                    }
                    else -> Single.error(exception)
                }
            }
    }

    private fun getNextCursor(response: TmgSharedConversationResponse): String? {
        // Only a full page with a non-empty cursor has more to load
        if (response.items.isNotEmpty() && response.items.size == response.limit) {
            return response.nextCursor.takeIf { !it.isNullOrEmpty() }
        } else {
            return null
        }
    }

}
