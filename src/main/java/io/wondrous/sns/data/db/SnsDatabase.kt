package io.wondrous.sns.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import io.wondrous.sns.data.common.TmgMember
import io.wondrous.sns.data.events.store.EventsDao
import io.wondrous.sns.data.events.store.SnsClientEventEntity
import io.wondrous.sns.data.profile.TmgMemberDao
import io.wondrous.sns.data.sharedchat.store.SharedChatDao
import io.wondrous.sns.data.sharedchat.store.TmgDbSharedChatMessage
import io.wondrous.sns.data.sharedchat.store.TmgSharedChatConversation
import io.wondrous.sns.data.sharedchat.store.TmgSharedChatUserRef

/**
 * The live module's local store (schema version 21, see SnsDatabase_Impl): client events waiting
 * to be sent, member profiles and the shared chat inbox.
 */
@Database(
    entities = [
        SnsClientEventEntity::class,
        TmgMember::class,
        TmgDbSharedChatMessage::class,
        TmgSharedChatConversation::class,
        TmgSharedChatUserRef::class,
    ],
    version = 21,
    exportSchema = false
)
abstract class SnsDatabase : RoomDatabase() {

    abstract fun eventsDao(): EventsDao

    abstract fun tmgMemberDao(): TmgMemberDao

    abstract fun sharedChatDao(): SharedChatDao

    companion object {
        /**
         * The schema steps that keep an installed database across versions; none is known.
         */
        @JvmStatic
        fun migrations(): Array<Migration> = emptyArray()
    }
}
