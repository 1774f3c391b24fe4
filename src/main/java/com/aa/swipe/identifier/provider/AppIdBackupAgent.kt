package com.aa.swipe.identifier.provider

import android.app.backup.BackupAgentHelper
import android.app.backup.SharedPreferencesBackupHelper

/**
 * Backup agent that backs up and restores the device ID and age signals SharedPreferences files.
 **/
class AppIdBackupAgent : BackupAgentHelper() {
    /**
     * Helpers are registered in init, so both files are covered before any backup or restore runs.
     */
    init {
        addHelper(
            AppIdProvider.ID_PREFERENCES,
            SharedPreferencesBackupHelper(this, AppIdProvider.ID_PREFERENCES)
        )

        // The helper key and the preferences file name are the same string.
        addHelper(
            "age_signals_prefs",
            SharedPreferencesBackupHelper(this, "age_signals_prefs")
        )
    }
}
