package com.app.swipe.v3.common.usecases

import app.profile.format.toRowModel
import profile.format.ProfileLayoutItem
import logging.Logger
import callaro.CallaRoData

/**
 * Resolves layout configs from a [CallaRoData] snapshot based on the
 * active layout ID defined by the subclass.
 *
 * Subclasses define which layoutId to use:
 * - [PhoenixProfileLayoutId] — fixed layoutId = 4
 * - [ConfiguredProfileLayoutId] — reads layoutId from the app configuration
 */
abstract class GetProfileLayoutConfigUseCase {

    /**
     * Returns layout configs for the layoutId provided by the subclass,
     * mapped to [ProfileLayoutItem] row models. Returns an empty list, and
     * logs an error, if no items match the active layoutId.
     */
    fun getLayoutConfigs(configData: CallaRoData): List<ProfileLayoutItem> {
        // Read once, so the filter and the log message use the same ID.
        val activeLayoutId = getLayoutId()
        // Keeps source order and drops other layouts. For example, item layout IDs [4, 2, 4] with
        // active ID 4 yield two rows.
        val rowModels = configData.items
            .filter { it.layoutId == activeLayoutId }
            .map { it.toRowModel() }

        // An empty result is logged but not thrown, so callers still receive the empty list.
        if (rowModels.isEmpty()) {
            val message = "Phoenix layout config (layoutId=$activeLayoutId) returned empty."
            Logger.logError(TAG, IllegalStateException(message), message)
        }
        return rowModels
    }

    /** Identifies which layout to read. */
    abstract fun getLayoutId(): Int

    companion object {
        const val HARDCODED_PROFILE_LAYOUT_CONFIG = "hardcoded_profile_layout_config"
        const val DYNAMIC_PROFILE_LAYOUT_CONFIG = "dynamic_profile_layout_config"

        const val PHOENIX_LAYOUT_ID = 4

        private const val TAG = "GetProfileLayoutConfigUseCase"
    }
}
