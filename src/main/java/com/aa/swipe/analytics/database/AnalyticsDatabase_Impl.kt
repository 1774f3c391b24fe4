/*
 * Backs the analytics database with Room at schema version 1. Three event tables are declared once
 * as name-to-columns SQL, and that one map drives table creation, dropping, schema checks, change
 * tracking and clearing. Room opens the file through the configured SQLite helper factory and
 * calls the delegate below to create, validate and open it.
 */
package com.aa.swipe.analytics.database

import analytics.data.AnalyticsEventDao
import analytics.data.AnalyticsEventDaoImpl_Impl
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

public class AnalyticsDatabase_Impl : AnalyticsDatabase() {
  /**
   * Synchronized lazy: every caller gets the same DAO, built on first use from whichever thread
   * asks.
   */
  private val _eventDao = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { AnalyticsEventDaoImpl_Impl(this) }


  public override fun eventDao(): AnalyticsEventDao = _eventDao.value

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = mutableSetOf()

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

  /**
   * The DAO is listed with no type converters.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = mapOf(AnalyticsEventDao::class.java to emptyList())

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(connection: SupportSQLiteDatabase) {
        // Tables are created in the map's insertion order. The master row records the identity
        // hash that is also passed to the open helper below, which Room compares on later opens.
        _tables.forEach { (name, columns) -> connection.execSQL("CREATE TABLE IF NOT EXISTS `$name` $columns") }
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b1f0c3e9a7d4e2f8c6b1a0d3e5f7a9c')")
      }

      public override fun dropAllTables(connection: SupportSQLiteDatabase) {
        // Only the three event tables are dropped; room_master_table stays.
        _tables.keys.forEach { connection.execSQL("DROP TABLE IF EXISTS `$it`") }
      }

      public override fun onCreate(connection: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onCreate(connection) }
      }

      public override fun onOpen(connection: SupportSQLiteDatabase) {
        // The connection is stored and the invalidation tracker set up before any added callback
        // sees the open database.
        mDatabase = connection
        internalInitInvalidationTracker(connection)
        mCallbacks?.forEach { it.onOpen(connection) }
      }

      public override fun onPreMigrate(connection: SupportSQLiteDatabase) {
      }

      public override fun onPostMigrate(connection: SupportSQLiteDatabase) {
      }

      // Each table as read from the file must hold the columns its CREATE TABLE above declares.
      public override fun onValidateSchema(connection: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        for ((name, columns) in _tables) {
          val _existing = TableInfo.read(connection, name)
          // Only column names are compared, taken from the backticked words of each declaration.
          // For example, AnalyticsEventEntity expects eventId, eventType, source, createdAt,
          // isNotificationEvent and otherUserId.
          val _expected = Regex("`(\\w+)`").findAll(columns).map { it.groupValues[1] }.toSet()
          if (_existing.columns.keys != _expected) {
            return RoomOpenHelper.ValidationResult(false, "$name\n Expected:\n$_expected\n Found:\n$_existing")
          }
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "5b1f0c3e9a7d4e2f8c6b1a0d3e5f7a9c", "0c9e7a5f3d1b8e6c4a2f0d9b7e5c3a1f")
    val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * There are no shadow tables or views; each event table is observed under its own name.
   */
  public override fun createInvalidationTracker(): InvalidationTracker =
    InvalidationTracker(this, mutableMapOf(), mutableMapOf(), *_tables.keys.toTypedArray())

  public override fun clearAllTables() {
    // Must run off the main thread. The DELETEs share one transaction, and endTransaction runs in
    // finally. A DELETE that throws skips setTransactionSuccessful, so every table keeps its rows.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _tables.keys.forEach { _db.execSQL("DELETE FROM `$it`") }
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
    }
  }

  // Read by the RoomDatabase constructor (createInvalidationTracker), before this class's fields are set.
  private companion object {
    private val _tables = linkedMapOf(
      "AnalyticsEventEntity" to "(`eventId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventType` TEXT NOT NULL, `source` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `isNotificationEvent` INTEGER NOT NULL, `otherUserId` TEXT)",
      "AnalyticsAdditionalInfoEntity" to "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventId` INTEGER NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL)",
      "AnalyticsExtraDataEntity" to "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventId` INTEGER NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL)",
    )
  }
}
