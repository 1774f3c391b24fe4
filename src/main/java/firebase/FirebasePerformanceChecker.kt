/*
 * Decides whether Firebase Performance may run by combining an app-behavior permission with a
 * remote preference. It logs the result and reports false on any exception.
 */
package firebase

import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.app.swipe.main.AppPreferences
import logging.Logger

class FirebasePerformanceChecker(
    private val appConfiguration: javax.inject.Provider<AppPreferences>,
) {

    fun isFirebasePerformanceEnabled(): Boolean {
        return try {
            // Because && short-circuits, the preference Provider is resolved only when app
            // behavior allows it.
            val isEnabled =  AppBehaviorAccessor.getAppBehavior().isFirebasePerformanceAllowed() &&
                appConfiguration.get().remoteFirebasePerformanceIsEnabledEnabledPref.value

            Logger.debug(TAG, "Firebase Perf Enabled = $isEnabled")
            isEnabled
        } catch (e: Exception) {
            // A null exception message is logged as an empty string.
            Logger.error(TAG, e,  e.message ?: "")
            false
        }
    }

    companion object {
        private const val TAG = "FirebasePerformanceEnabled"
    }
}
