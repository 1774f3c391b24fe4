/*
 * Builds a SwipeManager2 from the coroutine scope provider, the settings manager and the result of
 * N_2.a.a(context).
 */
package app.evvevio

import android.content.Context
import app.coroutine.scope.CoroutineScopeProvider
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.swipe.SwipeManager2
import app.work.runtime.N_2

class BlkLiveModule {

    fun createSwipeManager(
        context: Context,
        scope: CoroutineScopeProvider,
        settingsManager: SettingsManager
    ): SwipeManager2 = SwipeManager2(scope, settingsManager, N_2.a.a(context))
}
