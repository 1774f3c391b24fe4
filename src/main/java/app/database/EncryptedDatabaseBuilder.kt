/*
 * Opens a Room database of a given class and name through an open-helper factory supplied by the
 * DatabaseFactory, applies any migrations, and builds it.
 */
package app.database

import androidx.room.migration.Migration
import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.database2.DatabaseFactory

/**
 * Builder for Room databases with encryption support.
 */
class EncryptedDatabaseBuilder(private val encryptionFactory: DatabaseFactory) {
    /**
     * Build a Room database with encryption and optional migrations.
     */
    fun <T : RoomDatabase> buildDatabase(
        context: Context,
        databaseClass: Class<T>,
        name: String,
        migrations: List<Migration>? = null,
    ): T {
        val builder =
            Room
                .databaseBuilder(context, databaseClass, name)
                .openHelperFactory(encryptionFactory.createDatabaseHelper())

        // A null list adds nothing; an empty list spreads to zero migrations.
        migrations?.let { builder.addMigrations(*it.toTypedArray()) }

        // Where no migration covers a version change, Room drops and recreates the tables, so
        // stored data is lost.
        return builder
            .fallbackToDestructiveMigration()
            .build()
    }
}
