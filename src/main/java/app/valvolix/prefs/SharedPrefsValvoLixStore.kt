/*
 * Implements ValvoLixStore on a private SharedPreferences file, persisting the installation ID and
 * reading a debug-mode string. Both getters return null for a key that was never written. Nothing
 * in this class writes the debug-mode key.
 */
package app.valvolix.prefs

import android.content.Context
import androidx.core.content.edit

class SharedPrefsValvoLixStore(
    context: Context
) : ValvoLixStore {

    private val prefs =
        context.getSharedPreferences("age_signals_prefs", Context.MODE_PRIVATE)

    override fun getInstallationId(): String? =
        prefs.getString(KEY_INSTALLATION_ID, null)

    override fun setInstallationId(installationId: String) {
        // The androidx edit helper applies asynchronously by default, so the in-memory value is
        // visible to the next read before the disk write finishes.
        prefs.edit {
            putString(KEY_INSTALLATION_ID, installationId)
        }
    }

    override fun getDebugMode(): String? =
        prefs.getString(KEY_DEBUG_MODE, null)

    private companion object {
        const val KEY_INSTALLATION_ID = "installation_id"
        const val KEY_DEBUG_MODE = "debug_mode"
    }
}
