/*
 * Builds the app's encrypted Room database and reports the outcome to analytics. Any throwable
 * raised during setup is logged and tracked as a failure event instead of reaching the caller, so
 * callers get no signal beyond analytics and logs.
 */
package com.aa.swipe.database.test

import android.content.Context
import androidx.room.Room
import com.aa.swipe.database.SwipeDatabase
import com.aa.swipe.database.encryption.EncryptionFactory
import com.aa.swipe.util.DatabaseKeyPrefs
import shared.app.core.analytics.model.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import shared.app.core.analytics.model.AnalyticsParam
import com.elvodex.util.AnalyticsTracker
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlin.jvm.JvmStatic
import timber.log.Timber

/**
 * Class responsible for creating Room Database instance.
 */
object DatabaseCreator {

    @JvmStatic
    @ExperimentalCoroutinesApi
    @FlowPreview
    fun createDatabase(context: Context, databaseKeyPrefs: DatabaseKeyPrefs) {
        try {
            // The factory is built from the stored key preferences and supplies the open-helper
            // factory that Room uses below.
            val encryptionFactory = EncryptionFactory(databaseKeyPrefs)
            Room.databaseBuilder(context, SwipeDatabase::class.java, "SwipeAppDatabase.db")
                .fallbackToDestructiveMigration()
                .openHelperFactory(encryptionFactory.createSupportFactory())
                .build()
            // Tracked only when every builder step, including build(), has returned without
            // throwing.
            AnalyticsTracker.getInstance().track(AnalyticsEventBuilder().setEvent(AnalyticsEvent.ROOM_CREATE_SUCCESS).build())
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            // Falls back to a fixed message when the throwable carries none, so the ERROR
            // parameter always has text.
            val message = throwable.message ?: "Failed to create Room database."
            AnalyticsTracker.getInstance().track(AnalyticsEventBuilder().setEvent(AnalyticsEvent.ROOM_CREATE_FAILURE).setParams(hashMapOf(AnalyticsParam.ERROR to message)).build())
        }
    }
}
