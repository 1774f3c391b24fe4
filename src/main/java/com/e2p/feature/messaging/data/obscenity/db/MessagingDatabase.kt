/*
 * Declares the Room database exposing the obscenity and draft DAOs and keeps its one migration,
 * version 1 to 2, which adds draft_messages and is reachable only through getMigration.
 */
package com.e2p.feature.messaging.data.obscenity.db

import androidx.room.RoomDatabase
import drafts.db.DraftDao
import obscenity.ObscenityDao

/**
 * Shared Room database for messaging で使用する全テーブル。
 * - obscenities: 暴言コーパス
 * - draft_messages: チャット単位の下書き保存
 */
abstract class MessagingDatabase : RoomDatabase() {
    /** 禁句コーパス向けDAO */
    abstract val obscenityDao: ObscenityDao

    /** 下書き用DAO */
    abstract val draftMessageDao: DraftDao

    companion object {
        /** 1 → 2マイグレーション（draft_messages テーブルを追加） */
        private val MIGRATION_1_2: androidx.room.migration.Migration = object : androidx.room.migration.Migration(1, 2) {
            override fun b(db: androidx.sqlite.db.SupportSQLiteDatabase) {
                // Columns, NOT NULL flags and primary key match the draft_messages table the
                // implementation creates and validates, so a migrated database passes that check.
                db.c0("CREATE TABLE IF NOT EXISTS `draft_messages` (`conversationId` TEXT NOT NULL, `text` TEXT NOT NULL, `updatedAtMs` INTEGER NOT NULL, PRIMARY KEY(`conversationId`))")
            }
        }

        /** 1 → 2マイグレーションを返す */
        fun getMigration(): androidx.room.migration.Migration = MIGRATION_1_2
    }
}
