/*
 * Opens the on-disk SwipeDatabase through DatabaseModule, with the encryption factory built from
 * DatabaseKeyPrefs. It exercises the settings, rate-card area id and interstitial DAOs, plus the
 * 25-to-26 migration. SettingsManager writes are launched on the test's io scope, so drain must
 * run before each read. The file is deleted after each test so every open starts fresh, which the
 * migration test needs because it downgrades the file by hand and reopens it.
 */
package com.aa.swipe.database

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.ratecard.entity.RateCardAreaIdEntity
import com.aa.swipe.interstitial.database.entity.InterstitialConfigEntity
import com.aa.swipe.interstitial.database.entity.InterstitialsEntity
import com.aa.swipe.interstitial.database.entity.SurveyInterstitialEntity
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.database.settings.entity.SettingConstants
import com.aa.swipe.database.module.DatabaseModule
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.util.DatabaseKeyPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwipeDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** The io scope's launches are joined by [drain], so the manager's fire-and-forget writes can be awaited. */
    private val scopes = object : CoroutineScopeManager {
        // All scopes share one SupervisorJob on Dispatchers.IO. Every launch through any of them
        // is therefore a child drain can join, and one failed write does not cancel the others.
        override val ioContext = SupervisorJob() + Dispatchers.IO
        override val io = CoroutineScope(ioContext)
        override val main = io
        override val compute = io
        override val mainContext = ioContext
        override val computeContext = ioContext
    }

    /**
     * Joins the job's current children in a single pass. Jobs that a child launches after this
     * snapshot are not waited for.
     */
    private fun drain() = runBlocking { scopes.io.coroutineContext.job.children.forEach { it.join() } }

    // As the DI root opens it: DatabaseModule's builder, the key from DatabaseKeyPrefs.
    private fun open(): SwipeDatabase =
        DatabaseModule.provideSwipeDatabase(context, DatabaseModule.provideEncryptionFactory(DatabaseKeyPrefs(context)))

    @After
    fun tearDown() {
        // Removes the file DatabaseModule creates, so the next test's open starts from an empty
        // database at the current version.
        context.deleteDatabase("SwipeDatabase3.db")
    }

    @Test
    fun settingsManagerSavesReadsAndClearsThroughTheDao() {
        val db = open()
        val manager = SettingsManager(db.settingsDao(), scopes)
        // putSetting only launches the insert, so drain must run before getSetting. A Boolean is
        // stored as the text "true" with BOOLEAN_TYPE.
        manager.putSetting("onboarded", true)
        drain()
        val setting = manager.getSetting("onboarded")!!
        assertEquals(SettingConstants.BOOLEAN_TYPE, setting.valueType)
        assertEquals("true", setting.value)

        manager.putSetting("onboarded", 42L) // REPLACE on the same key
        drain()
        // The Long overwrites the same row and is stored as the text "42".
        assertEquals("42", manager.getSetting("onboarded")!!.value)

        // clear is also launched in the background. After draining, the key reads back as null.
        manager.clear("onboarded")
        drain()
        assertNull(manager.getSetting("onboarded"))
        db.close()
    }

    @Test
    fun rateCardAreaIdsAreReplacedAsAWholeAndLookedUpByEventAndOrigin() = runBlocking {
        val db = open()
        val dao = db.rateCardAreaIdDao()
        // replaceAll drops every earlier row, not only rows with the same event and origin, so the
        // first entry is gone after the second call.
        dao.replaceAll(listOf(RateCardAreaIdEntity(areaId = 7, event = "swipe", origin = "deck")))
        dao.replaceAll(listOf(RateCardAreaIdEntity(areaId = 9, event = "like", origin = "deck")))
        assertNull(dao.getAreaId("swipe", "deck"))
        // getAreaId matches on both event and origin, and returns null when no row matches.
        assertEquals(9, dao.getAreaId("like", "deck"))
        db.close()
    }

    @Test
    fun interstitialsAreCachedAndReadBackWithTheirSurveys() = runBlocking(Dispatchers.IO) {
        val db = open()
        val dao = db.interstitialsDao()
        // surveyId is the third argument. The copy changes only that field, so the two surveys are
        // distinct rows.
        val survey = SurveyInterstitialEntity(0, "u1", "s1", "Header", "Sub", "Go", null, null, "label", null, null,
            "swiper", null, 5, null, null, null, null, null, null, null, "daily", startHour = 9)
        // The config and both surveys are inserted as one wrapper. Reading returns the surveys in
        // insertion order with startHour kept.
        dao.insertInterstitials(InterstitialsEntity(InterstitialConfigEntity("u1", 60, 1000), listOf(survey, survey.copy(surveyId = "s2"))))
        val read = dao.getInterstitials()!!
        assertEquals(60L, read.config.timeToLiveInMinutes)
        assertEquals(listOf("s1", "s2"), read.surveys.map { it.surveyId })
        assertEquals(9, read.surveys[0].startHour)
        // Deleting the read-back wrapper leaves no interstitials, so getInterstitials returns
        // null.
        dao.deleteInterstitials(read)
        assertNull(dao.getInterstitials())
        db.close()
    }

    @Test
    fun migration25To26KeepsRowsAndPassesSchemaValidation() {
        val db = open()
        // A settings row written before the downgrade is the evidence that the migration kept
        // existing data.
        SettingsManager(db.settingsDao(), scopes).putSetting("kept", "yes")
        drain()
        // Turn the file back into version 25: ConsentPartners without its `enabled` column.
        db.openHelper.writableDatabase.apply {
            execSQL("DROP TABLE ConsentPartners")
            execSQL("CREATE TABLE `ConsentPartners` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `required` INTEGER NOT NULL, `editable` INTEGER NOT NULL, `userConsent` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            version = 25
        }
        // Closing releases the file, so the next open runs Room's version check and the 25-to-26
        // migration.
        db.close()

        val migrated = open()
        // A destructive fallback would have dropped the row; the migration keeps it.
        assertEquals("yes", SettingsManager(migrated.settingsDao(), scopes).getSetting("kept")!!.value)
        migrated.openHelper.readableDatabase.query("PRAGMA table_info(ConsentPartners)").use { c ->
            val names = generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow("name")) else null }.toList()
            // The column list is the failure message, so a failure shows what the table did
            // contain.
            assertTrue(names.toString(), "enabled" in names)
        }
        // After the migration, the file's schema version reads 26.
        assertEquals(26, migrated.openHelper.readableDatabase.version)
        migrated.close()
    }
}
