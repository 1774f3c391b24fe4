/*
 * Turns the repository's current state into more-sites targets. Only an Active transfer yields
 * Targets, built from its decision's hub and promoted brands. Idle and Finished both return null.
 */
package app.session

import app.repository.CurrentTransferRepository

class CurrentTransferMoreSitesProvider(
    private val currentTransferMoreSitesRepository: CurrentTransferRepository,
) : GetMoreSitesTargets {
    override operator fun invoke(): GetMoreSitesTargets.Targets? =
        when (val currentState = currentTransferMoreSitesRepository.state) {
            is CurrentTransferRepository.State.Active -> currentState.transfer.decision.let {
                GetMoreSitesTargets.Targets(it.hub, it.promotedBrands)
            }

            CurrentTransferRepository.State.Idle, CurrentTransferRepository.State.Finished -> null
        }
}
