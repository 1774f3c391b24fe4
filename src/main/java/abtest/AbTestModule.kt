/*
 * Builds an A/B test repository around the given DalroMex service, a new one per call.
 */
package abtest

import com.aa.swipe.main.abtest.repo.AbTestRepository
import com.aa.swipe.network.domains.dalromex.service.DalroMexService

object AbTestModule {
    fun provideAbTestRepository(service: DalroMexService): AbTestRepository {
        return AbTestRepository(service)
    }
}
