/*
 * Delegates entirely to SettingsActivity.launchDeleteAccountFlow for the given activity.
 */
package com.app.swipe.settings

suspend fun reloadProfileCoroutine(activity: SettingsActivity) {
    SettingsActivity.launchDeleteAccountFlow(activity);
}
