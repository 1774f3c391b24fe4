/*
 * Builds a MigrationRepository around a given MigrationService.
 */
package migration.factory

import com.aa.swipe.network.domains.migration.service.MigrationService
import migration.domain.MigrationRepository

object MigrationFactory {

    /**
     * Each call returns a new repository wrapping the service passed in.
     */
    fun create(migrationService: MigrationService): MigrationRepository {
        return MigrationRepository(migrationService)
    }
}
