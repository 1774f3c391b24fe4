/*
 * Maps a source event and origin to a numeric area id kept in a local table, and reloads that
 * table from a bundled comma-separated asset whenever the version saved in settings differs from
 * the version compiled into the companion object. lookupAreaId finds a row only after
 * refreshAreaIds has filled the table; until then it returns 0. Both methods run on the IO
 * context. Both methods lowercase the keys with Locale.ROOT, so a lookup matches a row whatever
 * the case of either side.
 */
package com.aa.swipe.ratecard.repositories

import android.content.Context
import app.coroutine.scope.CoroutineScopeProvider
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import app.ratecard.entity.RateCardAreaIdEntity
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.ratecard.database.dao.RateCardAreaIdDao
import kotlinx.coroutines.withContext
import logging.Logger
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale

public class RateCardAreaIdRepository(
    private val context: Context,
    private val scope: CoroutineScopeProvider,
    private val settingsManager: SettingsManager,
    private val dao: RateCardAreaIdDao,
) {
    /**
     * Both keys are lowercased the same way the refresh stores them, so an event value "Abc" finds
     * a row stored as "abc"; when no row matches, the result is 0.
     */
    public suspend fun lookupAreaId(event: SourceEvent, origin: SourceOrigin): Int {
        return withContext(scope.ioContext) {
            val eventKey = event.value.lowercase(Locale.ROOT)
            val originKey = origin.value.toString().lowercase(Locale.ROOT)
            dao.getAreaId(eventKey, originKey) ?: defaultAreaId
        }
    }

    public suspend fun refreshAreaIds(): Unit {
        withContext(scope.ioContext) {
            val stored = settingsManager.getSetting(versionKey)
            // Only a value stored under type code 2 survives the "as? Int" cast, so codes 0 and 1
            // and any other code give 0. For codes 1 and 2, a non-numeric string throws from
            // toLong or toInt.
            val version = if (stored != null) {
                // The stored type code tells how the string value is parsed
                val parsed: Any = when (stored.valueType) {
                    0 -> stored.value.toBoolean()
                    1 -> stored.value.toLong()
                    2 -> stored.value.toInt()
                    else -> stored.value
                }
                parsed as? Int ?: 0
            } else {
                0
            }
            // Any mismatch with 30, higher or lower, reloads the table, including the 0 that a
            // missing setting produces.
            if (version != Companion.version) {
                Logger.info("SwipeApplication", "Rate card area id version has changed. Updating entries...")
                val entries = mutableListOf<RateCardAreaIdEntity>()
                // The first line of the asset is a header
                var skipHeaders = true
                // Each line after the header is split on commas into area id, event and origin. A
                // non-numeric id becomes 0, and a line with fewer than three fields throws an
                // index error.
                BufferedReader(InputStreamReader(context.assets.open(filename))).forEachLine { line ->
                    if (skipHeaders) {
                        skipHeaders = false
                    } else {
                        val data = line.split(",")
                        val areaId = data[0].toIntOrNull() ?: defaultAreaId
                        entries.add(
                            RateCardAreaIdEntity(
                                areaId = areaId,
                                event = data[1].lowercase(Locale.ROOT),
                                origin = data[2].lowercase(Locale.ROOT),
                            )
                        )
                    }
                }

                // The new version is saved only after replaceAll returns, so a failure while
                // parsing or writing leaves the old version in place and a later call tries again.
                dao.replaceAll(areaIds = entries)
                settingsManager.putSetting(versionKey, Companion.version)
            } else {
                Logger.info("SwipeApplication", "Rate card area id version has not changed. Keeping existing data.")
            }
        }
    }

    internal companion object {
        private const val filename: String = "ratecardareaids.rc"
        private const val version: Int = 30

        private const val defaultAreaId: Int = 0
        private const val versionKey: String = "RateCardAreaIdRepository#Version"
    }
}
