/*
 * Wires the singleton database graph for Hilt: the Room database opened with the encryption
 * factory's key, the settings DAOs taken from it, the managers built on those DAOs, and the token
 * store built on the managers. Dependencies flow from the key preferences through
 * EncryptionFactory to the database, then to the DAOs, then to the managers. Every provider is
 * scoped to the singleton component. One database instance and one key lookup therefore serve the
 * whole process.
 */
package com.aa.swipe.database.module

import android.content.Context
import app.auth.diagnostics.AuthTraceListener
import app.db.migrations.ConsentPartnersEnabledMigration
import app.db.migrations.ConsentResultsShowRejectAllMigration
import app.db.migrations.RateCardDiscountTimerMigration
import app.coroutine.scope.CoroutineScopeProvider
import androidx.room.Room
import com.aa.swipe.consent.db.ConsentCategoryDao
import com.aa.swipe.consent.db.ConsentPartnerDao
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.coroutine.SwipeCoroutineScopeManager
import com.aa.swipe.database.SwipeDatabase
import com.aa.swipe.database.encryption.EncryptionFactory
import com.aa.swipe.database.settings.dao.SettingsDao
import com.aa.swipe.database.settings.dao.UserSettingsDao
import com.aa.swipe.database.settings.manager.CredentialsManager
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.database.settings.manager.SwipeCredentialsManager
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.user.provider.CurrentUserProvider
import com.aa.swipe.util.DatabaseKeyPrefs
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import token.TokenStore

/**
 * DatabaseModule provides all dependencies required to setup the database and expose DAOs and managers.
 */
@InstallIn(SingletonComponent::class)
@Module
object DatabaseModule {

    //region ============ Database ============

    @Provides
    @Singleton
    fun provideSwipeDatabase(
        @ApplicationContext context: Context,
        encryptionFactory: EncryptionFactory
    ): SwipeDatabase {
        // The file name is fixed, so renaming it opens a new empty database. Listed migrations run
        // when their versions match. Any version step with no migration drops and recreates all
        // tables, which loses stored settings and consent rows.
        return Room.databaseBuilder(context, SwipeDatabase::class.java, "SwipeDatabase3.db")
            .openHelperFactory(encryptionFactory.createSupportFactory())
            .addMigrations(RateCardDiscountTimerMigration(), ConsentResultsShowRejectAllMigration(), ConsentPartnersEnabledMigration())
            .fallbackToDestructiveMigration()
            .build()
    }

    //endregion ============ Database ============

    //region ============ Managers ============

    @Provides
    @Singleton
    fun provideSettingsManager(settingsDao: SettingsDao, scopeManager: CoroutineScopeManager): SettingsManager =
        SettingsManager(settingsDao, scopeManager)

    /**
     * The arguments are reordered here because the manager takes the current user provider before
     * the scope manager.
     */
    @Provides
    @Singleton
    fun provideUserSettingsManager(
        userSettingsDao: UserSettingsDao,
        coroutineScopeManager: CoroutineScopeManager,
        currentUserProvider: CurrentUserProvider
    ): UserSettingsManager =
        UserSettingsManager(userSettingsDao, currentUserProvider, coroutineScopeManager)

    /**
     * The manager is exposed as TokenStore rather than as its concrete type, so credentials are
     * reached through the settings managers. It takes a CoroutineScopeProvider, a different type
     * from the CoroutineScopeManager given to the other managers.
     */
    @Provides
    @Singleton
    fun provideCredentialsManager(
        userSettingsManager: UserSettingsManager,
        settingsManager: SettingsManager,
        scopeManager: CoroutineScopeProvider,
        authDiagnostics: AuthTraceListener
    ): TokenStore =
        SwipeCredentialsManager(userSettingsManager, settingsManager, scopeManager, authDiagnostics)

    //endregion ============ Managers ============

    //region ============ DAOs ============

    @Provides
    @Singleton
    fun provideSettingsDao(swipeDatabase: SwipeDatabase): SettingsDao = swipeDatabase.settingsDao()

    /**
     * Like the settings DAO, this comes from the singleton database, so every DAO shares one
     * encrypted database instance.
     */
    @Provides
    @Singleton
    fun provideUserSettingsDao(swipeDatabase: SwipeDatabase): UserSettingsDao = swipeDatabase.userSettingsDao()

    @Provides
    @Singleton
    fun provideConsentCategoryDao(swipeDatabase: SwipeDatabase): com.aa.swipe.consent.db.ConsentCategoryDao =
        swipeDatabase.consentCategoryDao()

    /**
     * No provider in this module consumes the consent DAOs; they are only made available to the
     * graph.
     */
    @Provides
    @Singleton
    fun provideConsentPartnerDao(swipeDatabase: SwipeDatabase): com.aa.swipe.consent.db.ConsentPartnerDao =
        swipeDatabase.consentPartnerDao()

    //endregion ============ DAOs ============

    //region ============ Providers ============

    @Provides
    @Singleton
    fun provideCoroutineScopeManager(): CoroutineScopeManager = SwipeCoroutineScopeManager()

    /**
     * The singleton scope means one instance reads and writes the stored key. Dagger requires
     * DatabaseKeyPrefs to be bound somewhere in the component.
     */
    @Provides
    @Singleton
    fun provideEncryptionFactory(databaseKeyPrefs: DatabaseKeyPrefs): EncryptionFactory =
        EncryptionFactory(databaseKeyPrefs)

    /**
     * The provider is created with no arguments, and the user settings manager and all other
     * consumers share the one instance.
     */
    @Provides
    @Singleton
    fun provideCurrentUserProvider(): CurrentUserProvider = CurrentUserProvider()

    //endregion ============ Providers ============

}
