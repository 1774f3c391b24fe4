package app.platform

import app.model.DomainBuildInfo

/**
 * Supplies the build information of the host app.
 */
interface BuildConfigFactory {
    fun current(): DomainBuildInfo
}
