/*
 * Writes batches of shared-chat rows and members as one transaction, optionally dropping stored
 * request conversations first. Both DAOs are taken from the injected database once, at
 * construction.
 */
package io.wondrous.sns.data.sharedchat.store

import io.wondrous.sns.data.common.TmgMemberPartial
import io.wondrous.sns.data.db.SnsDatabase
import io.reactivex.Completable
import javax.inject.Inject

class TmgSharedChatLocalStorage @Inject constructor(
    private val database: SnsDatabase
) {

    private val sharedChatDao = database.sharedChatDao()
    private val memberDao = database.tmgMemberDao()

    fun saveSharedChatData(
        conversations: List<TmgSharedChatConversation>,
        participants: List<TmgMemberPartial>,
        messages: List<TmgDbSharedChatMessage>,
        crossRef: List<TmgSharedChatUserRef>
    ) {
        // Order follows the foreign keys: members before the messages naming them as senders,
        // messages before the conversations pointing at them, and conversations last so any
        // removed by a REPLACE cascade are put back.
        database.runInTransaction {
            memberDao.upsertAll(participants)
            sharedChatDao.insertMessages(*messages.toTypedArray())
            sharedChatDao.insertUserRefs(*crossRef.toTypedArray())
            sharedChatDao.insertConversations(*conversations.toTypedArray())
        }
    }


    fun replaceSharedChatData(
            conversations: List<TmgSharedChatConversation>,
            participants: List<TmgMemberPartial>,
            messages: List<TmgDbSharedChatMessage>,
            crossRef: List<TmgSharedChatUserRef>,
            clearAll: Boolean) {
        // The delete and the save share one transaction, so both apply together or neither does.
        database.runInTransaction {
            if (clearAll) {
                sharedChatDao.deleteRequestConversations()
            }
            saveSharedChatData(conversations, participants, messages, crossRef)
        }
    }

    fun clearMembers(): Completable = memberDao.deleteAll()

}
