/*
 * Turns one module config into a fragment, using its index, the full module list and shared
 * params, or returns null to show nothing.
 */
package sns.profile.edit

import android.content.Context
import androidx.fragment.app.Fragment
import sns.profile.edit.config.ProfileEditModuleConfig

interface SnsProfileEditModuleAdapter {
    fun createFragment(
            context: Context,
            module: ProfileEditModuleConfig,
            position: Int,
            modules: List<ProfileEditModuleConfig>,
            params: ModuleParams
    ): Fragment?
}
