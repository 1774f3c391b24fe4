/*
 * Builds the VersionInfo for display, filling its second field with an override label holding the
 * API URL only when the network config reports a dev override.
 */
package com.aa.swipe.settings.viewmodel

import com.aa.swipe.api.NetworkConfig
import com.aa.swipe.model.VersionInfo
import javax.inject.Provider

class VersionRepository(private val networkConfig: Provider<NetworkConfig>) {

    fun getVersionInfo(): VersionInfo {
        val overridden =
            networkConfig.get().let {
                if (it.useDevOverride()) "(override:${it.apiUrl})" else ""
            }
        return VersionInfo(
            "",
            overridden,
            "3.18.0",
            " (build:1589)"
        )
    }
}
