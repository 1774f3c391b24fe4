/*
 * Chains fragment adapters. Each user adapter is asked in list order, and the first non-null
 * fragment is returned. When the list is null or empty, or every user adapter returns null, the
 * default adapter decides. User adapters thus take precedence for any module they handle.
 */
package sns.profile.edit.internal.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import sns.profile.edit.ModuleParams
import sns.profile.edit.SnsProfileEditModuleAdapter
import sns.profile.edit.config.ProfileEditModuleConfig

internal class SnsProfileEditInternalModuleAdapter(
    private val defaultAdapter: SnsProfileEditModuleAdapter,
    private val userAdapters: List<SnsProfileEditModuleAdapter>?
) : SnsProfileEditModuleAdapter {

    override fun createFragment(
        context: Context,
        module: ProfileEditModuleConfig,
        position: Int,
        modules: List<ProfileEditModuleConfig>,
        params: ModuleParams
    ): Fragment? {
        userAdapters?.let { adapters ->
            for (adapter in adapters) {
                val fragment = adapter.createFragment(context, module, position, modules, params)
                if (fragment != null) {
                    return fragment
                }
            }
        }

        // Reached only when no user adapter produced a fragment; the default adapter's answer,
        // null included, is returned as is.
        return defaultAdapter.createFragment(context, module, position, modules, params)
    }
}
