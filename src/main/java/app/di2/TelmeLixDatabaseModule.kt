/*
 * Builds the Room database once for the singleton component and exposes three of its DAOs as
 * bindings. Four migrations are registered before build(), and an encrypted open helper is
 * installed only for a non-null key. Each DAO provider reads its accessor from that single
 * instance.
 */
package app.di2

import android.content.Context
import androidx.room.Room
import app.database.encryption.EncryptedOpenHelperFactory
import app.database.migrations.DatabaseMigrations
import app.database.security.DatabaseKeyProvider
import app.upload.ManagePhotoDao
import app.upload.OnboardingUploadDao
import app.upload.UploadBatchDao
import com.e2p.feature.telmelix.data.db.TelmeLixDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import net.sqlcipher.database.SupportFactory

@Module
@InstallIn(SingletonComponent::class)
object TelmeLixDatabaseModule {
    @Provides @Singleton
    fun provideTelmeLixDatabase(
        @ApplicationContext context: Context,
        keyProvider: DatabaseKeyProvider
    ): TelmeLixDatabase {
        val builder = Room.databaseBuilder(context, TelmeLixDatabase::class.java, "examplecorp_features.db")
            .addMigrations(
                DatabaseMigrations.migrationOne(),
                DatabaseMigrations.migrationTwo(),
                DatabaseMigrations.migrationThree(),
                DatabaseMigrations.migrationFour()
            )

        // The database is only encrypted when a key is available.
        val key = keyProvider.getKey()
        // With a null key, Room's default open helper stays in place for the same file.
        if (key != null) {
            builder.openHelperFactory(EncryptedOpenHelperFactory(context, SupportFactory(key)))
        }

        return builder.build()
    }

    /**
     * Provider and accessor names do not match the DAO types. Dagger matches on return type, so
     * ManagePhotoDao is what consumers request.
     */
    @Provides
    fun provideStudioDao(database: TelmeLixDatabase): ManagePhotoDao = database.getProjectDao()

    @Provides
    fun provideMediaDao(database: TelmeLixDatabase): OnboardingUploadDao = database.getAssetDao()

    @Provides
    fun provideCatalogDao(database: TelmeLixDatabase): UploadBatchDao = database.getPresetDao()
}
