/*
 * Supplies one Room database file per Dagger singleton scope and hands out its events and
 * shared-chat DAOs for injection.
 */
package io.wondrous.sns.data.di

import android.content.Context
import androidx.room.Room
import io.wondrous.sns.data.db.SnsDatabase
import io.wondrous.sns.data.events.store.EventsDao
import io.wondrous.sns.data.sharedchat.store.SharedChatDao
import javax.inject.Singleton
import dagger.Module
import dagger.Provides

@Module
abstract class TmgDataDbModule {

    companion object {
        /**
         * The registered migrations are tried first; when no migration path covers the installed
         * schema version, Room drops and recreates the tables, losing the stored data.
         */
        @Singleton
        @Provides
        fun database(context: Context): SnsDatabase =
            Room.databaseBuilder(context, SnsDatabase::class.java, "sns-data-tmg")
                .addMigrations(*SnsDatabase.migrations())
                .fallbackToDestructiveMigration()
                .build()

        @Provides
        fun eventsDao(db: SnsDatabase): EventsDao = db.eventsDao()

        @Provides
        fun sharedChatDao(db: SnsDatabase): SharedChatDao = db.sharedChatDao()
    }
}
