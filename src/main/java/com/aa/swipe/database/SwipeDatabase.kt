/*
 * Declares the app's Room database: the entity classes Room maps to tables, and the abstract
 * getters through which callers reach each table's DAO. Room supplies the concrete subclass and
 * the DAO objects behind these getters, so the class holds no state of its own.
 */
package com.aa.swipe.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.push.dao.PushHistoryDao
import app.push.dao.PushHistoryItem
import com.aa.swipe.consent.db.ConsentCategoryDao
import com.aa.swipe.consent.db.ConsentPartnerDao
import app.ratecard.entity.RateCardAreaIdEntity
import app.ratecard.entity.RateCardDiscountTimerEntity
import com.aa.swipe.ratecard.database.dao.RateCardAreaIdDao
import com.aa.swipe.ratecard.database.dao.RateCardDiscountTimerDao
import com.aa.swipe.database.settings.dao.SettingsDao
import com.aa.swipe.interstitial.database.dao.InterstitialsDao
import com.aa.swipe.interstitial.database.entity.InterstitialConfigEntity
import com.aa.swipe.interstitial.database.entity.SurveyInterstitialEntity
import com.aa.swipe.database.settings.dao.UserSettingsDao
import com.aa.swipe.database.settings.entity.Setting
import com.aa.swipe.database.settings.entity.UserSetting

/**
 * The dating app's Room database (file "SwipeDatabase3.db", see DatabaseModule). The schema of all
 * its tables is in [SwipeDatabase_Impl]; the DAOs below are the ones whose entities are in the build.
 */
@Database(
    entities = [Setting::class, UserSetting::class, RateCardAreaIdEntity::class, RateCardDiscountTimerEntity::class, PushHistoryItem::class, InterstitialConfigEntity::class, SurveyInterstitialEntity::class],
    version = 26,
    exportSchema = false
)
/**
 * Abstract so that Room can build the implementation. Room compares version 26 with the version
 * stored in an existing database file when it opens it, so a change to any listed entity's columns
 * needs this number raised.
 */
abstract class SwipeDatabase : RoomDatabase() {

    /**
     * Room implements each getter below; a DAO obtained this way runs its queries on this
     * database's connection.
     */
    abstract fun interstitialsDao(): InterstitialsDao

    abstract fun pushHistoryDao(): PushHistoryDao

    abstract fun rateCardAreaIdDao(): RateCardAreaIdDao

    abstract fun rateCardDiscountTimerDao(): RateCardDiscountTimerDao

    abstract fun settingsDao(): SettingsDao

    abstract fun userSettingsDao(): UserSettingsDao

    abstract fun consentCategoryDao(): ConsentCategoryDao

    abstract fun consentPartnerDao(): ConsentPartnerDao
}
